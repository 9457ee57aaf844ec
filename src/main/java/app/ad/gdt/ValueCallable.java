/*
 * Wraps GdtNativeAd.buildValue in a Callable, so the value can be computed by whichever executor
 * or thread calls it.
 */
package app.ad.gdt;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable {
    public final GdtNativeAd target;

    public ValueCallable(GdtNativeAd target) {
        this.target = target;
    }

    @Override
    public Object call() {
        return target.buildValue();
    }

}
