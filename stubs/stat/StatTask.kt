package stat

import android.content.Context

/**
 * Stand-in for the Alipay security SDK's statistics upload (the SDK is not served). No run calls an
 * outside address, so nothing is uploaded and execute answers null (not sent).
 */
class StatTask(val kind: Int) {
    fun execute(store: Any?, context: Context, sub: String): Any? = null
}
