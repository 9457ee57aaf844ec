/*
 * Builds the app list for the main fragment and hands it to LoadListContinuation on the main
 * thread. Each stored entity gets its icon looked up from its package name, and one extra entry is
 * appended at the end.
 */
package app.action

import app.database.AppDatabaseHolder
import entity.AppEntity
import app.dialog2.AppUtils
import com.landeno.rjyczj.hidden.database.HiddenDatabase
import com.landeno.rjyczj.hidden.ui.main.CTMainFragment
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAppsCoroutine(
    @JvmField val fragment: CTMainFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val list = ArrayList<AppEntity>()
        val database: HiddenDatabase? = AppDatabaseHolder.database
        database!!.hiddenDao().getAll().forEach {
            it.icon = AppUtils.getAppIcon(fragment.requireContext(), it.packageName)
            list.add(it)
        }
        // This entry is added after the loop, so it always comes after every stored app. Its name
        // comes from the literal and its icon from a drawable resource id.
        list.add(AppEntity(name = "添加应用").apply {
            icon = fragment.resources.getDrawable(2131231060)
        })
        // The list is shown on the main thread because LoadListContinuation updates the UI.
        withContext(Dispatchers.Main) {
            LoadListContinuation(fragment, list, null).invoke(this, null)
        }
    }
}
