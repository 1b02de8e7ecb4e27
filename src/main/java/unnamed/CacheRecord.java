/*
 * Holds a key, CacheValue and CachePolicy in final fields assigned once at construction.
 */
package unnamed;

public final class CacheRecord {
    public final String key;
    public final CacheValue value;
    public final CachePolicy policy;

    public CacheRecord(String str, CacheValue cacheValue, CachePolicy cachePolicy) {
        this.key = str;
        this.value = cacheValue;
        this.policy = cachePolicy;
    }
}
