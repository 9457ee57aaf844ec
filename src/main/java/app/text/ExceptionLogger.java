package app.text;

import android.util.Log;

/** Writes an exception that is about to abort a class's set-up to the log. */
public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void log(Throwable e) {
        // String.valueOf writes a null message as the text "null".
        Log.e("ExceptionLogger", String.valueOf(e.getMessage()), e);
    }
}
