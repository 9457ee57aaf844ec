/*
 * Base logger. Each entry point maps to a priority: 3 for info, and 6 for error, warn and
 * throwables. All of them go through log, which takes the one-shot thread tag, drops the call if
 * isLoggable rejects the tag, builds the text and hands it to the subclass's write.
 */
package app.dialog;

import com.bumptech.glide.c;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

public abstract class LogTree {
    /**
     * Per-thread tag. popTag clears it after one read.
     */
    public final ThreadLocal tag = new ThreadLocal();

    public void info(String message, Object... args) {
        c.l(args, "args");
        log(3, null, message, Arrays.copyOf(args, args.length));
    }

    public void error(Exception e, String message, Object... args) {
        c.l(args, "args");
        log(6, e, message, Arrays.copyOf(args, args.length));
    }

    public void warn(String message, Object... args) {
        c.l(args, "args");
        log(6, null, message, Arrays.copyOf(args, args.length));
    }

    public void logThrowable(Throwable th2) {
        log(6, th2, null);
    }

    /**
     * Uses String.format in the default locale, so "%d items" with args {3} gives "3 items".
     */
    public String formatMessage(String message, Object[] args) {
        c.l(message, "message");
        c.l(args, "args");
        Object[] objArrCopyOf = Arrays.copyOf(args, args.length);
        String strFormat = String.format(message, Arrays.copyOf(objArrCopyOf, objArrCopyOf.length));
        c.k(strFormat, "format(...)");
        return strFormat;
    }

    public String popTag() {
        String str = (String) this.tag.get();
        if (str != null) {
            this.tag.remove();
        }
        return str;
    }

    public boolean isLoggable(String str) {
        return true;
    }

    /**
     * A null or empty message with no throwable is dropped. With a throwable, its stack trace
     * alone becomes the message. Otherwise args are formatted only when present, so "50%" with no
     * args stays unformatted. A throwable's stack trace follows the message on a new line.
     */
    public final void log(int i, Throwable th2, String message, Object... args) {
        // The tag is popped before the isLoggable check, so a rejected call still consumes it.
        String tag = popTag();
        if (!isLoggable(tag)) {
            return;
        }
        if (message == null || message.length() == 0) {
            if (th2 == null) {
                return;
            }
            StringWriter stringWriter = new StringWriter(256);
            PrintWriter printWriter = new PrintWriter(stringWriter, false);
            th2.printStackTrace(printWriter);
            printWriter.flush();
            message = stringWriter.toString();
            c.k(message, "toString(...)");
        } else {
            if (!(args.length == 0)) {
                message = formatMessage(message, args);
            }
            if (th2 != null) {
                StringWriter stringWriter2 = new StringWriter(256);
                PrintWriter printWriter2 = new PrintWriter(stringWriter2, false);
                th2.printStackTrace(printWriter2);
                printWriter2.flush();
                String string = stringWriter2.toString();
                c.k(string, "toString(...)");
                message = message + '\n' + string;
            }
        }
        write(i, tag, message);
    }

    public abstract void write(int i, String tag, String str);
}
