package app.text;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A functional interface (callback) that computes a value based on a
 * given input value.
 */
public interface Function {

  /**
   * Returns the result of applying this function to {@code input}.
   */
  @NullableDecl
  Object apply(@NullableDecl Object input);

}
