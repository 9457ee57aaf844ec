package app.dialog

import android.util.Log

/** The ad SDK's logcat facade: one tag a call, several names for the same levels. */
object AdLog {

    @JvmStatic
    fun log(tag: String, message: String) {
        // d and debug both end here at debug level.
        Log.d(tag, message)
    }

    @JvmStatic
    fun d(tag: String, message: String) = log(tag, message)

    @JvmStatic
    fun debug(tag: String, message: String) = log(tag, message)

    @JvmStatic
    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun info(tag: String, message: String) = i(tag, message)

    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }

    /** Formats message with args only when args are given; the throwable's stack trace follows it. */
    @JvmStatic
    fun e(tag: String, throwable: Throwable?, message: String, args: Array<out Any?>) {
        // With no args the message is logged as is, so a literal "%" needs no escaping. With args,
        // a bad format throws.
        Log.e(tag, if (args.isEmpty()) message else String.format(message, *args), throwable)
    }
}
