package logging;

import java.util.logging.Level;

/** Where log messages go: a message alone, or a message followed by a throwable's stack trace. */
public interface LogSink {

  /**
   * Used when there is no throwable to attach.
   */
  void log(Level level, String message);

  void logWithThrowable(Level level, String message, Throwable thrown);
}
