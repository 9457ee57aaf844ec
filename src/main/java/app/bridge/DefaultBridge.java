/*
 * Bridge whose call ignores the method id and arguments and answers with the zero value for the
 * requested type, while values returns the shared empty set.
 */
package app.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class DefaultBridge implements Bridge {
    @Override
    public <T> T call(int methodId, ValueSet values, Class<T> returnType) {
        Object result;
        // Primitive and boxed classes both match, so Boolean.TYPE and Boolean.class each yield
        // false; any other type, such as String, yields null.
        if (returnType == Boolean.TYPE || returnType == Boolean.class) {
            result = false;
        } else if (returnType == Integer.TYPE || returnType == Integer.class) {
            result = 0;
        } else if (returnType == Long.TYPE || returnType == Long.class) {
            result = 0L;
        } else if (returnType == Double.TYPE || returnType == Double.class) {
            result = 0.0d;
        } else if (returnType == Float.TYPE || returnType == Float.class) {
            result = Float.valueOf(0.0f);
        } else {
            return null;
        }
        return (T) result;
    }

    @Override
    public final ValueSet values() {
        return ValueSetBuilder.EMPTY_VALUES;
    }
}
