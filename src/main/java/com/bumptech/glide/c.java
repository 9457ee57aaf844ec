package com.bumptech.glide;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** R8's merge of kotlin.jvm.internal.Intrinsics and kotlin.LazyKt under Glide's package name. */
public final class c {
    private c() {
    }

    /**
     * l throws NullPointerException naming the parameter when value is null.
     */
    public static void l(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * k throws NullPointerException quoting the expression when value is null.
     */
    public static void k(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * z always throws UninitializedPropertyAccessException for the named property.
     */
    public static void z(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    /**
     * Null-safe equality: two nulls are equal.
     */
    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void i(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * s takes the thread-safety mode; t uses the synchronized default.
     */
    public static <T> Lazy<T> s(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static <T> Lazy<T> t(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
