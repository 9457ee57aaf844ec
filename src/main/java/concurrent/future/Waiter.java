package concurrent.future;

public final class Waiter {
    /**
     * SENTINEL uses the int constructor, so it never holds a thread.
     */
    public static final Waiter SENTINEL = new Waiter(0);

    // Field names "a" and "b" are looked up reflectively; do not rename.
    public volatile Thread a;

    public volatile Waiter b;

    /**
     * Stores the constructing thread, so a Waiter holds the thread that created it.
     */
    public Waiter() {
        AbstractFuture.ATOMIC_HELPER.recordThread(this, Thread.currentThread());
    }

    public Waiter(int unused) {}
}
