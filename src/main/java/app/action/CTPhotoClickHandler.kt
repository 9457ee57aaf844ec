/*
 * Handles taps and dialog callbacks on the photo screen, with the branch chosen by an action code
 * fixed when the handler is built. The inherited invoke(Any?) is the entry point. Code 0 treats
 * its argument as a callback and then asks for storage permission. Every other code casts the
 * argument to a View and goes on to invoke(View). Selection state lives in the fragment's adapter,
 * which the select, cancel, export and delete branches all read or change.
 */
package app.action

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog2.PrivacyImageEngine
import app.dialog2.SaveImageLauncherCoroutine
import app.dialog2.UserSession
import app.dialog2.showConfirmDialog
import events.RefreshVideoEvent
import app.util2.ToastUtils
import app.util.ViewUtils
import app.model.ModeDispatcher
import com.landeno.rjyczj.hidden.ui.main.CTPhotoFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class CTPhotoClickHandler(
    private val fragment: CTPhotoFragment,
    private val action: Int
) : (Any?) -> Unit {

    fun invoke(it: View) {
        when (action) {
            1 -> {
                // A null userInfo makes this comparison false, so only a confirmed tourist is sent
                // to login; everyone else gets the VIP dialog.
                if (UserSession.userInfo?.isTouristLogin() == true) {
                    ModeDispatcher.openLoginWithDefaults(
                        fragment.requireActivity()
                    )
                } else {
                    // The dialog receives backup action 0 and a code-0 instance of this class,
                    // whose invoke(Any?) later runs with a callback argument.
                    PrivacyImageEngine
                        .showVipDialog(
                            fragment.requireActivity(),
                            CTPhotoBackupAction(
                                fragment, 0
                            ), CTPhotoClickHandler(
                                fragment, 0
                            )
                        )

                }
            }

            2 -> {
                // Code 2 turns selection mode on and code 3 turns it off, hides the bottom bar and
                // posts a refresh event with false.
                fragment.adapter.updateSelection(
                    true, true
                )
            }

            3 -> {
                fragment.adapter.updateSelection(false, false)
                ViewUtils.hide(fragment.binding.mustBottomAny)
                EventBus.getDefault()
                    .post(RefreshVideoEvent(false))
            }

            4 -> {
                // Each selected file gets its own coroutine on the activity's lifecycleScope, so
                // pending saves are cancelled if the activity is destroyed.
                fragment.adapter.getSelectedFiles()
                    .forEach { video ->
                        fragment.requireActivity().let { activity ->
                            activity.lifecycleScope.launch {
                                SaveImageLauncherCoroutine(
                                    video, activity
                                ).launch()
                            }
                        }
                    }

                ToastUtils.showToast(fragment, "导出成功")


                fragment.loadPhotos()
            }

            else -> {
                // With nothing selected the tap does nothing; otherwise confirming the dialog runs
                // backup action 3.
                if (fragment.adapter.getSelectedFiles()
                        .isNotEmpty()
                ) {
                    showConfirmDialog(
                        fragment.requireActivity(),
                        CTPhotoBackupAction(
                            fragment, 3
                        )
                    )
                }
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                // An argument that is not a function makes this cast throw ClassCastException.
                @Suppress("UNCHECKED_CAST") val onDenied = p1 as () -> Unit
                onDenied.invoke()
                PrivacyImageEngine
                    .requestStoragePermission(
                        fragment.requireActivity()
                    ) {
                        // This runs from the permission request's callback, after onDenied has
                        // already been called.
                        CTPhotoBackupAction(
                            fragment, 2
                        ).invoke()
                    }
            }

            else -> invoke(p1 as View)
        }
    }
}
