/*
 * Hands a filtered app list, a collector, optional selected ids and a dialog to the activity's
 * loader, switching to the main dispatcher first so the loader runs on the UI thread.
 */
package app.ui.handlers

import entity.AppEntity
import app.ui.BottomDialog
import bean.AddApplicationCollector
import com.landeno.rjyczj.hidden.ui.AddApplicationActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addApplicationLoadLambda(
    activity: AddApplicationActivity,
    filteredList: ArrayList<AppEntity>,
    adapter: AddApplicationCollector,
    selectedIds: ArrayList<Int>?,
    dialog: BottomDialog
) {
    withContext(Dispatchers.Main) {
        activity.addApplicationLoader(filteredList, adapter, selectedIds, dialog)
    }
}
