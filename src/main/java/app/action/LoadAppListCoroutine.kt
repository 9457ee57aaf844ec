/*
 * Builds the app list for WhideMainFragment from the hidden app records in the database, each
 * given its icon by package name. One extra entry carrying the add-button drawable is appended
 * last. The whole list is then passed to WhideMainLoadItems on the main thread.
 */
package app.action

import app.database.AppDatabaseHolder
import app.dialog2.AppUtils
import entity.AppEntity
import com.landeno.rjyczj.hidden.R
import com.landeno.rjyczj.hidden.ui.main.WhideMainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadAppList(fragment: WhideMainFragment) {
    val appList = arrayListOf<AppEntity>()
    val db = AppDatabaseHolder.get()
    db.hiddenDao().getAll().forEach { package1 ->
        package1.icon = AppUtils.getAppIcon(fragment.requireContext(), package1.packageName)
        appList.add(package1)
    }
    AppEntity(name = "添加应用").apply {
        icon = fragment.resources.getDrawable(R.drawable.addbtn_ic);
    }.let {
        appList.add(it)
    }
    withContext(Dispatchers.Main) {
        WhideMainLoadItems(fragment, appList, null).invoke(this, null)
    }
}
