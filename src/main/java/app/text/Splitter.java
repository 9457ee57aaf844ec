package app.text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.common.base.CharMatcher;

/**
 * Extracts substrings from an input sequence, separated where the strategy's matcher finds a
 * separator. The pieces are not trimmed and their number is not limited.
 *
 * <p>A splitter instance can be reused freely.
 */
public final class Splitter {

  public final CharMatcher trimmer;
  public final int limit;
  public final SeparatorStrategy strategy;

  public Splitter(SeparatorStrategy strategy) {
    this.strategy = strategy;
    this.trimmer = NoneMatcher.INSTANCE;
    this.limit = Integer.MAX_VALUE;
  }

  public final List split(CharSequence sequence) {
    sequence.getClass();
    SeparatorStrategy strategy = this.strategy;
    strategy.getClass();

    AbstractSplitIterator splittingIterator =
        new DelimiterSplitIterator(strategy, this, sequence);

    ArrayList<Object> result = new ArrayList<>();
    while (splittingIterator.computeNext()) {
      result.add(splittingIterator.nextElement());
    }
    return Collections.unmodifiableList(result);
  }

}
