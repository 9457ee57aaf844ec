/*
 * Implements the same operations as FieldUpdaterAtomicHelper with sun.misc.Unsafe, using field
 * offsets resolved once in the static initializer. Each compare-and-swap is a single attempt whose
 * result is returned directly. The two Waiter writes are ordinary stores through the offsets of
 * Waiter's fields a (the thread) and b (the next link).
 */
package concurrent.future;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

import koin.lifecycle.ScopeLifecycleHelper;

import app.text.ExceptionLogger;

public final class UnsafeAtomicHelper extends ScopeLifecycleHelper {
    public static final long WAITERS_OFFSET;
    public static final long LISTENERS_OFFSET;
    public static final long VALUE_OFFSET;
    public static final long WAITER_THREAD_OFFSET;
    public static final long WAITER_NEXT_OFFSET;
    public static final Unsafe UNSAFE;

    static {
        Unsafe unsafe2;
        // Unsafe.getUnsafe throws SecurityException for callers outside the boot class path, so
        // the privileged action is the fallback; a failure there is rethrown with its underlying
        // cause.
        try {
            unsafe2 = Unsafe.getUnsafe();
        } catch (SecurityException unused) {
            try {
                UnsafeGetterAction unsafeGetterAction = new UnsafeGetterAction();
                Object doPrivileged = AccessController.doPrivileged(unsafeGetterAction);
                unsafe2 = (Unsafe) doPrivileged;
            } catch (PrivilegedActionException e) {
                throw new RuntimeException("Could not initialize intrinsics", e.getCause());
            }
        }
        // If any named field is absent, the error is logged and rethrown, which makes class
        // initialization fail and every later use of this class fail too.
        try {
            // Fields are resolved by their declared names.
            WAITERS_OFFSET = unsafe2.objectFieldOffset(AbstractFuture.class.getDeclaredField("c"));
            LISTENERS_OFFSET = unsafe2.objectFieldOffset(AbstractFuture.class.getDeclaredField("b"));
            VALUE_OFFSET = unsafe2.objectFieldOffset(AbstractFuture.class.getDeclaredField("a"));
            WAITER_THREAD_OFFSET = unsafe2.objectFieldOffset(Waiter.class.getDeclaredField("a"));
            WAITER_NEXT_OFFSET = unsafe2.objectFieldOffset(Waiter.class.getDeclaredField("b"));
            UNSAFE = unsafe2;
        } catch (Exception e2) {
            ExceptionLogger.log(e2);
            throw new RuntimeException(e2);
        }
    }

    @Override
    public final boolean isEqualInstance(AbstractFuture future, Waiter waiterExpected, Waiter waiterUpdate) {
        return UNSAFE.compareAndSwapObject(future, WAITERS_OFFSET, waiterExpected, waiterUpdate);
    }

    @Override
    public final boolean isEqualType(AbstractFuture future, Listener listExpected, Listener listNew) {
        return UNSAFE.compareAndSwapObject(future, LISTENERS_OFFSET, listExpected, listNew);
    }

    @Override
    public final boolean isEqualValue(AbstractFuture future, Object expected, Object update) {
        return UNSAFE.compareAndSwapObject(future, VALUE_OFFSET, expected, update);
    }

    @Override
    public final void recordSwap(Waiter waiter, Waiter newNext) {
        UNSAFE.putObject(waiter, WAITER_NEXT_OFFSET, newNext);
    }

    @Override
    public final void recordThread(Waiter waiter, Thread newValue) {
        UNSAFE.putObject(waiter, WAITER_THREAD_OFFSET, newValue);
    }
}
