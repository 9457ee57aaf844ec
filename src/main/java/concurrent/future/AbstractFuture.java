package concurrent.future;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import koin.lifecycle.ScopeLifecycleHelper;

/**
 * The future whose value (a), listeners (b) and waiters (c) the atomic helpers swap. The helper is
 * chosen once: Unsafe field offsets first, else reflective field updaters.
 */
public abstract class AbstractFuture {
    /**
     * Read once at class load; an absent property reads as "false".
     */
    public static final boolean causesDisabled =
            Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));

    public static final ScopeLifecycleHelper ATOMIC_HELPER;

    public volatile Object a;

    public volatile Listener b;

    public volatile Waiter c;

    static {
        ScopeLifecycleHelper helper;
        try {
            // Any failure to set up the Unsafe helper, errors included, falls back to field
            // updaters, so class loading does not fail.
            helper = new UnsafeAtomicHelper();
        } catch (Throwable unsafeFailure) {
            helper = new FieldUpdaterAtomicHelper(
                    AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "a"),
                    AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "b"),
                    AtomicReferenceFieldUpdater.newUpdater(AbstractFuture.class, Waiter.class, "c"),
                    AtomicReferenceFieldUpdater.newUpdater(AbstractFuture.class, Listener.class, "b"),
                    AtomicReferenceFieldUpdater.newUpdater(AbstractFuture.class, Object.class, "a"));
        }
        // Assigned exactly once, whichever branch ran.
        ATOMIC_HELPER = helper;
    }
}
