/*
 * Writes one app entity through the hiddenDao on the IO dispatcher, then runs
 * AddApplicationInsertTask on the main thread with the entity and both adapters.
 */
package ui.home

import com.landeno.rjyczj.hidden.ui.adapter.AddApplicationAdapter
import com.landeno.rjyczj.hidden.ui.adapter.AddApplicationChildAdapter
import entity.AppEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.database.AppDatabaseHolder

internal class InsertAppLauncher(private val entity: AppEntity, private val adapter: AddApplicationAdapter, private val childAdapter: AddApplicationChildAdapter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // database!! throws if the holder has no database yet, and then the main-thread task
            // never runs.
            AppDatabaseHolder.database!!.hiddenDao().insert(entity)
            // This starts only after insert returns, so the UI step follows the saved row.
            withContext(Dispatchers.Main, AddApplicationInsertTask(entity, adapter, childAdapter, null) as suspend CoroutineScope.() -> Any)
        }
    }
}
