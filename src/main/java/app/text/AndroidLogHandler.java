package app.text;

import android.util.Log;

import java.io.IOException;
import java.util.Iterator;
import java.util.logging.Level;

import app.di.Strings;
import logging.LogSink;

/**
 * Writes {@link java.util.logging} messages to the Android log under a tag. The same string also
 * serves as separator when joining items; in mode 1 {@link #toString()} shows the tag.
 */
public final class AndroidLogHandler implements LogSink {

  /**
   * Converts a {@link java.util.logging.Level} to equivalent Android {@code int} priority.
   *
   * @param level a {@link java.util.logging.Level} to be converted to an equivalent Android {@code
   *     int} priority.
   * @return an Android {@code int} priority constant, which are mappings found in {@link
   *     android.util.Log} constants: VERBOSE, DEBUG, INFO, WARN and ERROR.
   */
  public static int toAndroidPriority(Level level) {
    int levelInt = level.intValue();
    if (levelInt < Level.INFO.intValue()) {
      if (levelInt < Level.FINE.intValue()) {
        return Log.VERBOSE;
      }
      return Log.DEBUG;
    } else if (levelInt < Level.WARNING.intValue()) {
      return Log.INFO;
    } else if (levelInt < Level.SEVERE.intValue()) {
      return Log.WARN;
    }
    return Log.ERROR;
  }

  public final int mode;
  public final String tag;

  public AndroidLogHandler(String tag, int mode) {
    this.mode = mode;
    this.tag = tag;
  }

  public AndroidLogHandler(String tag) {
    mode = 0;
    tag.getClass();
    this.tag = tag;
  }

  @Override
  public final void log(Level level, String message) {
    if (level != Level.OFF) {
      Log.println(toAndroidPriority(level), tag, message);
    }
  }

  /**
   * Write a log message, given a {@link Level} and {@link Throwable}. Nothing is written for
   * {@link Level#OFF}.
   *
   * @param level the level to log the message at
   * @param message the message
   * @param thrown the throwable whose stack trace follows the message
   */
  @Override
  public final void logWithThrowable(Level level, String message, Throwable thrown) {
    if (level != Level.OFF) {
      int androidLevel = toAndroidPriority(level);
      // The stack trace follows the message on a new line.
      String logMessage =
          new StringBuilder().append(message).append("\n")
              .append(Log.getStackTraceString(thrown))
              .toString();
      Log.println(androidLevel, tag, logMessage);
    }
  }

  public final String join(Iterable<?> parts) {
    Iterator<?> iterator = parts.iterator();
    StringBuilder builder = new StringBuilder();
    Appendable appendable = builder;
    try {
      if (iterator.hasNext()) {
        Object part = iterator.next();
        part.getClass();
        appendable.append(part instanceof CharSequence ? (CharSequence) part : part.toString());
        while (iterator.hasNext()) {
          appendable.append(tag);
          part = iterator.next();
          part.getClass();
          appendable.append(part instanceof CharSequence ? (CharSequence) part : part.toString());
        }
      }
    } catch (IOException e) {
      throw new AssertionError(e);
    }
    return builder.toString();
  }

  @Override
  public final String toString() {
    switch (mode) {
      case 1:
        return Strings.appendWithSuffix(new StringBuilder("<"), tag, '>');
      default:
        return super.toString();
    }
  }
}
