/*
 * Loads the hidden app records from the database and gives each one its icon, looked up by package
 * name. The list then goes to CTSpaceLoadItems. Only that hand-off switches to Dispatchers.Main;
 * the query and icon lookups stay on the caller's dispatcher.
 */
package app.action

import app.database.AppDatabaseHolder
import app.dialog2.AppUtils
import entity.AppEntity
import com.landeno.rjyczj.hidden.ui.main.CTSpaceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ctSpaceLoad(fragment: CTSpaceFragment) {
    val appList = arrayListOf<AppEntity>()
    val db = AppDatabaseHolder.get()
    db.hiddenDao().getAll().forEach { package1 ->
        package1.icon = AppUtils.getAppIcon(fragment.requireContext(), package1.packageName)
        appList.add(package1)
    }
    withContext(Dispatchers.Main) {
        CTSpaceLoadItems(fragment, appList, null).invoke(this, null)
    }
}
