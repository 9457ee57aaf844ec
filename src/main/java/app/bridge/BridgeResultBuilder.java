/*
 * Mutable builder whose create starts from a failure state with code -1 and no message; callers
 * set the public fields, then call build.
 */
package app.bridge;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class BridgeResultBuilder {
    public boolean success;
    public int code;
    public String message;
    public ValueSet values;

    public static final BridgeResultBuilder create() {
        BridgeResultBuilder result = new BridgeResultBuilder();
        result.success = false;
        result.code = -1;
        result.message = null;
        result.values = null;
        return result;
    }

    public final BridgeResult build() {
        BridgeResult result;
        // A null values field becomes a fresh empty ValueSet, so results from build never expose
        // null values.
        if (values == null) {
            result = new BridgeResult(success, code, message, ValueSetBuilder.create().build());
        } else {
            result = new BridgeResult(success, code, message, values);
        }
        return result;
    }
}
