package concurrent.future;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

/** Reads the Unsafe instance from its static field when Unsafe.getUnsafe refuses the caller. */
public final class UnsafeGetterAction implements PrivilegedExceptionAction<Unsafe> {
    @Override
    public Unsafe run() throws Exception {
        // The first field whose value is an Unsafe is returned.
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object value = field.get(null);
            if (Unsafe.class.isInstance(value)) {
                return Unsafe.class.cast(value);
            }
        }
        // Only reached when no field holds an Unsafe.
        throw new NoSuchFieldError("the Unsafe");
    }
}
