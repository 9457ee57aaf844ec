/*
 * Wraps a NativeAdSlot as a Callable whose call() returns the slot's readyStatus(), evaluated on
 * each call rather than at construction.
 */
package ads.bridge;

import java.util.concurrent.Callable;

public final class NativeResultCallable implements Callable {
    public final NativeAdSlot slot;

    public NativeResultCallable(NativeAdSlot slot) {
        this.slot = slot;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return slot.readyStatus();
    }
}
