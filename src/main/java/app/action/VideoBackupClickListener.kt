/*
 * Acts as a click callback for the video backup screen, with selector choosing the action. 0
 * replays a click on the select-all view. 1 runs the callback it receives, then requests storage
 * permission. 2 sends tourist logins to the login screen and other users to a VIP dialog. 3
 * selects everything and 4 clears the selection. 5 exports the selected files and reloads. Any
 * other selector opens a confirmation dialog, but only when files are selected.
 */
package app.action

import android.view.View

import com.landeno.rjyczj.hidden.ui.main.VideoBackupFragment

import app.util2.ToastUtils
import app.util.ViewUtils
import events.RefreshVideoEvent
import app.model.ModeDispatcher
import org.greenrobot.eventbus.EventBus
import app.dialog2.UserSession
import androidx.lifecycle.lifecycleScope
import app.dialog2.PrivacyImageEngine
import app.dialog2.SaveImageLauncherCoroutine
import app.dialog2.showConfirmDialog
import kotlinx.coroutines.launch

// selector picks which action of the video backup screen this instance performs
class VideoBackupClickListener(private val fragment: VideoBackupFragment, private val selector: Int):Function1<Any,Unit> {
    override fun invoke(p1: Any) {
        if(selector==0) {
            (p1 as View).apply {
                fragment.binding.mustSelectAllAny.performClick()
            }
            return
        }

        if(selector==1){
            (p1 as Function0<Unit>).invoke()
            PrivacyImageEngine.requestStoragePermission(fragment.requireActivity(), VideoBackupActionHandler(fragment,2))
            return
        }

        if(selector==2) {
            if (UserSession.userInfo?.isTouristLogin() == true) {
                ModeDispatcher.openLoginWithDefaults(fragment.requireActivity())
            }
            else{
                // The selector-1 listener passed here is the path that later requests storage
                // permission with handler 2.
                PrivacyImageEngine.showVipDialog(fragment.requireActivity(), VideoBackupActionHandler(fragment,0), VideoBackupClickListener(fragment,1))
            }
            return
        }

        if(selector==3) {
            fragment.adapter.updateSelection(true, true)
            return
        }

        if(selector==4) {
            fragment.adapter.updateSelection(false, false)
            ViewUtils.hide(fragment.binding.mustBottomAny)
            EventBus.getDefault().post(RefreshVideoEvent(false))
            return
        }

        if(selector==5) {
            fragment.adapter.getSelectedFiles().forEach { it ->
                fragment.lifecycleScope.launch { SaveImageLauncherCoroutine(it, fragment.requireActivity()).launch() }
            }

            // The toast and the reload run right after the saves are launched, without waiting for
            // any save to finish.
            ToastUtils.show(fragment, "导出成功")
            fragment.loadBackupData()
            return
        }

        if (fragment.adapter.getSelectedFiles().isNotEmpty()){
            showConfirmDialog(fragment.requireActivity(), VideoBackupActionHandler(fragment,3))
        }
    }
}
