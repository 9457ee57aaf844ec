/*
 * Routes the privacy fragment's clicks and callbacks by an integer kind fixed at construction.
 * invoke casts its argument by kind: 5 to 8 expect a View for onView, 9 a list of file paths to
 * save into private storage, and every other kind a no-argument action for onAction. Guest-login
 * users are sent to login instead of the VIP dialog.
 */
package app.action

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog2.PrivacyImageEngine
import app.dialog2.UserSession
import app.dialog2.SaveImageLauncherCoroutine
import app.model.ModeDispatcher
import app.ui.handlers.SwitchLambda
import app.util.hide
import app.util.show
import app.util.showToast
import com.landeno.rjyczj.hidden.ui.main.PrivacyFragment
import kotlinx.coroutines.launch
import java.io.File

class PrivacyClickHandler : Function1<Any?, Unit> {

    private val fragment: PrivacyFragment
    private val kind: Int

    constructor(fragment: PrivacyFragment, kind: Int) {
        this.fragment = fragment
        this.kind = kind

    }

    /**
     * Reached for kinds 5 to 8; kind 8 and any unlisted value fall to the delete branch.
     */
    fun onView(view: View) {
        when (kind) {
            5 -> {
                if (UserSession.userInfo?.isTouristLogin() == true) {
                    ModeDispatcher.openLoginWithDefaults(fragment.requireActivity(), false)
                } else {
                    PrivacyImageEngine.showVipDialog(fragment.requireActivity(), { PrivacyFragmentAction(fragment, 1).invoke() }, PrivacyClickHandler(fragment, 0))
                }
            }
            6 -> {
                // Flips select-all mode; the new flag is pushed to the adapter, and the label text
                // and bottom bar follow it.
                fragment.isRefreshPrivacyFileList = !fragment.isRefreshPrivacyFileList
                fragment.mAdapter.updateSelection(fragment.isRefreshPrivacyFileList, true)
                fragment.mDataBinding.apply {
                    if (fragment.isRefreshPrivacyFileList) {
                        mustSelectAllTv.text = "取消选择"
                        mustBottomAny.show()
                    } else {
                        mustSelectAllTv.text = "全选"
                        mustBottomAny.hide()
                    }
                }
            }
            7 -> {
                val selectedFiles = fragment.mAdapter.getSelectedFiles()
                selectedFiles.forEach {
                    val boundActivity = fragment.requireActivity()
                    // Each selected file gets its own coroutine on the activity's lifecycle scope,
                    // so the exports run concurrently after this method returns.
                    boundActivity.lifecycleScope.launch {
                        SaveImageLauncherCoroutine(it, boundActivity).launch()
                    }
                }
                fragment.showToast("导出成功")
                fragment.resetSelectionState()
            }
            else -> {
                // Deletes each selected file, then clears the selection state.
                fragment.mAdapter.getSelectedFiles().forEach { it.delete() }
                fragment.resetSelectionState()
            }
        }
    }

    fun onAction(action: Function0<Unit>) {
        when (kind) {
            0 -> {
                action.invoke()
                // Permission is requested only after the action has run.
                requestStoragePermission(fragment)
            }
            else -> {
                if (UserSession.userInfo?.isTouristLogin() == true) {
                    ModeDispatcher.openLoginWithDefaults(fragment.requireActivity(), false)
                } else {
                    PrivacyImageEngine.showVipDialog(fragment.requireActivity(), VipGrantAction(fragment, action), SwitchLambda(7, fragment, action))
                }
            }
        }
    }

    override fun invoke(obj: Any?) {
        when (kind) {
            // A wrong argument type for the kind fails with ClassCastException.
            0 -> onAction(obj as Function0<Unit>)
            5, 6, 7, 8 -> onView(obj as View)
            9 -> {
                // Each path string becomes a File; the completion callback runs a kind-4 fragment
                // action.
                val srcFiles = ArrayList((obj as List<String>).map { File(it) })
                PrivacyImageEngine.saveFilesToPrivateStorage(fragment.requireActivity(), srcFiles, false, true) { PrivacyFragmentAction(fragment, 4).invoke() }
            }
            else -> onAction(obj as Function0<Unit>)
        }
    }

    companion object {
        /**
         * Passes a kind-2 fragment action as the permission callback.
         */
        fun requestStoragePermission(fragment: PrivacyFragment) {
            PrivacyImageEngine.requestStoragePermission(fragment.requireActivity()) { PrivacyFragmentAction(fragment, 2).invoke() }
        }
    }
}
