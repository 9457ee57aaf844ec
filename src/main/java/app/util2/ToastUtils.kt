/*
 * Groups unrelated helpers: parsing a trade token from a semicolon-separated result string and
 * saving it, packing an Int into bytes, classifying contexts, null-aware comparison, toast
 * wrappers, Koin lookup, small numeric and HTTP-method checks, and coroutine resume plumbing.
 * saveTradeToken relies on extractTradeToken and writes only a non-empty token. The coroutine
 * helpers call kotlinx.coroutines internals and keep the order install thread-context elements,
 * resume or run, then restore, with the restore step in a finally block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.util2

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Service
import android.app.backup.BackupAgent
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.view.View
import app.util.ViewUtils
import market.PrefWriter
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import prefs.PrefStore
import support.CoroutineUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.updateUndispatchedCompletion

object ToastUtils {

    @SuppressLint("StaticFieldLeak")
    var appContext: Context? = null

    var flag = false
    var ready = false

    fun extractTradeToken(resultString: String?): String? {
        if (TextUtils.isEmpty(resultString)) return null
        var tradeToken: String? = null
        // For "a;result={x=1&trade_token=\"abc\"};b" the result segment is found, its fields split
        // on "&", and "abc" returned; the outer loop keeps scanning, so a later matching segment
        // overwrites an earlier token.
        val parts = resultString!!.split(";")
        for (i in parts.indices) {
            if (parts[i].startsWith("result={") && parts[i].endsWith("}")) {
                val content = parts[i]
                // substring(8) strips the eight characters of "result={" and the trailing brace.
                val fields = content.substring(8, content.length - 1).split("&")
                for (j in fields.indices) {
                    if (fields[j].startsWith("trade_token=\"") && fields[j].endsWith("\"")) {
                        // 13 is the length of trade_token= plus the opening quote, so only the
                        // quoted content remains.
                        tradeToken = fields[j].substring(13, fields[j].length - 1)
                        break
                    } else if (fields[j].startsWith("trade_token=")) {
                        // An unquoted field keeps everything after the 12-character trade_token=
                        // prefix.
                        tradeToken = fields[j].substring(12)
                        break
                    }
                }
            }
        }
        return tradeToken
    }

    fun saveTradeToken(dataStore: PrefStore, context: Context, resultString: String?) {
        try {
            val token = extractTradeToken(resultString)
            SdkLogger.logMessage("", "trade token: $token")
            if (!TextUtils.isEmpty(token)) {
                PrefWriter.write(context, dataStore, "pref_trade_token", token)
            }
        } catch (e: Throwable) {
            // Any error is reported under SaveTradeTokenError and dumped, never rethrown to the
            // caller.
            CoroutineUtils.reportError(dataStore, "", "SaveTradeTokenError", e)
            SdkLogger.dumpStackTrace(e)
        }
    }

    fun intToBytes(value: Int): ByteArray {
        val result = ByteArray(4)
        // % binds tighter than shr, so the shifts are 24, 16 and 8; for 0x01020304 the bytes
        // become 0x01, 0x02, 0x03, 0x04, each toByte keeping the low eight bits.
        result[0] = (value shr 24 % 256).toByte()
        result[1] = (value shr 16 % 256).toByte()
        result[2] = (value shr 8 % 256).toByte()
        // Kotlin's % keeps the sign, so -1 gives -1 here, which toByte stores as 0xFF.
        result[3] = (value % 256).toByte()
        return result
    }

    fun isTopLevelContext(context: Context): Boolean {
        // Application never counts and Activity, Service or BackupAgent always do; other wrappers
        // recurse into their base, a wrapper whose base is itself ends as true, and a plain
        // Context counts only when it has no application context.
        return context !is Application && (context is Activity || context is Service || context is BackupAgent || (if (context is ContextWrapper) context.getBaseContext() === context || isTopLevelContext(context.getBaseContext()) else context.applicationContext == null))
    }

    fun buildSelection(vararg predicates: (Any?) -> Comparable<*>?): Comparator<Any?> {
        // At least one selector is required, else IllegalArgumentException; later selectors only
        // break ties, and compareBy orders nulls first.
        require(predicates.isNotEmpty())
        return compareBy(*predicates)
    }

    fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?): Int {
        // The same reference, including two nulls, is equal; otherwise null sorts before any
        // value.
        if (a === b) return 0
        if (a == null) return -1
        if (b == null) return 1
        return a.compareTo(b)
    }

    fun equalsNullable(a: Any?, b: Any?): Boolean {
        // Two nulls are equal through the identity check; a single null is never equal to a value.
        return a === b || (a != null && a == b)
    }

    @JvmStatic
    fun showToast(activity: Context, msg: String?) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(fragment: Fragment, msg: String?) = showToast(fragment.requireContext(), msg)

    @JvmStatic
    fun show(context: Context, msg: String?) = showToast(context, msg)

    @JvmStatic
    fun show(fragment: Fragment, msg: String?) = showToast(fragment.requireContext(), msg)

    @JvmStatic
    fun hide(view: View) = ViewUtils.hide(view)

    fun getKoin(): Koin {
        // Throws when no global Koin has been started instead of returning null.
        return GlobalContext.getOrNull()
                ?: throw IllegalStateException("KoinApplication has not been started".toString())
    }

    fun isOneOrTwo(value: Int): Boolean {
        return value == 1 || value == 2
    }

    fun maxOf(a: Float, vararg others: Float): Float {
        var max = a
        for (i in others.indices) {
            // Math.max spreads NaN, so any NaN argument makes the result NaN; with no extra values
            // the result is a.
            max = Math.max(max, others[i])
        }
        return max
    }

    fun minOf(a: Float, vararg others: Float): Float {
        var min = a
        for (i in others.indices) {
            min = Math.min(min, others[i])
        }
        return min
    }

    fun allowsBody(method: String): Boolean {
        // The comparison is case-sensitive, so "get" or "head" counts as allowing a body.
        return (method != "GET") && (method != "HEAD")
    }

    fun dispatchResume(holder: kotlinx.coroutines.DispatchedTask<Any?>, cont: Continuation<Any?>, useDispatch: Boolean) {
        val state = holder.takeState()
        val ex = holder.getExceptionalResult(state)
        // The task state becomes a Result first: an exceptional state turns into failure, anything
        // else into the unwrapped success value.
        val result: Result<Any?> = if (ex != null) Result.failure(ex) else Result.success(holder.getSuccessfulResult(state))
        if (useDispatch) {
            // With useDispatch, cont must be a DispatchedContinuation, or the cast throws; its
            // inner continuation is resumed directly with the thread context installed.
            val dc = cont as kotlinx.coroutines.internal.DispatchedContinuation<Any?>

            val continuation = dc.continuation
            val context = continuation.context
            val oldValue = kotlinx.coroutines.internal.updateThreadContext(context, dc.countOrElement)
            // When elements were installed, an UndispatchedCoroutine may take over restoring them,
            // so restoration below runs only if none exists or it reports its context cleared.
            val undispatched: kotlinx.coroutines.UndispatchedCoroutine<*>? = if (oldValue !== kotlinx.coroutines.internal.NO_THREAD_ELEMENTS) {
                continuation.updateUndispatchedCompletion(context, oldValue)
            } else {
                null
            }
            try {
                continuation.resumeWith(result)
            } finally {
                if (undispatched == null || undispatched.clearThreadContext()) {
                    kotlinx.coroutines.internal.restoreThreadContext(context, oldValue)
                }
            }
        } else {
            cont.resumeWith(result)
        }
    }

    fun runInScope(scope: kotlinx.coroutines.internal.ScopeCoroutine<*>, receiver: kotlinx.coroutines.internal.ScopeCoroutine<*>, block: (Any?, Any?) -> Any?): Any? {
        val intercepted = try {
            block.invoke(receiver, scope)
        } catch (e: Throwable) {
            // An exception from block becomes a completed-exceptionally state instead of leaving
            // at once, so it passes through makeCompletingOnce like a normal result.
            kotlinx.coroutines.CompletedExceptionally(e, false)
        }
        val coroutineSingletons = COROUTINE_SUSPENDED
        // A suspended block leaves the scope incomplete, and the suspension marker goes back to
        // the caller.
        if (intercepted === coroutineSingletons) {
            return coroutineSingletons
        }
        val result: Any? = scope.makeCompletingOnce(intercepted)
        // If the scope still waits for children the caller also sees suspension; otherwise an
        // exceptional completion is rethrown and a normal one unboxed.
        if (result !== kotlinx.coroutines.COMPLETING_WAITING_CHILDREN) {
            if (result is kotlinx.coroutines.CompletedExceptionally) {
                throw result.cause
            } else {
                return result.unboxState()
            }
        }
        return coroutineSingletons
    }

    @JvmStatic
    fun showFragmentToast(fragment: Fragment, msg: String) {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        Toast.makeText(fragment.requireActivity(), msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showActivityToast(activity: FragmentActivity, msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }

    suspend fun withContextBlock(
        coroutineContext: CoroutineContext,
        scope: Any?,
        threadContextValue: Any?,
        receiver: (Any?, Any?) -> Any?
    ): Any? {
        // Runs receiver at once with the thread-context elements installed and a continuation
        // bound to coroutineContext that forwards to the caller's; receiver's return value,
        // including COROUTINE_SUSPENDED, becomes this call's result.
        return suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
            val oldValue = kotlinx.coroutines.internal.updateThreadContext(coroutineContext, threadContextValue)
            try {
                return@suspendCoroutineUninterceptedOrReturn receiver.invoke(
                    scope,
                    object : Continuation<Any?> {
                        override val context: CoroutineContext = coroutineContext
                        override fun resumeWith(result: Result<Any?>) = cont.resumeWith(result)
                    }
                )
            } finally {
                // Restoring in finally removes the elements even when receiver throws; a later
                // resume through the wrapper runs without them.
                kotlinx.coroutines.internal.restoreThreadContext(coroutineContext, oldValue)
            }
        }
    }
}
