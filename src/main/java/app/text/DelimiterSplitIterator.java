package app.text;

import ads.bridge.PrivacyPickerListener;

/** Split iterator whose separators are found by the strategy's matcher. */
public final class DelimiterSplitIterator extends AbstractSplitIterator {

  public final PrivacyPickerListener strategy;

  public DelimiterSplitIterator(PrivacyPickerListener strategy, Splitter splitter, CharSequence input) {
    super(splitter, input);
    this.strategy = strategy;
  }
}
