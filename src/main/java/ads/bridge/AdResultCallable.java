/*
 * Wraps a FeedAdSlot so its readyStatus() result can be fetched through the Callable interface.
 */
package ads.bridge;

import java.util.concurrent.Callable;

public final class AdResultCallable implements Callable {
    public final FeedAdSlot slot;

    public AdResultCallable(FeedAdSlot slot) {
        this.slot = slot;
    }

    @Override
    public final Object call() {
        return slot.readyStatus();
    }
}
