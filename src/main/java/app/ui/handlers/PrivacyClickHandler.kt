/*
 * Click handler for the private files screen, where kind selects one of eleven actions on the
 * activity. They cover saving the selected files, updating the selection, confirming a clear,
 * going back, switching tabs, showing or hiding the add layer, and starting a login-checked video
 * or image pick. Kinds 0 and 2 do nothing while no file is selected.
 */
package app.ui.handlers

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog2.SaveImageLauncherCoroutine
import app.dialog2.showConfirmDialog
import app.util2.ToastUtils
import kotlinx.coroutines.launch
import app.util.ViewUtils
import com.luck.picture.lib.config.SelectMimeType
import com.landeno.rjyczj.hidden.ui.PrivacyActivity

class PrivacyClickHandler(
    val activity: PrivacyActivity,
    val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val adapter = activity.adapter
                if (adapter.getSelectedFiles().isEmpty()) return
                val files = adapter.getSelectedFiles()

                for (file in files) {
                    // Each file gets its own coroutine, and launch does not wait for it. The toast
                    // and storage refresh below therefore run before the saves finish.
                    activity.lifecycleScope.launch { SaveImageLauncherCoroutine(file, activity).launch() }
                }
                ToastUtils.show(activity, "已保存到手机相册")
                activity.refreshStorageInfo()
            }
            1 -> {
                val items = activity.adapter
                // refreshPending decides which updateSelection call is made.
                if (activity.refreshPending) {
                    items.updateSelection(true)
                } else {
                    items.updateSelection(true, true)
                }
            }
            2 -> {
                val adapter = activity.adapter
                if (!adapter.getSelectedFiles().isEmpty()) {
                    showConfirmDialog(activity, PrivacyClearAction(activity, 1))
                }
            }
            3 -> activity.onBackPressed()
            4 -> activity.selectTab(0)
            5 -> activity.selectTab(activity.imageTab)
            6 -> activity.selectTab(activity.videoTab)
            7 -> ViewUtils.show(activity.binding.mustAddLayerAny)
            8 -> PrivacyActivity.checkLoginThen(activity, SelectMimeType.ofVideo())
            9 -> PrivacyActivity.checkLoginThen(activity, SelectMimeType.ofImage())
            else -> ViewUtils.hide(activity.binding.mustAddLayerAny)
        }
    }
}
