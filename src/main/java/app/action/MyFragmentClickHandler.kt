/*
 * Maps each tap on a MyFragment screen to one action, picked by the integer code the handler was
 * built with. Most codes start an activity, open a dialog or show a toast. Code 5 launches a
 * coroutine in the fragment's lifecycleScope, and code 15 resets the fragment's clean counters and
 * persists them. Several codes share a target, and any code that is not listed falls through to
 * the login screen.
 */
package app.action

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog2.PreferenceStore
import app.dialog2.PrivacyDialogHelper
import app.dialog2.showDeleteConfirmDialog
import app.dialog2.showSupportDialog
import app.model.ModeDispatcher
import app.ui.handlers.ActivityLauncher
import app.util2.ToastUtils
import com.landeno.rjyczj.hidden.ui.AboutActivity
import com.landeno.rjyczj.hidden.ui.FeedbackActivity
import com.landeno.rjyczj.hidden.ui.SwitchActivity
import com.landeno.rjyczj.hidden.ui.VipActivity
import com.landeno.rjyczj.hidden.ui.main.MyFragment
import kotlinx.coroutines.launch

class MyFragmentClickHandler(
    private val fragment: MyFragment,
    private val action: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (action) {
            0 -> {
                ModeDispatcher(0)
                    .openInfoActivity(fragment.requireActivity())
            }

            // Codes 1, 2 and 3 open the same SwitchActivity and differ only in the int passed as
            // the "ad" extra.
            1 -> {
                val intent = Intent(
                    fragment.requireActivity(),
                    SwitchActivity::class.java
                )
                intent.putExtra("ad", 1)
                fragment.requireActivity().startActivity(intent)
            }

            2 -> {

                val intent = Intent(
                    fragment.requireActivity(),
                    SwitchActivity::class.java
                )
                intent.putExtra("ad", 2)
                fragment.requireActivity().startActivity(intent)
            }

            3 -> {
                val intent = Intent(
                    fragment.requireActivity(),
                    SwitchActivity::class.java
                )
                intent.putExtra("ad", 3)
                fragment.requireActivity().startActivity(intent)
            }

            4 -> {
                ModeDispatcher
                    .openLoginWithDefaults(fragment.requireActivity())

            }

            5 -> {
                // The coroutine is tied to the fragment's lifecycleScope, so it is cancelled when
                // the fragment is destroyed.
                fragment.lifecycleScope
                    .launch { MyFragmentUserCoroutine(fragment).run() }
            }

            6 -> {
                // Confirming the delete dialog runs PasswordRouteAction with code 1.
                showDeleteConfirmDialog(
                    fragment.requireActivity(),
                    PasswordRouteAction(fragment, 1)
                )
            }

            10 -> {
                // Codes 10 and 12 both open the support dialog.
                showSupportDialog(fragment.requireActivity())
            }

            12 -> {
                showSupportDialog(fragment.requireActivity())
            }

            13 -> {
                ActivityLauncher.startHelpActivity(fragment.requireActivity())
            }

            14 -> {
                ToastUtils.showToast(fragment, "已是最新版本")
            }

            15 -> {

                // A zero or negative cleanSize only shows a toast and leaves the stored values
                // unchanged.
                if (fragment.cleanSize > 0) {
                    // The timestamp is read once and reused, so the field and the stored value
                    // match.
                    fragment.cleanTime = System.currentTimeMillis()
                    val cleanTime = fragment.cleanTime
                    // cleanSize is zeroed before it is persisted, so the store receives 0 rather
                    // than the old size; for example, a size of 512 is stored as 0.
                    fragment.cleanSize = 0
                    PreferenceStore
                        .put(cleanTime, "CLEAN_TIME")
                    PreferenceStore
                        .put(fragment.cleanSize, "CLEAN_SIZE")
                    ToastUtils.showToast(fragment, "清理完成")
                    // Clearing the label keeps the screen in line with the reset size without
                    // reloading the fragment.
                    fragment.mDataBinding.cleanSizeText.text = ""

                } else {
                    ToastUtils.showToast(fragment, "无需清理")
                }
            }

            16 -> {
                FeedbackActivity.companion
                    .openInfoActivity(fragment.requireActivity())
            }

            17 -> {
                // Codes 17 and 18 pass the visible label text of the matching link along with the
                // URL.
                ModeDispatcher
                    .openSimpleBrowser(
                        fragment.requireActivity(),
                        PrivacyDialogHelper.policyUrl,
                        fragment.mDataBinding.tvPolicy
                            .text.toString()
                    )
            }

            18 -> {
                ModeDispatcher
                    .openSimpleBrowser(
                        fragment.requireActivity(),
                        PrivacyDialogHelper.serviceUrl,
                        fragment.mDataBinding.tvService
                            .text.toString()
                    )
            }

            19 -> {
                AboutActivity.companion.openInfoActivity(fragment.requireActivity())
            }

            20 -> {
                // Code 20 does the same as code 4, and code 21 makes the same call with true as an
                // extra argument.
                ModeDispatcher
                    .openLoginWithDefaults(fragment.requireActivity())
            }

            21 -> {
                ModeDispatcher
                    .openLoginWithDefaults(fragment.requireActivity(), true)
            }

            // Codes 22, 23, 25 and 26 are matched so that a tap on them does nothing instead of
            // reaching the else branch.
            22 -> {
            }

            23 -> {
            }

            24 -> {
                // Codes 24 and 27 both launch VipActivity with false.
                VipActivity.launch(fragment.requireActivity(), false)
            }

            25 -> {
            }

            26 -> {
            }

            27 -> {
                VipActivity.launch(fragment.requireActivity(), false)
            }

            else -> {
                // Any unlisted code, such as 7, 11 or 30, opens login with defaults.
                ModeDispatcher
                    .openLoginWithDefaults(fragment.requireActivity())
            }
        }
    }
}
