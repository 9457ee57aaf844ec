/*
 * Lists the launchable user apps for the add-application dialog, leaving out four listed packages,
 * and sorts them by initial. It then splits the sorted list into one group per initial and hands
 * the groups to SwitchLambda kind 0, which adds the pinned shortcut row.
 */
package app.ui.handlers

import app.dialog2.AppUtils
import app.ui.BottomDialog
import com.landeno.rjyczj.hidden.ui.AddApplicationActivity
import java.util.ArrayList

class AppListLoader(
    private val activity: AddApplicationActivity,
    private val dialog: BottomDialog,
) {
    suspend fun run() {
        val pm = activity.packageManager
        val apps = AppUtils.getLaunchableUserApps(activity)
        val appList = ArrayList<AppItemData>()

        for (app in apps) {
            val pkgName = app.packageName
            // Keep this list identical to the one in SwitchLambda kind 0, which offers these
            // packages as pinned shortcuts instead of listing them here.
            if (pkgName !in listOf(
                    "com.tencent.mm",
                    "com.tencent.mobileqq",
                    "com.eg.android.AlipayGphone",
                    "com.taobao.taobao"
                )
            ) {
                val appItem = AppItemData()
                appItem.setName(pm.getApplicationLabel(app).toString())
                appItem.icon = pm.getApplicationIcon(app)
                appItem.packageName = app.packageName
                appList.add(appItem)
            }
        }

        // Sorting is by initial only, and a list of zero or one item is already in order.
        if (appList.size > 1) {
            appList.sortWith(compareBy { it.initial })
        }

        val groups = ArrayList<AppGroup>()
        var group = AppGroup()
        var current = ArrayList<AppItemData>()

        var index = 0

        // Equal initials sit next to each other after the sort, so a new group starts whenever an
        // item's initial differs from the one before it. For example, initials A, A, B give groups
        // A with 2 items and B with 1.
        for (item in appList) {
            if (index == 0) {
                group.initial = item.initial
                current.add(item)
            } else if (item.initial != appList[index - 1].initial) {
                group.apps = current
                groups.add(group)

                group = AppGroup()
                current = ArrayList<AppItemData>()

                group.initial = item.initial
                current.add(item)
            } else {
                current.add(item)
            }
            index = index + 1
        }

        // The loop only closes a group when the next one starts, so close the last one here
        if (current.isNotEmpty()) {
            group.apps = current
            groups.add(group)
        }

        // Kind 0 expects the activity as target and the dialog as argument.
        SwitchLambda(0, activity, dialog).invoke(groups)
    }
}
