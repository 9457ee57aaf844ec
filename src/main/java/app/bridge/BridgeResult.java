/*
 * Immutable Result carrying a success flag, numeric code, message and ValueSet; every accessor
 * returns the constructor argument unchanged, so a null values argument stays null unless the
 * object came from BridgeResultBuilder.
 */
package app.bridge;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class BridgeResult implements Result {
    public final boolean success;
    public final int code;
    public final String message;
    public final ValueSet values;

    public BridgeResult(boolean success, int code, String message, ValueSet values) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.values = values;
    }

    @Override
    public final int code() {
        return code;
    }

    @Override
    public final boolean isSuccess() {
        return success;
    }

    @Override
    public final String message() {
        return message;
    }

    @Override
    public final ValueSet values() {
        return values;
    }
}
