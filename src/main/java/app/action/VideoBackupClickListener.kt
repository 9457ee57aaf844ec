package app.action

import android.view.View

import com.landeno.rjyczj.hidden.ui.LoginActivity
import com.landeno.rjyczj.hidden.ui.main.VideoBackupFragment

import o0.ToastUtils
import o0.ViewUtils
import o6.RefreshVideoEvent
import app.model.ModeDispatcher
import t8.EventBusSource
import app.dialog2.UserSession
import app.dialog2.exportVideo
import app.dialog2.requestStoragePermission
import app.dialog2.showConfirmDialog
import app.dialog2.showVipDialog

// selector picks which action of the video backup screen this instance performs
class VideoBackupClickListener(private val fragment: VideoBackupFragment, private val selector: Int):Function1<Any,Unit> {
    /**
     * Selectors 0 to 5 each handle one action and return; any other value falls through to the
     * delete confirmation at the end.
     */
    override fun invoke(p1: Any) {
        if(selector==0) {
            (p1 as View).apply {
                // Expects a View argument; it only forwards the tap to the selectAll control.
                fragment.mDataBinding.selectAll.performClick()
            }
            return
        }

        // Expects a no-argument callback, runs it first, then asks for storage permission.
        if(selector==1){
            (p1 as Function0<Unit>).invoke()
            fragment.requireActivity().requestStoragePermission(VideoBackupCallback(fragment,2))
            return
        }

        if(selector==2) {
            // Tourist logins go to the login screen instead of the VIP dialog.
            if (UserSession.userInfo?.isTouristLogin() == true) {
                var defaultState=LoginActivity.DEFAULT_STATE
                ModeDispatcher.openLoginWithDefaults(fragment.requireActivity())
            }
            else{
                fragment.requireActivity().showVipDialog(VideoBackupCallback(fragment,0), VideoBackupClickListener(fragment,1))
            }
            return
        }

        if(selector==3) {
            fragment.mAdapter.setAllChecked(true, true)
            return
        }

        if(selector==4) {
            fragment.mAdapter.setAllChecked(false, false)
            // Clearing the selection also hides the bottom bar and posts a refresh event.
            ViewUtils.hide(fragment.mDataBinding.mustBottomAny)
            EventBusSource.getDefault().post(RefreshVideoEvent(false))
            return
        }

        if(selector==5) {
            fragment.mAdapter.getSelectedFiles().forEach { it ->
                fragment.requireActivity().exportVideo(it)
            }

            // The toast is shown after the loop, even when nothing was selected.
            ToastUtils.show(fragment, "导出成功")
            fragment.loadBackupData()
            return
        }

        // The confirmation dialog is shown only when at least one file is selected.
        if (fragment.mAdapter.getSelectedFiles().isNotEmpty()){
            fragment.requireActivity().showConfirmDialog(VideoBackupCallback(fragment,3))
        }
    }
}
