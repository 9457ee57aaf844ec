/*
 * Acts as one callback whose behaviour is picked by kind. Kind 0 takes the grouped app list and
 * adds pinned shortcuts, and kinds 1 to 8 run an action, then launch an app or show the VIP
 * dialog. Kind 9 shows a reward ad, and kinds 10 and up clean up a handler callback, a mutex or a
 * cache editor after an error. target and argument are cast to a different type for each kind, so
 * a kind paired with the wrong objects fails with ClassCastException. Visibility checks are
 * suppressed so the code can reach internal members of kotlinx.coroutines and okhttp.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.handlers

import entity.AppEntity
import android.app.Activity
import app.dialog2.AppUtils
import app.item.AppItem
import app.ui.BottomDialog
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.landeno.rjyczj.hidden.ui.AddApplicationActivity
import com.landeno.rjyczj.hidden.ui.main.CTMainFragment
import com.landeno.rjyczj.hidden.ui.main.CTSpaceFragment
import com.landeno.rjyczj.hidden.ui.main.HhideMainFragment
import com.landeno.rjyczj.hidden.ui.main.MainFragment
import com.landeno.rjyczj.hidden.ui.main.PrivacyFragment
import com.landeno.rjyczj.hidden.ui.dralalix.MyAppFragment
import app.action.IconClickListener
import app.action.MainLoadCoroutine
import app.action.PrivacyDialogAction
import app.dialog2.PrivacyImageEngine
import app.ads.AdLoader
import app.dialog2.DismissAction
import app.feed.AdActionDispatcher
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.sync.Mutex
import okhttp3.internal.cache.DiskLruCache
import java.io.IOException
import java.util.ArrayList
import kotlinx.coroutines.launch

class SwitchLambda(
    private val kind: Int,
    private val target: Any,
    private val argument: Any,
) : (Any?) -> Unit {

    /**
     * Kinds 2, 4, 5 and 7 run the action before launching, and so does any unlisted kind, which is
     * 8 in practice. Kinds 1, 3 and 6 instead show the VIP dialog and hand the action to both of
     * its listeners.
     */
    fun invokeAction(action: () -> Unit) {
        when (kind) {
            2 -> {
                action()
                CTSpaceFragment.launchApplication(target as CTSpaceFragment, argument as AppItem)
            }
            4 -> {
                action()
                HhideMainFragment.launchApplication(target as HhideMainFragment, argument as AppItem)
            }
            5 -> {
                action()
                MainFragment.launchApp(target as MainFragment, argument as AppItem)
            }
            7 -> {
                action()
                val dialogActivity = target as PrivacyFragment
                // Unchecked cast; argument must be a no-argument function.
                val callback = argument as () -> Unit
                PrivacyImageEngine.requestStoragePermission(
                    dialogActivity.requireActivity(),
                    PrivacyDialogAction(callback, dialogActivity)
                )
            }
            1 -> {
                val entity = target as AppEntity
                // An empty package name means there is no app to act on, so no dialog is shown and
                // the action is not run.
                if (entity.packageName.length > 0) {
                    val dialogActivity = argument as CTMainFragment
                    PrivacyImageEngine.showVipDialog(
                        dialogActivity.requireActivity(),
                        AdActionDispatcher(4, action, dialogActivity, entity),
                        IconClickListener(0, action, dialogActivity, entity)
                    )
                }
            }
            3 -> {
                val entity = target as AppEntity
                if (entity.packageName.length > 0) {
                    val dialogActivity = argument as CTSpaceFragment
                    PrivacyImageEngine.showVipDialog(
                        dialogActivity.requireActivity(),
                        AdActionDispatcher(5, action, dialogActivity, entity),
                        IconClickListener(1, action, dialogActivity, entity)
                    )
                }
            }
            6 -> {
                val entity = target as AppEntity
                if (entity.packageName.length > 0) {
                    val dialogActivity = argument as MainFragment
                    PrivacyImageEngine.showVipDialog(
                        dialogActivity.requireActivity(),
                        AdActionDispatcher(6, action, dialogActivity, entity),
                        IconClickListener(2, action, dialogActivity, entity)
                    )
                }
            }
            else -> {
                action()
                MyAppFragment.launchApp(target as MyAppFragment, argument as AppItem)
            }
        }
    }

    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Unchecked cast; value must be the group list built by AppListLoader. titles
                // keeps the groups' order, with an empty string for a null initial.
                val groups = value as ArrayList<AppGroup>
                val titles = ArrayList<String>()
                for (group in groups) {
                    titles.add(group.initial ?: "")
                }
                val activity = target as AddApplicationActivity
                val callback = AppListCallback(activity, titles, groups, argument as BottomDialog, 0)
                val pm = activity.packageManager
                // At most three of the well-known apps are offered as shortcuts
                val pinned = ArrayList<AppItemData>()
                for (app in AppUtils.getLaunchableUserApps(activity)) {
                    val pkgName = app.packageName
                    // Pinned items keep the order getLaunchableUserApps returns. Once three are
                    // pinned, any further listed app is skipped, and AppListLoader leaves it out
                    // too.
                    if (pkgName in listOf(
                            "com.tencent.mm",
                            "com.tencent.mobileqq",
                            "com.eg.android.AlipayGphone",
                            "com.taobao.taobao"
                        ) && pinned.size < 3
                    ) {
                        val appItem = AppItemData()
                        appItem.setName(pm.getApplicationLabel(app).toString())
                        appItem.icon = pm.getApplicationIcon(app)
                        appItem.packageName = app.packageName
                        pinned.add(appItem)
                    }
                }
                // Only the pinned list goes in here; the titles and groups were given to the
                // constructor.
                callback.invoke(pinned)
            }
            1,
            2,
            3,
            4,
            5,
            6,
            7,
            8 -> {
                // Kind 8 has no branch in invokeAction and so takes its else path to
                // MyAppFragment.
                invokeAction(value as () -> Unit)
            }
            9 -> {
                val view = value as View
                val callback = argument as (Any?) -> Unit
                // the VIP dialog's reward button: a watched reward ad adds the reward day and closes it
                val dialog = PrivacyImageEngine.vipDialog!!
                // The first lambda wraps the dialog in DismissAction kind 2 and passes it to the
                // callback taken from argument; the second lambda does nothing.
                AdLoader.showAd(
                    target as Activity,
                    null,
                    { callback(DismissAction(dialog, 2)) },
                    { },
                )
            }
            10 -> {
                // The cast only checks that value is a Throwable. The pending runnable is removed
                // from the handler whatever the error was.
                value as Throwable
                (target as HandlerContext).handler.removeCallbacks(argument as Runnable)
            }
            11 -> {
                // Releases the mutex, passing argument as the owner token.
                value as Throwable
                (target as Mutex).unlock(argument)
            }
            else -> {
                // Any other kind expects an IOException and detaches the editor while holding the
                // cache's lock.
                value as IOException
                synchronized(target as DiskLruCache) {
                    (argument as DiskLruCache.Editor).detach()
                }
            }
        }
    }
    companion object {
        /**
         * Runs the action synchronously, then starts MainLoadCoroutine in the fragment's lifecycle
         * scope, so the load is cancelled when that lifecycle is destroyed.
         */
        fun runThenLaunch(action: () -> Unit, fragment: MainFragment, item: AppEntity) {
            action()
            fragment.lifecycleScope.launch { MainLoadCoroutine(item, fragment).load() }
        }
    }
}
