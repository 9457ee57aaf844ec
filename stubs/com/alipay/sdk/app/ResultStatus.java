// Stand-in for the Alipay SDK's result-status table (com.alipay.sdk, not served by Maven Central): a pay
// result's code and memo, as PayTask (stand-in beside it) answers them.
package com.alipay.sdk.app;

public enum ResultStatus {
    FAILED(4000, "系统繁忙，请稍后再试"),
    CANCELED(6001, "用户中途取消");

    private final int status;
    private final String memo;

    ResultStatus(int status, String memo) {
        this.status = status;
        this.memo = memo;
    }

    /** The entry for a code; an unknown code counts as a failure. */
    public static ResultStatus getResultState(int status) {
        for (ResultStatus value : values()) {
            if (value.status == status) return value;
        }
        return FAILED;
    }

    public int getStatus() {
        return status;
    }

    public String getMemo() {
        return memo;
    }
}
