package unnamed;

/**
 * Function that takes an {@code int} and returns a {@code boolean}.
 */
public interface IntFilter {

  /**
   * Evaluate predicate on a given int.
   */
  boolean accepts(int dotRange);
}
