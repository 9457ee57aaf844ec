/*
 * Computes a Boolean once, on the first getValue, and caches it. The volatile flag gives a
 * lock-free fast path, and the lock stops two threads computing at once.
 */
package app.dialog;

public abstract class LazyValue {
    public Boolean cachedValue;
    public volatile boolean initialized;

    public final Object getValue() {
        if (this.initialized) {
            return this.cachedValue;
        }
        synchronized (this) {
            if (!this.initialized) {
                this.cachedValue = compute();
                this.initialized = true;
            }
        }
        return this.cachedValue;
    }

    public abstract Boolean compute();
}
