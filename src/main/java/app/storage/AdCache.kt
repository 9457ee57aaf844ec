package app.storage

import android.content.Context
import android.content.SharedPreferences
import app.ads.AdSdkInitializer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Key-value store of the ad layer's caches, one preferences file per cache id.
 */
class AdCache(private val cacheId: String) {
    /**
     * Looked up on every read, so which context is used follows AdSdkInitializer.isStarted at the
     * time of the call.
     */
    val prefs: SharedPreferences
        get() = context().getSharedPreferences(cacheId, Context.MODE_PRIVATE)

    /** The ad layer's context once it is started, else the running application (read before start). */
    private fun context(): Context =
        if (AdSdkInitializer.isStarted) AdSdkInitializer.appContextValue
        else Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
}

/** A cache value stored under [key] or else its property's name; [onSet] sees every write. */
open class CacheValue<T>(
    private val default: T,
    private val onSet: ((T) -> Unit)?,
    private val cache: () -> AdCache,
    private val key: String? = null,
) : ReadWriteProperty<Any?, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val prefs = cache().prefs
        val name = key ?: property.name
        // A missing key returns default without reading anything. This is how a value that was
        // never written is told apart from a stored false or 0.
        if (!prefs.contains(name)) return default
        // The stored type is chosen from the default's type. A Boolean, Int or Long default reads
        // that type; any other default is read as a String.
        return when (default) {
            is Boolean -> prefs.getBoolean(name, default)
            is Int -> prefs.getInt(name, default)
            is Long -> prefs.getLong(name, default)
            else -> prefs.getString(name, default as String?)
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = cache().prefs.edit()
        val name = key ?: property.name
        when (value) {
            is Boolean -> editor.putBoolean(name, value)
            is Int -> editor.putInt(name, value)
            is Long -> editor.putLong(name, value)
            else -> editor.putString(name, value as String?)
        }
        // apply() updates memory at once and writes to disk in the background, so onSet can run
        // before the disk write.
        editor.apply()
        onSet?.invoke(value)
    }
}

class CacheBooleanValue(default: Boolean, onSet: (Boolean) -> Unit, cache: () -> AdCache) :
    CacheValue<Boolean>(default, onSet, cache)

/**
 * These values read false, 0 or 0L until the key is first written, and none has an onSet.
 */
fun booleanCacheValue(cache: () -> AdCache) = CacheValue(false, null, cache)

fun intCacheValue(cache: () -> AdCache) = CacheValue(0, null, cache)

fun longCacheValue(cache: () -> AdCache) = CacheValue(0L, null, cache)

fun stringCacheValue(cache: () -> AdCache) = CacheValue("", null, cache)

/** A value of the ad config cache under [key], [default] until first written. */
class DefaultValueDelegate(default: Boolean, key: String) :
    CacheValue<Boolean>(default, null, { com.caldario.android.ad.repository.localcache.AdConfigCache.cache }, key)
