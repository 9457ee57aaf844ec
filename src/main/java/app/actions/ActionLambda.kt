/*
 * Runs one of many unrelated actions, chosen by an integer kind, on a single captured target
 * object, casting the target to whatever type that kind expects. invoke returns a value for some
 * kinds: a system service, a configured adapter, a view binding, an iterator, a certificate list
 * or the target itself. Kinds whose work is only a side effect go through performAction and invoke
 * then returns Unit. A caller must pair each kind with a target of the matching type, or the cast
 * throws ClassCastException.
 */
package app.actions

import android.graphics.BitmapFactory
import android.hardware.SensorManager
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.caldario.android.ad.activity.LocalInsertAdActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.landeno.rjyczj.hidden.databinding.LayoutEmptyViewBinding
import com.landeno.rjyczj.hidden.ui.AddNoteActivity
import com.landeno.rjyczj.hidden.ui.LoginActivity
import com.landeno.rjyczj.hidden.ui.help.TutorialDescriptionFragment
import com.landeno.rjyczj.hidden.ui.help.TutorialDescriptionAdapter
import com.landeno.rjyczj.hidden.ui.help.TutorialDescriptionClickListener
import com.landeno.rjyczj.hidden.ui.main.MainActivity
import com.landeno.rjyczj.hidden.ui.password.PasswordActivity
import com.landeno.rjyczj.hidden.ui.password.SetPasswordActivity
import com.landeno.rjyczj.hidden.ui.dralalix.MyAppFragment
import com.landeno.rjyczj.hidden.ui.dralalix.DralalixMainFragment
import okhttp3.Connection as SocketConnection
import app.ui.BottomDialog as CommonDialog
import app.util.onClick
import app.util.showToast
import app.ui.handlers.ActivityLauncher
import guide.FirstUseHelper
import java.security.cert.X509Certificate
import login.LoginError
import login.WxLoginPending
import app.permission.PermissionInterceptor
import org.koin.core.scope.Scope as DependencyScope
import app.ui.handlers.TaggedResultListener as ImageResultListener
import sensor.SensorController
import app.dialog2.PrivacyImageEngine as GlideEngine
import app.dialog2.PreferenceStore as SpUtils
import app.dialog2.ViewClickAction
import utils.ViewClickPairAction
import widget.CustomView
import widget.ViewRunnable

/**
 * Function0 whose behaviour is selected by [kind] and applied to the captured [target].
 */
