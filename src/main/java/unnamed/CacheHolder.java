package unnamed;

public interface CacheHolder {

  /** Returns the default implementation of {@link Cache} to use. */
  static Cache createDefaultCache() {
    Cache cache = new Cache();
    cache.store = new SignatureProvider(15);
    return cache;
  }

  /**
   * Created once when the interface is initialized, then shared by every user.
   */
  Cache defaultCache = CacheHolder.createDefaultCache();
}
