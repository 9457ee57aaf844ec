/*
 * Wraps SplashAdWrapper.fetchResult as a Callable, so the result can be computed on an executor
 * and awaited through a Future.
 */
package app.ad.gdt;

import java.util.concurrent.Callable;

public final class OwnerResultCallable implements Callable {
    public final SplashAdWrapper owner;

    public OwnerResultCallable(SplashAdWrapper owner) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        return owner.fetchResult();
    }
}
