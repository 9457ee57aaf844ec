package app.action

import app.dialog2.UserSession
import app.dialog2.requestStoragePermission
import app.dialog2.saveImageLauncher
import app.dialog2.showConfirmDialog
import app.dialog2.showVipDialog
import app.event.RefreshVideoEvent
import app.ext.hide
import app.ext.showToast
import app.model.ModeDispatcher
import com.landeno.rjyczj.hidden.ui.main.PictureBackupFragment
import org.greenrobot.eventbus.EventBus

/**
 * One handler type for several buttons; mode selects the action and p1 is only used by mode 1.
 */
internal class PictureBackupClickHandler(private val fragment: PictureBackupFragment, private val mode: Int) :
    (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                fragment.mDataBinding.selectAll.performClick()
            }

            1 -> {
                // Mode 1 requires p1 to be a () -> Unit; any other type throws ClassCastException.
                val func = p1 as ()->Unit
                // The callback runs before the permission request, so it fires even if permission
                // is denied.
                func.invoke()
                fragment.requireActivity().requestStoragePermission {
                    fragment.startOperation()
                }
            }

            2 -> {
                // Tourist logins are sent to login; others see the VIP dialog, whose confirm
                // action is a mode 1 handler.
                if (UserSession.get()?.isTouristLogin() == true) {
                    ModeDispatcher.openLoginWithDefaults(
                        fragment.requireActivity(), false, 6
                    )
                } else {
                    fragment.requireActivity().showVipDialog(
                        { fragment.showRegisterAccountDialog() }, PictureBackupClickHandler(fragment, 1))
                }
            }

            3 -> {
                fragment.mAdapter.setMode(true, true)
            }

            4 -> {
                fragment.mAdapter.setMode(false, false)
                fragment.mDataBinding.mustBottomAny.hide()
                EventBus.getDefault().post(RefreshVideoEvent(false))
            }

            // Exports each selected file, then shows success and reloads the backup list
            // regardless of per-file outcome.
            5 -> {
                fragment.mAdapter.getSelectedFiles().forEach {
                    fragment.requireActivity().saveImageLauncher(it)
                }
                fragment.showToast("导出成功")
                fragment.loadBackupData()
            }

            else -> {
                // Nothing happens with an empty selection; otherwise deletion waits for
                // confirmation.
                if (fragment.mAdapter.getSelectedFiles().isNotEmpty()) {
                    fragment.requireActivity().showConfirmDialog {
                        fragment.deleteSelectedFiles()
                    }
                }
            }
        }
    }
}
