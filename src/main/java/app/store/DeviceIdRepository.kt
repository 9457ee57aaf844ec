/*
 * Returns a persistent device id, reading it from a preferences DataStore and generating and
 * saving a random UUID only when none is stored yet.
 */
package app.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import java.util.UUID

class DeviceIdRepository(context: Context) : DeviceIdProvider {
    companion object {
        /**
         * Held in the companion so every instance shares one DataStore for this file name, since
         * DataStore allows one active instance per file.
         */
        private val Context.appDataStore: DataStore<Preferences> by preferencesDataStore(name = "com.cssq.dataStore.appDataStore")

        val deviceIdKey = stringPreferencesKey("deviceId")
    }

    private val dataStore by lazy { context.appDataStore }

    override suspend fun getOrCreateDeviceId(): String {
        // Index 0 makes MappedFlow emit the stored deviceId string, and first() reads only the
        // current snapshot.
        val savedId = MappedFlow(dataStore.data, 0).first() as String?

        if (!savedId.isNullOrBlank()) {
            return savedId
        }

        val newUUID = UUID.randomUUID().toString()
        dataStore.edit { preferences ->
            preferences[deviceIdKey] = newUUID
        }
        return newUUID
    }
}
