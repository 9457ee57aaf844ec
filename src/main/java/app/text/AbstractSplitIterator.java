package app.text;

import java.util.Iterator;
import java.util.NoSuchElementException;

import com.google.common.base.CharMatcher;

/**
 * An iterator over the pieces of a sequence split at separators, with trimming and a limit on
 * the number of pieces.
 *
 * <p>State 1: a piece is ready; 2: the next piece must be computed; 3: no pieces are left;
 * 4: a piece is being computed.
 */
public abstract class AbstractSplitIterator implements Iterator {
  public int state = 2;

  public int offset = 0;

  public final CharMatcher trimmer;
  public final boolean omitEmpty;

  public int limit;
  public final CharSequence toSplit;

  public AbstractSplitIterator(Splitter splitter, CharSequence toSplit) {
    this.trimmer = splitter.trimmer;
    this.omitEmpty = false;
    this.limit = splitter.limit;
    this.toSplit = toSplit;
  }


  public String next;


  @Override
  public final boolean hasNext() {
    return computeNext();
  }

  @Override
  public final Object next() {
    return nextElement();
  }

  public final Object nextElement() {
    if (!computeNext()) {
      throw new NoSuchElementException();
    }
    state = 2;
    String result = next;
    next = null;
    return result;
  }

  public final void unsupportedRemove() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void remove() {
    unsupportedRemove();
  }


  public final boolean computeNext() {
    int currentState = state;
    if (currentState == 4) {
      throw new IllegalStateException();
    }
    int ordinal = currentState - 1;
    if (ordinal == 0) {
      return true;
    }
    if (ordinal == 2) {
      return false;
    }
    state = 4;
    String next = null;
    int start = offset;
    while (offset != -1) {
      // start is always positioned at the start of the substring

      int end;
      DelimiterSplitIterator delimiterIterator = (DelimiterSplitIterator) this;
      int separatorPosition =
          ((CharMatcher) delimiterIterator.strategy.matcher).indexIn(delimiterIterator.toSplit, offset);
      if (separatorPosition == -1) {
        end = toSplit.length();
        offset = -1;
      } else {
        end = separatorPosition;
        offset = separatorPosition + 1;
      }
      if (offset == start) {
        // The offset is moved past this point while the start position stays.
        offset++;
        if (offset > toSplit.length()) {
          offset = -1;
        }
        continue;
      }

      while (start < end && trimmer.matches(toSplit.charAt(start))) {
        start++;
      }
      while (end > start && trimmer.matches(toSplit.charAt(end - 1))) {
        end--;
      }

      if (omitEmpty && start == end) {
        // Skip the empty piece.
        start = offset;
        continue;
      }

      if (limit == 1) {
        // The limit has been reached, return the rest of the sequence, trimmed at its end.
        end = toSplit.length();
        offset = -1;
        while (end > start && trimmer.matches(toSplit.charAt(end - 1))) {
          end--;
        }
      } else {
        limit--;
      }

      next = toSplit.subSequence(start, end).toString();
      break;
    }
    this.next = next;
    if (next == null) {
      state = 3;
      return false;
    }

    state = 1;
    return true;
  }
}
