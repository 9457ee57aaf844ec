package app.text;


/** Split iterator whose separators are found by the strategy's matcher. */
public final class DelimiterSplitIterator extends AbstractSplitIterator {

  public final SeparatorStrategy strategy;

  public DelimiterSplitIterator(SeparatorStrategy strategy, Splitter splitter, CharSequence input) {
    super(splitter, input);
    this.strategy = strategy;
  }
}
