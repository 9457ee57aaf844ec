package app.text;

import com.google.common.base.CharMatcher;

/** Matches one given character. */
public final class SingleCharMatcher extends CharMatcher {

  public final char character;

  public SingleCharMatcher(char character) {
    this.character = character;
  }

  @Override
  public final boolean matches(char c) {
    return c == character;
  }

  /** Returns a string representation of the character matcher. */
  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("CharMatcher.is('");
    char[] hexChars = {'\\', 'u', '\0', '\0', '\0', '\0'};
    char value = character;
    // Writes the character as a \\u escape: its four hex digits, lowest digit last.
    for (int i = 0; i < 4; i++) {
      hexChars[5 - i] = "0123456789ABCDEF".charAt(value & 0xf);
      value >>= 4;
    }
    return builder.append(String.copyValueOf(hexChars)).append("')").toString();
  }
}
