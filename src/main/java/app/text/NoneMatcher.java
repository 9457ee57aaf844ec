package app.text;

import app.util2.AppUtils;

/** No matching characters. */
public final class NoneMatcher extends AbstractNoneMatcher {
  public static final NoneMatcher INSTANCE = new NoneMatcher();

  @Override
  public final boolean matches(char c) {
    return false;
  }

  @Override
  public final int indexOf(CharSequence sequence, int start) {
    AppUtils.checkPositionIndex(start, sequence.length());
    return -1;
  }

}
