package com.bumptech.glide;

import kotlin.ResultKt;

/** R8's alias of kotlin.ResultKt under Glide's package name: q = throwOnFailure (first line of invokeSuspend). */
public final class d {
    private d() {
    }

    /**
     * Throws the held exception when result is a failure; otherwise returns.
     */
    public static void q(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
