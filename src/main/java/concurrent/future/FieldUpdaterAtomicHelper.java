/*
 * Implements the atomic operations of ScopeLifecycleHelper with five AtomicReferenceFieldUpdater
 * instances supplied by the caller. Three of them compare-and-set the waiter list, listener list
 * and value held by an AbstractFuture, and two write a Waiter's thread and next link. Each
 * compare-and-set method loops, so a failed swap is retried while the field still holds the
 * expected reference, and false is reported only once it holds another one.
 */
package concurrent.future;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import koin.lifecycle.ScopeLifecycleHelper;

public final class FieldUpdaterAtomicHelper extends ScopeLifecycleHelper {
    public final AtomicReferenceFieldUpdater threadUpdater;

    public final AtomicReferenceFieldUpdater nextUpdater;

    public final AtomicReferenceFieldUpdater waitersUpdater;

    public final AtomicReferenceFieldUpdater listenersUpdater;

    public final AtomicReferenceFieldUpdater valueUpdater;

    public FieldUpdaterAtomicHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {

        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final boolean isEqualInstance(AbstractFuture abstractFuture, Waiter waiterExpected, Waiter waiterCurrent) {
        boolean swapped;
        do {
            AtomicReferenceFieldUpdater updater = this.waitersUpdater;
            if (updater.compareAndSet(abstractFuture, waiterExpected, waiterCurrent)) {
                swapped = true;
                break;
            } else if (updater.get(abstractFuture) != waiterExpected) {
                swapped = false;
                break;
            }
        } while(true);

        return swapped;
    }

    @Override
    public final boolean isEqualType(AbstractFuture abstractFuture, Listener listenerExpected, Listener listenerCurrent) {
        boolean swapped;
        do {
            AtomicReferenceFieldUpdater updater = this.listenersUpdater;
            if (updater.compareAndSet(abstractFuture, listenerExpected, listenerCurrent)) {
                swapped = true;
                break;
            } else if (updater.get(abstractFuture) != listenerExpected) {
                swapped = false;
                break;
            }
        } while(true);

        return swapped;
    }

    @Override
    public final boolean isEqualValue(AbstractFuture abstractFuture, Object objExpected, Object objCurrent) {
        boolean swapped;
        do {
            AtomicReferenceFieldUpdater updater = this.valueUpdater;
            if (updater.compareAndSet(abstractFuture, objExpected, objCurrent)) {
                swapped = true;
                break;
            } else if (updater.get(abstractFuture) != objExpected) {
                swapped = false;
                break;
            }
        } while(true);

        return swapped;
    }

    @Override
    public final void recordSwap(Waiter waiter, Waiter waiterCurrent) {
        AtomicReferenceFieldUpdater updater = this.nextUpdater;
        updater.lazySet(waiter, waiterCurrent);
    }

    @Override
    public final void recordThread(Waiter waiter, Thread threadCurrent) {
        AtomicReferenceFieldUpdater updater = this.threadUpdater;
        updater.lazySet(waiter, threadCurrent);
    }
}
