/*
 * Adds nothing to FlagsBase; its constructor only forwards the owner.
 */
package unnamed;

public final class HlsMediaSegmentBuilder extends FlagsBase {
  public HlsMediaSegmentBuilder(FlagsOwner owner) {
    super(owner);
  }
}
