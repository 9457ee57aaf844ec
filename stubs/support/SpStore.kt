package support

import android.content.Context

/** Stand-in for the Alipay security SDK's token store (the SDK is not served): values in a private preferences file. */
object SpStore {
    const val FILE = "alipay_apdid_prefs"

    fun save(context: Context, value: String?, key: String?) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    fun remove(context: Context, key: String?) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().remove(key).apply()
    }
}
