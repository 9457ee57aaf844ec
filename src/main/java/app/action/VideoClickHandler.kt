package app.action

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.event.SelectModeEvent
import app.eventbus.EventDispatcher
import app.ext.CommonExt
import app.ext.ToastExt
import app.nav.LoginNavigator
import app.util.ConfirmDialogs
import app.util.DialogHelper
import app.util.ExportFileCoroutine
import app.dialog2.UserSession
import com.landeno.android.repository.network.api.model.UserInfo
import com.landeno.rjyczj.hidden.databinding.FragmentCtVideoBinding
import com.landeno.rjyczj.hidden.ui.adapter.PrivacyAdapter
import com.landeno.rjyczj.hidden.ui.main.CTVideoFragment
import java.io.File
import kotlinx.coroutines.launch

class VideoClickHandler(
    @JvmField val fragment: CTVideoFragment,
    @JvmField val kind: Int
) : (Any) -> Unit {
    fun invoke(view: View) {
        when (kind) {
            1 -> {
                val info: UserInfo? = UserSession.userInfo
                // Tourist logins go to the login screen instead of getting the action dialog.
                if (info != null && info.isTouristLogin()) {
                    LoginNavigator.open(
                        (fragment.requireActivity())
                    )
                } else {
                    // The kind-0 handler passed here runs the dialog's callback and then opens the
                    // follow-up dialog.
                    DialogHelper.showActionDialog((fragment.requireActivity()),
                        VideoCallback(fragment, 0),
                        VideoClickHandler(fragment, 0))
                }
            }
            2 -> {
                val adapter: PrivacyAdapter = fragment.adapter
                adapter.updateSelection(
                    true,
                    true
                )
            }
            // Leaves select mode: clears the selection, hides the bottom bar and announces the
            // change to other listeners.
            3 -> {
                val adapter: PrivacyAdapter = fragment.adapter
                adapter.updateSelection(
                    false,
                    false
                )
                val binding: FragmentCtVideoBinding = fragment.binding
                val bottom: LinearLayout = binding.mustBottomAny
                CommonExt.hide(bottom)
                EventDispatcher.instance().post(SelectModeEvent(false))
            }
            4 -> {
                val adapter: PrivacyAdapter = fragment.adapter
                // Each export is launched as its own coroutine in the activity's scope; the loop
                // does not wait for any of them.
                for (file: File in adapter.selectedFiles()) {
                    val activity: FragmentActivity = fragment.requireActivity()
                    activity.lifecycleScope.launch {
                        ExportFileCoroutine(file, activity).invoke(this)
                    }
                }
                // The toast and the reset run at once, before the launched exports have finished.
                ToastExt.toast(fragment, "导出成功")
                fragment.resetSelection()
            }
            else -> {
                val adapter: PrivacyAdapter = fragment.adapter
                // With nothing selected, no confirmation dialog is shown.
                if (adapter.selectedFiles().isNotEmpty()) {
                    ConfirmDialogs.show(
                        (fragment.requireActivity()), VideoCallback(fragment, 3)
                    )
                }
            }
        }
    }

    /**
     * Kind 0 expects a function as its argument; every other kind expects a View, and any other
     * type throws ClassCastException.
     */
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                // Runs the callback handed over by the dialog, then shows the follow-up dialog
                val action = arg as () -> Any?
                action()
                DialogHelper.showFollowUpDialog(fragment.requireActivity(), VideoCallback(fragment, 2))
            }
            else -> invoke(arg as View)
        }
    }
}
