/*
 * Pairs a Key2 type with an int index; CACHE is a shared Pool created with 20.
 */
package unnamed;

public final class CacheKey {
    public static final Pool CACHE = new Pool(20);
    public final int index;
    public final Key2 type;

    public CacheKey(Key2 key2, int i) {
        this.type = key2;
        this.index = i;
    }
}
