/*
 * Groups stateless helpers: debug logging gated by debugEnabled, SHA-1 and AES/CBC hex conversion,
 * storing an encoded token, reporting a stat entry, argument checks, and coroutine plumbing for
 * delays, channel cancellation and starting or suspending coroutines. saveEncodedToken's
 * store-and-dispatch block and reportStat's execute-and-remove block both lock on the SdkLogger
 * class object, so they never run at the same time. aesEncryptHex and aesDecryptHex take their key
 * from the same CoroutineUtils.deriveBytes call and their IV from defaultIv, so text round-trips
 * only when both sides derive the same bytes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.util2

import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.ad.gdt.DispatchRunnable
import encoding.TokenEncoder
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.suspendCancellableCoroutine
import settings.SdkSettings
import support.CoroutineUtils
import support.SpStore
import stat.StatTask
import java.io.PrintWriter
import java.io.StringWriter
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object SdkLogger {

    /**
     * Only logThreadContent reads this flag, and it starts off, so nothing reaches logcat unless
     * it is set.
     */
    var debugEnabled: Boolean = false

    fun sha1Hex(value: String?): String? {
        return try {
            // Null or empty input returns null before any digest is made, and any exception while
            // hashing also yields null.
            if (TextUtils.isEmpty(value)) return null
            val digest = MessageDigest.getInstance("SHA-1")
            digest.update(value!!.toByteArray())
            val bArr = digest.digest()
            val sb = StringBuilder()
            for (i in bArr.indices) {
                sb.append(String.format("", bArr[i]))
            }
            sb.toString()
        } catch (e: Exception) {
            null
        }
    }

    @Synchronized
    fun saveEncodedToken(context: Context?, encoder: TokenEncoder?, token: String?, key: String?) {
        // A missing context, encoder or token skips everything, including the dispatch; a null key
        // is passed on to SpStore unchanged.
        if (context == null || encoder == null || token == null) {
            return
        }
        val encoded: String? = encoder.encode(token)
        synchronized(SdkLogger::class.java) {
            // An empty encoded value is not stored, but the background dispatch below is still
            // started with it.
            if (!TextUtils.isEmpty(encoded)) {
                SpStore.save(context, encoded, key)
            }
            // Each call starts a fresh thread, so the caller does not wait for the dispatch.
            Thread(DispatchRunnable(9, encoded, context)).start()
        }
    }

    fun logThreadContent(content: String?) {
        if (debugEnabled) {
            Log.i("", "Thread name is：" + Thread.currentThread().name + "\nContent is：" + content)
        }
    }

    fun logMessage(tag: String, message: String?) {
        // The formatted text is not used any further.
        String.format("", tag, message ?: "")
    }

    fun dumpStackTrace(e: Throwable) {
        try {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            e.printStackTrace(pw)
            // The trace text is built but not used any further.
            sw.toString()
        } catch (_: Throwable) {
        }
    }

    fun reportStat(context: Context, sub: String): Boolean {
        synchronized(SdkLogger::class.java) {
            logMessage("", "stat sub $sub")
            // StatTask(2) is used when SdkSettings reports enabled, otherwise StatTask(3).
            val task: StatTask = if (SdkSettings.getInstance().enabled) {
                StatTask(2)
            } else {
                StatTask(3)
            }
            try {
                // A non-null execute result counts as success: the stored entry for sub is removed
                // and true is returned.
                if (task.execute(null, context, sub) != null) {
                    SpStore.remove(context, sub)
                    return true
                }
            } catch (e: Throwable) {
                // Thrown errors are only dumped, so both errors and null results end in false and
                // leave the stored entry in place.
                dumpStackTrace(e)
            }
        }
        return false
    }

    /**
     * Encrypts the default-charset bytes of plain and returns them as uppercase hex, two
     * characters per byte; any failure in key derivation or cipher setup returns null.
     */
    fun aesEncryptHex(plain: String): String? {
        var result: ByteArray? = null
        try {
            val keyBytes: ByteArray = CoroutineUtils.deriveBytes(byteArrayOf())
            val plainBytes = plain.toByteArray()
            val keySpec = SecretKeySpec(keyBytes, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(defaultIv()))
            result = cipher.doFinal(plainBytes)
        } catch (_: Exception) {
        }
        if (result == null) return null
        val sb = StringBuffer(result.size * 2)
        val hex = "0123456789ABCDEF"
        for (b in result) {
            // High nibble first: byte 0xA7 (-89) gives (-89 shr 4) and 0xF = 0xA, then -89 and 0xF
            // = 7, so "A7"; the masks keep sign extension from making a negative index.
            sb.append(hex[(b.toInt() shr 4) and 0xF])
            sb.append(hex[b.toInt() and 0xF])
        }
        return sb.toString()
    }

    fun defaultIv(): ByteArray {
        return try {
            CoroutineUtils.deriveBytes(android.util.Base64.decode("".toByteArray(), android.util.Base64.DEFAULT))
        } catch (_: Exception) {
            // If derivation or Base64 decoding throws, a zeroed 16-byte array is used, matching
            // the AES block length that CBC requires for its IV.
            ByteArray(16)
        }
    }

    fun aesDecryptHex(hex: String): String? {
        return try {
            val keyBytes = CoroutineUtils.deriveBytes(byteArrayOf())
            // Two hex characters make one byte, e.g. "FF" gives 255, stored as -1; an odd trailing
            // character is dropped, and a non-hex pair throws, which ends in null like a bad key
            // or padding.
            val len = hex.length / 2
            val bytes = ByteArray(len)
            for (i in 0 until len) {
                bytes[i] = (hex.substring(i * 2, i * 2 + 2).toInt(16)).toByte()
            }
            val keySpec = SecretKeySpec(keyBytes, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(defaultIv()))
            String(cipher.doFinal(bytes))
        } catch (_: Exception) {
            null
        }
    }

    fun cancelChannel(channel: kotlinx.coroutines.channels.ReceiveChannel<*>, cause: Throwable?) {
        var cancellation: CancellationException? = null
        if (cause != null) {
            // A CancellationException cause is passed through as is; any other cause is wrapped so
            // it stays attached, and a null cause cancels with null.
            if (cause is CancellationException) cancellation = cause
            if (cancellation == null) {
                cancellation = (CancellationException("Channel was consumed, consumer had failed")
                    .also { it.initCause(cause) })
            }
        }
        channel.cancel(cancellation)
    }

    fun checkArgument(message: String, condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException(message)
        }
    }

    fun requireNonNullAll(vararg values: Any?) {
        for (i in values.indices) {
            if (values[i] == null) {
                // Reports the first null by position, e.g. (a, null, b) throws "at index 1".
                throw NullPointerException("at index $i")
            }
        }
    }

    fun requireNonNull(value: Any?) {
        if (value == null) {
            throw NullPointerException("Argument must not be null")
        }
    }

    suspend fun delay(timeMillis: Long) {
        // Zero or negative delays return at once without suspending.
        if (timeMillis <= 0) return;
        return suspendCancellableCoroutine { cont ->
            // Long.MAX_VALUE means waiting forever, so nothing is scheduled.
            if (timeMillis < Long.MAX_VALUE) {
                getDelay(cont.context)
                    .scheduleResumeAfterDelay(timeMillis, cont)
            }
        }
    }

    fun getDelay(context: CoroutineContext): kotlinx.coroutines.Delay {
        // Uses the dispatcher's own Delay when the context's interceptor implements it, otherwise
        // the library default.
        return (context[ContinuationInterceptor] as? kotlinx.coroutines.Delay) ?: kotlinx.coroutines.DefaultDelay
    }

    fun clearRange(array: Array<Any?>, fromIndex: Int, end: Int) {
        var index = fromIndex
        // Clears slots from fromIndex up to but not including end; when end is not greater than
        // fromIndex nothing changes.
        while (index < end) {
            array[index] = null
            index++
        }
    }

    fun startCoroutine(block: suspend Any?.() -> Any?, receiver: kotlinx.coroutines.AbstractCoroutine<Any?>, completion: kotlinx.coroutines.AbstractCoroutine<Any?>) {
        try {
            // The coroutine is created without interception, then wrapped by the context's
            // interceptor so its first resume is dispatched and honours cancellation.
            block.createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), null)
        } catch (e: Throwable) {
            // A failure while starting is delivered to completion and also rethrown to the caller.
            completion.resumeWith(Result.failure(e))
            throw e
        }
    }

    suspend fun suspendWithException(exception: Exception) {
        return suspendCoroutineUninterceptedOrReturn<Unit> { cont ->
            kotlinx.coroutines.Dispatchers.Default.dispatch(cont.context, DispatchRunnable(cont, exception, 27))
            COROUTINE_SUSPENDED
        }
    }
}