class ActionLambda(
    val target: Any,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Kinds with no branch of their own, such as 6, 9, 19 or any negative value, fall to the
        // else branch and return a string that names the target instead of throwing.
        return when (kind) {
            0 -> {
                BitmapFactory.Options()
                // always fails for this kind
                throw NullPointerException()
            }
            // Kind 18 has no branch of its own in performAction, so it reaches that method's else
            // branch and closes a Koin scope.
            1, 3, 4, 5, 7, 10, 12, 13, 18 -> {
                performAction()
                Unit
            }
            // The non-null cast needs the system to return a sensor service for the target's
            // context.
            2 -> (target as SensorController).context.getSystemService("sensor") as SensorManager
            8 -> {
                // The adapter is built first so that its item-click listener can capture both it
                // and the fragment.
                val adapter = TutorialDescriptionAdapter(2131493015, null)
                val fragment = target as TutorialDescriptionFragment
                adapter.setOnItemClickListener(TutorialDescriptionClickListener(adapter, fragment))
                // The adapter is returned already wired, so the caller only has to attach it.
                adapter
            }
            11 -> {
                // The binding is inflated with no parent, so its root is unattached and the caller
                // must add it to a view hierarchy.
                val binding = LayoutEmptyViewBinding.inflate(
                    LayoutInflater.from((target as MyAppFragment).requireContext())
                )
                binding.emptyText.text = "暂未添加应用"
                binding
            }
            // Each call returns a fresh iterator over the captured collection.
            14 -> (target as Iterable<*>).iterator()
            15 -> target
            16 -> {
                // OkHttp gives no handshake for a connection without TLS, and the !! turns that
                // case into a NullPointerException.
                val handshake = (target as SocketConnection).handshake()!!
                // Every peer certificate is cast to X509Certificate, and the list keeps the
                // handshake's order.
                handshake.peerCertificates.map { it as X509Certificate }
            }
            // Kinds 15 and 17 both return the captured target unchanged.
            17 -> target
            else -> "| >> parameters $target "
        }
    }

    /**
     * Side-effect body shared by the kinds whose [invoke] returns Unit.
     */
    fun performAction() {
        // invoke calls this only for its Unit-returning kinds. A direct call with any other kind
        // also reaches the else branch, where a target that is not a scope throws
        // ClassCastException.
        when (kind) {
            1 -> (target as LocalInsertAdActivity).finish()

            3 -> {
                val activity = target as MainActivity
                // Reading value forces the lazy configuration to initialise before the rest of
                // this branch runs.
                activity.lazyConfig.value
                // the channel check compares fixed values and never passes
                if ("003" != "003") {
                    val isFirstUse = SpUtils.get(true, "KEY_IS_FIRST_USE") as Boolean
                    if (isFirstUse) {
                        // The flag is cleared before the dialog is built, so the dialog can appear
                        // at most once.
                        SpUtils.put(false, "KEY_IS_FIRST_USE")
                        val helper = FirstUseHelper(activity)
                        val dialog = CommonDialog(activity)
                        val view = LayoutInflater.from(activity).inflate(2131492948, null)
                        // Both buttons are looked up as nullable and wired only when found, so a
                        // layout missing either one still shows the dialog.
                        val cancelView = view.findViewById<View?>(2131297464)
                        val confirmView = view.findViewById<View?>(2131297467)
                        if (cancelView != null) {
                            cancelView.onClick(ViewClickAction(dialog, 7))
                        }
                        if (confirmView != null) {
                            confirmView.onClick(ViewClickPairAction(helper, dialog, 6))
                        }
                        // The back key can cancel the dialog, but a touch outside it cannot.
                        dialog.setCancelable(true)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.setContentView(view)
                        // The dialog is not shown if the activity is finishing, because attaching
                        // a window to an activity that is going away can fail.
                        if (!activity.isFinishing) {
                            dialog.show()
                        }
                    }
                }
            }

            4 -> {
                val view = target as CustomView
                // Posting queues the runnable to run later on the UI thread, not inside this call.
                view.post(ViewRunnable(view, 3))
            }

            5 -> {
                val activity = target as AddNoteActivity
                // The gallery is limited to one image, with no previews and no camera entry. The
                // result comes back through a listener tagged 0 on the same activity.
                PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine)
                    .isWithSelectVideoImage(true).isPreviewAudio(false).isPreviewImage(false)
                    .isPreviewVideo(false).setMaxSelectNum(1).setPermissionsInterceptListener(PermissionInterceptor(0))
                    .isDisplayCamera(false).forResult(ImageResultListener(activity, 0))
            }

            7 -> {
                val viewModel = (target as LoginActivity).binding.viewModel
                val wxAppInstalled = viewModel.wxApi.isWXAppInstalled
                val loginState = viewModel.loginState
                // If WeChat is not installed, the state goes straight to an error and no request
                // is sent.
                if (wxAppInstalled) {
                    // The state is set to pending before sendReq, so observers see it before
                    // WeChat takes over.
                    loginState.value = WxLoginPending
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    // WeChat returns this fixed state string in its auth response, which lets the
                    // response be matched to this request.
                    req.state = "menu"
                    viewModel.wxApi.sendReq(req)
                } else {
                    loginState.value = LoginError("您尚未安装微信")
                }
            }

            10 -> {
                val activity = target as SetPasswordActivity
                // finish is called first, and the finishing activity is still used as the context
                // for the new launch.
                activity.finish()
                SetPasswordActivity.launcher.start(activity)
            }

            12 -> {
                // requireContext throws IllegalStateException if the fragment is not attached.
                val context = (target as DralalixMainFragment).requireContext()
                ActivityLauncher.startPasswordActivity(context, true)
            }

            13 -> (target as FragmentActivity).showToast("感谢支持")

            else -> {
                // Koin's scope close: callbacks are told, the scope is marked closed and removed
                // from the registry.
                val scope = target as DependencyScope
                scope.close()
            }
        }
    }
}
