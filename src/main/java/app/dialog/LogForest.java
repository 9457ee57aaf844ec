/*
 * Fans each logging call out to every tree in LogRegistry.trees, as the array stood when the loop
 * began, and produces no output itself. Calling the inherited log on the forest reaches write,
 * which throws AssertionError.
 */
package app.dialog;

import com.bumptech.glide.c;

import java.util.Arrays;

public final class LogForest extends LogTree {

    @Override
    public final void info(String message, Object... args) {
        c.l(args, "args");
        for (LogTree tree : LogRegistry.trees) {
            // Each tree receives its own copy of args.
            tree.info(message, Arrays.copyOf(args, args.length));
        }
    }

    @Override
    public final void error(Exception e, String message, Object... args) {
        c.l(args, "args");
        for (LogTree tree : LogRegistry.trees) {
            tree.error(e, message, Arrays.copyOf(args, args.length));
        }
    }

    @Override
    public final void warn(String message, Object... args) {
        c.l(args, "args");
        for (LogTree tree : LogRegistry.trees) {
            tree.warn(message, Arrays.copyOf(args, args.length));
        }
    }

    @Override
    public final void logThrowable(Throwable th2) {
        for (LogTree tree : LogRegistry.trees) {
            tree.logThrowable(th2);
        }
    }

    @Override
    public final void write(int i, String tag, String message) {
        c.l(message, "message");
        throw new AssertionError();
    }

    /**
     * Sets the tag in each tree's ThreadLocal, so it applies only to the calling thread and is
     * consumed by that tree's next log call.
     */
    public final void setTag(String tag) {
        c.l(tag, "tag");
        for (LogTree tree : LogRegistry.trees) {
            tree.tag.set(tag);
        }
    }
}
