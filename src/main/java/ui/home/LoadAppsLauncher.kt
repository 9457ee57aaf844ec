/*
 * Loads every stored hidden app on the IO dispatcher, adds each package name to the adapter's
 * selection, then runs AddApplicationRefreshTask on the main thread with the adapter, collector
 * and item list.
 */
package ui.home

import com.landeno.rjyczj.hidden.ui.adapter.AddApplicationAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import bean.AddApplicationCollector
import app.database.AppDatabaseHolder

internal class LoadAppsLauncher(private val adapter: AddApplicationAdapter, private val collector: AddApplicationCollector, private val items: ArrayList<Any>) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter is unused; both steps run inside their own withContext blocks.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // Package names are appended without clearing, so repeated runs add duplicates.
            AppDatabaseHolder.database!!.hiddenDao().getAll().forEach {
                adapter.selectedItems.add(it.packageName)
            }
            // The refresh starts only after every package name has been added, so it sees the
            // complete selection.
            withContext(Dispatchers.Main, AddApplicationRefreshTask(adapter, collector, items, null) as suspend CoroutineScope.() -> Any)
        }
    }
}
