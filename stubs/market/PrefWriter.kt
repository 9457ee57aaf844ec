package market

import android.content.Context
import prefs.PrefStore

/** Stand-in for the Alipay SDK's preference writer (the SDK is not served): one value into the SDK's own preferences file. */
object PrefWriter {
    const val FILE = "alipay_sdk_prefs"

    fun write(context: Context, store: PrefStore?, key: String, value: String?) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}
