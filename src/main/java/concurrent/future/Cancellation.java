/*
 * Carries an optional cause for a cancelled outcome; the two shared cause-less instances are built
 * only when AbstractFuture.causesDisabled is false, and stay null otherwise.
 */
package concurrent.future;

public final class Cancellation {
    public static Cancellation CAUSELESS_CANCELLED;

    public static Cancellation CAUSELESS_INTERRUPTED;

    public final Throwable cause;

    static {
        if (AbstractFuture.causesDisabled) {
            CAUSELESS_CANCELLED = null;
            CAUSELESS_INTERRUPTED = null;
        } else {
            CAUSELESS_CANCELLED = new Cancellation(false, null);
            CAUSELESS_INTERRUPTED = new Cancellation(true, null);
        }
    }

    public Cancellation(boolean wasInterrupted, Throwable cause) {
        this.cause = cause;
    }
}
