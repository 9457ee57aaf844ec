/*
 * Character matcher that matches nothing: matches always returns false, and indexIn returns -1
 * once it has checked that start lies within 0..length.
 */
package app.text;

import com.google.common.base.Preconditions;

/** No matching characters. */
public final class NoneMatcher extends AbstractNoneMatcher {
  public static final NoneMatcher INSTANCE = new NoneMatcher();

  @Override
  public final boolean matches(char c) {
    return false;
  }

  @Override
  public final int indexIn(CharSequence sequence, int start) {
    Preconditions.checkPositionIndex(start, sequence.length());
    return -1;
  }

}
