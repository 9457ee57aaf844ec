package app.actions

import android.content.Context
import prefs.SettingsStore
import storage.StorageFiles

/**
 * Lazy provider bound to a [Context]: kinds 0 and 1 resolve the data file,
 * any other kind returns the settings data store.
 */
class StorageProvider(
    val context: Context,
    val kindCode: Int,
) : Function0<Any?> {
    /**
     * Kinds 0 and 1 behave the same; every other code, including negatives, selects the data
     * store.
     */
    override fun invoke(): Any? = when (kindCode) {
        0 -> StorageFiles.dataFile(context)
        1 -> StorageFiles.dataFile(context)
        else -> with(SettingsStore) { context.dataStore }
    }
}
