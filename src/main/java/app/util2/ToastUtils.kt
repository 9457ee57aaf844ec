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
import com.landeno.rjyczj.hidden.ui.AddNoteActivity
import market.PrefWriter
import prefs.PrefStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object ToastUtils {

    @SuppressLint("StaticFieldLeak")
    var appContext: Context? = null

    var flag = false
    var ready = false

    fun extractTradeToken(resultString: String?): String? {
        if (TextUtils.isEmpty(resultString)) return null
        var tradeToken: String? = null
        val parts = resultString!!.split(";")
        for (i in parts.indices) {
            if (parts[i].startsWith("result={") && parts[i].endsWith("}")) {
                val content = parts[i]
                val fields = content.substring(8, content.length - 1).split("&")
                for (j in fields.indices) {
                    if (fields[j].startsWith("trade_token=\"") && fields[j].endsWith("\"")) {
                        tradeToken = androidx.compose.foundation.text.a_2.g(fields[j], 1, 13)
                        break
                    } else if (fields[j].startsWith("trade_token=")) {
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
            CoroutineUtils.reportError(dataStore, "", "SaveTradeTokenError", e)
            SdkLogger.dumpStackTrace(e)
        }
    }

    fun intToBytes(value: Int): ByteArray {
        val result = ByteArray(4)
        result[0] = (value shr 24 % 256).toByte()
        result[1] = (value shr 16 % 256).toByte()
        result[2] = (value shr 8 % 256).toByte()
        result[3] = (value % 256).toByte()
        return result
    }

    fun isTopLevelContext(context: Context): Boolean {
        return context !is Application && (context is Activity || context is Service || context is BackupAgent || (if (context is ContextWrapper) context.getBaseContext() === context || isTopLevelContext(context.getBaseContext()) else context.applicationContext == null))
    }

    fun buildSelection(vararg predicates: l7.c<*, *>): androidx.compose.foundation.text.selection.a_2 {
        require(predicates.isNotEmpty())
        return androidx.compose.foundation.text.selection.a_2(predicates, 1)
    }

    fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?): Int {
        if (a === b) return 0
        if (a == null) return -1
        if (b == null) return 1
        return a.compareTo(b)
    }

    fun equalsNullable(a: Any?, b: Any?): Boolean {
        return a === b || (a != null && a == b)
    }

    fun showToast(activity: AddNoteActivity, msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }

    fun getKoin(): z.c {
        return c9.a_2.b
                ?: throw IllegalStateException("KoinApplication has not been started".toString())
    }

    fun isOneOrTwo(value: Int): Boolean {
        return value == 1 || value == 2
    }

    fun maxOf(a: Float, vararg others: Float): Float {
        var max = a
        for (i in others.indices) {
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
        return (method != "GET") && (method != "HEAD")
    }

    fun dispatchResume(holder: v7.l0_2<Any?>, cont: Continuation<Any?>, useDispatch: Boolean) {
        val state = holder.m()
        val ex = holder.i(state)
        val result: Result<Any?> = if (ex != null) Result.failure(ex) else Result.success(holder.j(state))
        if (useDispatch) {
            val dc = cont as a8.h_2<Any?>

            val continuation = dc.e
            val context = continuation.context
            val oldValue = a8.a_2.e(context, dc.g)
            val undispatched: v7.g2_2<*>? = if (oldValue !== a8.a_2.f) {
                v7.e0_2.C(continuation, context, oldValue)
            } else {
                null
            }
            try {
                continuation.resumeWith(result)
            } finally {
                if (undispatched == null || undispatched.a0()) {
                    a8.a_2.b(context, oldValue)
                }
            }
        } else {
            cont.resumeWith(result)
        }
    }

    fun runInScope(scope: a8.s_2<*>, receiver: a8.s_2<*>, block: (Any?, Any?) -> Any?): Any? {
        val intercepted = try {
            block.invoke(receiver, scope)
        } catch (e: Throwable) {
            v7.v_2(e, false)
        }
        val coroutineSingletons = COROUTINE_SUSPENDED
        if (intercepted === coroutineSingletons) {
            return coroutineSingletons
        }
        val result: Any? = scope.N(intercepted)
        if (result !== v7.e0_2.h) {
            if (result is v7.v_2) {
                throw result.a
            } else {
                return v7.e0_2.B(result)
            }
        }
        return coroutineSingletons
    }

    fun showFragmentToast(fragment: Fragment, msg: String) {
        Toast.makeText(fragment.requireActivity(), msg, Toast.LENGTH_SHORT).show()
    }

    fun showActivityToast(activity: FragmentActivity, msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }

    suspend fun withContextBlock(
        coroutineContext: CoroutineContext,
        scope: Any?,
        threadContextValue: Any?,
        receiver: (Any?, Any?) -> Any?
    ): Any? {
        return suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
            val oldValue = a8.a_2.e(coroutineContext, threadContextValue)
            try {
                return@suspendCoroutineUninterceptedOrReturn receiver.invoke(
                    scope,
                    z7.g0_2(coroutineContext, cont)
                )
            } finally {
                a8.a_2.b(coroutineContext, oldValue)
            }
        }
    }
}
