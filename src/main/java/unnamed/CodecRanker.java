/*
 * Gives an int position for a codec object passed to indexOf.
 */
package unnamed;

public interface CodecRanker {
    int indexOf(Object codec);
}
