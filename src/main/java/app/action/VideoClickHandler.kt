/*
 * Dispatches clicks and dialog callbacks for the video fragment, with kind choosing the branch.
 * The Any overload runs a dialog's callback for kind 0 and passes every other kind on as a View.
 * The View branches prompt for login or VIP, select all, leave selection mode, export the selected
 * files, or ask for confirmation on them. Kinds 1 and 0 chain together: kind 1 gives the VIP
 * dialog a kind-0 handler, which the dialog later calls back through the Any overload.
 */
package app.action

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import events.SelectModeEvent
import app.dialog2.PrivacyImageEngine
import app.dialog2.SaveImageLauncherCoroutine
import app.dialog2.showConfirmDialog
import app.model.ModeDispatcher
import app.util.ViewUtils
import app.util2.ToastUtils
import org.greenrobot.eventbus.EventBus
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
                // Tourist logins are sent to the login screen. When there is no user or a
                // non-tourist user, the VIP dialog opens with a VideoAction and a kind-0 handler
                // as its callbacks.
                if (info != null && info.isTouristLogin()) {
                    ModeDispatcher.openLoginWithDefaults(
                        (fragment.requireActivity())
                    )
                } else {
                    PrivacyImageEngine.showVipDialog((fragment.requireActivity()),
                        VideoAction(fragment, 0),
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
            3 -> {
                val adapter: PrivacyAdapter = fragment.adapter
                adapter.updateSelection(
                    false,
                    false
                )
                val binding: FragmentCtVideoBinding = fragment.binding
                val bottom: LinearLayout = binding.mustBottomAny
                ViewUtils.hide(bottom)
                // Subscribers are told selection mode has ended only after the adapter is cleared
                // and the bottom bar is hidden.
                EventBus.getDefault().post(SelectModeEvent(false))
            }
            4 -> {
                val adapter: PrivacyAdapter = fragment.adapter
                for (file: File in adapter.getSelectedFiles()) {
                    val activity: FragmentActivity = fragment.requireActivity()
                    // Each selected file gets its own coroutine on the activity's lifecycle scope.
                    // Because launch returns at once, the loop does not wait for any save to
                    // finish.
                    activity.lifecycleScope.launch {
                        SaveImageLauncherCoroutine(file, activity).launch()
                    }
                }
                ToastUtils.show(fragment, "导出成功")
                fragment.loadVideos()
            }
            else -> {
                val adapter: PrivacyAdapter = fragment.adapter
                // With no selected files nothing happens. Otherwise a confirm dialog opens,
                // carrying a kind-3 VideoAction.
                if (adapter.getSelectedFiles().isNotEmpty()) {
                    showConfirmDialog(
                        (fragment.requireActivity()), VideoAction(fragment, 3)
                    )
                }
            }
        }
    }

    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                // Runs the callback handed over by the dialog, then shows the follow-up dialog
                val action = arg as () -> Any?
                action()
                PrivacyImageEngine.requestStoragePermission(fragment.requireActivity(), VideoAction(fragment, 2))
            }
            else -> invoke(arg as View)
        }
    }
}
