package support

import android.util.Log
import prefs.PrefStore
import java.security.MessageDigest

/** Stand-in for Alipay SDK helpers the recovery merged under this name (the SDK is not served). */
object CoroutineUtils {

    /** The SDK's error report: written to logcat (no report is sent anywhere). */
    fun reportError(store: PrefStore?, tag: String, type: String, e: Throwable) {
        Log.e("alipay-sdk", "$tag $type", e)
    }

    /** A 16-byte AES key/IV from the given seed (MD5 of the seed). */
    fun deriveBytes(seed: ByteArray): ByteArray = MessageDigest.getInstance("MD5").digest(seed)
}
