/*
 * Click and long-click listener for the app list in WhideMainFragment. A long press opens a
 * two-button dialog carrying WhideMainItemAction with id 1. Tapping the entry with an empty
 * package name opens AddApplicationActivity. For other entries, a user whose userInfo reports
 * isTouristLogin is sent to login, and anyone else, including a null userInfo, gets the app
 * launched.
 */
package app.action

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import app.dialog2.UserSession
import app.dialog2.showTwoButtonDialog
import app.util2.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.landeno.rjyczj.hidden.ui.AddApplicationActivity
import app.model.ModeDispatcher
import com.landeno.rjyczj.hidden.ui.main.WhideMainFragment

class WhideItemListener(private val fragment: WhideMainFragment) : OnItemLongClickListener, OnItemClickListener {
    override fun onItemLongClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        showTwoButtonDialog(fragment.requireActivity(), WhideMainItemAction(fragment, position, 1))
        // Returning true marks the long press as handled.
        return true
    }
    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val ItemData = fragment.adapter.data[position]
        // An empty package name marks the "add application" entry
        if (ItemData.entity.packageName.isEmpty()) {
            AddApplicationActivity.launcher.openAdFlaggedActivity(fragment.requireActivity(), true)
        } else {
            val userInfo = UserSession.userInfo
            if (userInfo?.isTouristLogin() == true) {
                ModeDispatcher.openLoginWithDefaults(fragment.requireActivity())
            } else {
                val packageManager: PackageManager = fragment.requireContext().packageManager
                // getLaunchIntentForPackage returns null when the package has no launcher activity
                // or is not installed, which is the case the toast reports.
                val intent: Intent? = packageManager.getLaunchIntentForPackage(ItemData.entity.packageName)
                if (intent != null) {
                    fragment.startActivity(intent)
                } else {
                    ToastUtils.show(fragment, "手机应用已卸载无法使用")
                }
            }
        }
    }
}
