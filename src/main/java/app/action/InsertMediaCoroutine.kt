/*
 * Stores one app entity through the shared database holder's DAO and asks the fragment to refresh
 * its data, then shows the success toast through its continuation.
 */
package app.action

import app.database.AppDatabaseHolder
import entity.AppEntity
import com.landeno.rjyczj.hidden.database.HiddenDatabase
import com.landeno.rjyczj.hidden.ui.main.MainFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InsertMediaCoroutine(
    @JvmField val media: AppEntity,
    @JvmField val fragment: MainFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val database: HiddenDatabase? = AppDatabaseHolder.database
        database!!.hiddenDao().insert(media)
        fragment.refreshData()
        // The toast step switches to Dispatchers.Main because it touches the UI, while the insert
        // and refresh stay on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            ShowAddSuccessToastContinuation(fragment, null).invoke(this, null)
        }
    }
}
