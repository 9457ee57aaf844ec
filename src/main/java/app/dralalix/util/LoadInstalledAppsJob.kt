/*
 * Reads every row from the hidden-app table, attaches each app's icon, then hands the list to
 * refreshAppListJob on the main thread. The read itself runs on the caller's dispatcher, which
 * reloadAppListJob sets to IO.
 */
package app.dralalix.util

import app.database.AppDatabaseHolder
import app.dialog2.AppUtils
import entity.AppEntity
import com.landeno.rjyczj.hidden.ui.dralalix.MyAppFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadInstalledAppsJob(fragment: MyAppFragment) {
    val apps = ArrayList<AppEntity>()
    for (appInfo in AppDatabaseHolder.database!!.hiddenDao().getAll()) {
        appInfo.icon = AppUtils.getAppIcon(fragment.requireContext(), appInfo.packageName)
        apps.add(appInfo)
    }
    // The adapter update must run on the main thread, hence this switch.
    withContext(Dispatchers.Main) {
        val list: java.util.ArrayList<AppEntity> = apps
        val frag: MyAppFragment = fragment
        refreshAppListJob(list, frag)
    }
}
