/*
 * Dispatches the picture backup screen's actions by mode: select all, login or VIP gating,
 * selection toggles, export, and a confirmation dialog for PictureBackupTask mode 3. Modes 2 and 1
 * chain: mode 2 shows the VIP dialog with a mode-1 handler, which runs the callback it is given
 * and then starts PictureBackupTask mode 2 once storage permission is granted.
 */
package app.action

import app.dialog2.UserSession
import androidx.lifecycle.lifecycleScope
import app.dialog2.PrivacyImageEngine
import app.dialog2.SaveImageLauncherCoroutine
import app.dialog2.showConfirmDialog
import kotlinx.coroutines.launch
import events.RefreshVideoEvent
import app.util.hide
import app.util.showToast
import app.model.ModeDispatcher
import com.landeno.rjyczj.hidden.ui.main.PictureBackupFragment
import org.greenrobot.eventbus.EventBus

internal class PictureBackupClickHandler(private val fragment: PictureBackupFragment, private val mode: Int) :
    (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                fragment.binding.mustSelectAllAny.performClick()
            }

            1 -> {
                // p1 must be a no-argument function here; any other argument makes the cast throw.
                val func = p1 as ()->Unit
                func.invoke()
                PrivacyImageEngine.requestStoragePermission(fragment.requireActivity()) {
                    PictureBackupTask(fragment, 2).invoke()
                }
            }

            2 -> {
                // A null userInfo is not treated as a tourist and falls through to the VIP dialog.
                if (UserSession.userInfo?.isTouristLogin() == true) {
                    ModeDispatcher.openLoginWithDefaults(
                        fragment.requireActivity(), false
                    )
                } else {
                    PrivacyImageEngine.showVipDialog(fragment.requireActivity(),
                        PictureBackupTask(fragment, 0), PictureBackupClickHandler(fragment, 1))
                }
            }

            3 -> {
                fragment.adapter.updateSelection(true, true)
            }

            4 -> {
                fragment.adapter.updateSelection(false, false)
                fragment.binding.mustBottomAny.hide()
                EventBus.getDefault().post(RefreshVideoEvent(false))
            }

            5 -> {
                fragment.adapter.getSelectedFiles().forEach {
                    // Each save runs in its own coroutine, so the toast and reload below run
                    // without waiting for the saves to finish.
                    fragment.lifecycleScope.launch { SaveImageLauncherCoroutine(it, fragment.requireActivity()).launch() }
                }
                fragment.showToast("导出成功")
                fragment.loadBackupData()
            }

            else -> {
                if (fragment.adapter.getSelectedFiles().isNotEmpty()) {
                    showConfirmDialog(fragment.requireActivity(), PictureBackupTask(fragment, 3))
                }
            }
        }
    }
}
