package app.text;

import com.google.common.base.CharMatcher;

/** How a {@link Splitter} finds separators: every character its matcher matches is one. */
public final class SeparatorStrategy {

  /**
   * Final, so the strategy's separators can't change after construction.
   */
  public final CharMatcher matcher;

  public SeparatorStrategy(CharMatcher matcher) {
    this.matcher = matcher;
  }
}
