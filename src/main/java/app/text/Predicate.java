package app.text;

/**
 * A functional interface (callback) that computes a boolean value based
 * on a given input value.
 */
public interface Predicate {
  /**
   * Applies this predicate to {@code input}.
   */
  boolean test(String input);


}
