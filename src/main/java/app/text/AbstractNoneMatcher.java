package app.text;

import com.google.common.base.CharMatcher;

public abstract class AbstractNoneMatcher extends CharMatcher {
  public final String description;

  public AbstractNoneMatcher() {
    this.description = "CharMatcher.none()";
  }

  /** Returns the description of this {@code CharMatcher}. */
  @Override
  public final String toString() {
    return description;
  }
}
