package app.text;

/**
 * Supplies a value.
 */
public interface Supplier {
  /**
   * Returns the supplied value.
   */
  Object get();
}
