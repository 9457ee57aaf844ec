/*
 * Builds the main fragment's app list. It loads every stored hidden-app entity, looks up its icon
 * by package name, and appends a fixed trailing entry with a drawable icon. The list is then
 * handed to MainLoadItems on the main thread.
 */
package app.action

import androidx.core.content.ContextCompat
import app.database.AppDatabaseHolder
import app.dialog2.AppUtils
import entity.AppEntity
import com.landeno.rjyczj.hidden.ui.main.MainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun mainAppsLoader(fragment: MainFragment) {
    val list = ArrayList<AppEntity>()
    // The database query and icon lookups run on the caller's dispatcher, which is IO when started
    // from mainLoadLauncher.
    AppDatabaseHolder.database!!.hiddenDao().getAll().forEach {
        it.icon = AppUtils.getAppIcon(fragment.requireContext(), it.packageName)
        list.add(it)
    }
    // The appended entry always comes after the stored apps, so it is last in the list.
    list.add(AppEntity(name = "\u6dfb\u52a0\u5e94\u7528").apply {
        icon = ContextCompat.getDrawable(fragment.requireContext(), 2131231060)
    })

    withContext(Dispatchers.Main) { MainLoadItems(fragment, list, null).invoke(this, null) }
}
