package storage

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import prefs.SettingsStore
import java.io.File

/** Files behind the app's stores. */
object StorageFiles {
    /** The file that holds the settings data store. */
    fun dataFile(context: Context): File = context.preferencesDataStoreFile(SettingsStore.NAME)
}
