/*
 * Final AbstractViewHolder subclass that adds no members of its own.
 */
package unnamed;

public final class ViewHolderBase extends AbstractViewHolder {
}
