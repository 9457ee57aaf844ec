package prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The app's settings preferences data store, one per process (read by app.actions.StorageProvider). */
object SettingsStore {
    const val NAME = "settings"

    /**
     * StorageFiles locates the file through NAME; renaming it leaves existing settings in the old
     * file.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = NAME)
}
