/*
 * Dispatches PasswordActivity clicks and VIP-dialog callbacks by action code. invoke(Any?) sends
 * codes 3, 7 and 10 to invoke(Function0) and all other codes to invoke(View). The View handler
 * closes the activity, opens the VIP dialog with a matching PasswordAction and
 * PasswordClickListener pair, or opens the icon picker. The Function0 handler runs the given
 * callback first and then starts the matching password screen.
 */
package passwordui

import android.view.View
import com.caldario.android.ad.repository.localcache.AdConfigCache
import com.landeno.rjyczj.hidden.ui.password.PasswordActivity
import com.landeno.rjyczj.hidden.ui.password.SetPasswordActivity
import com.landeno.rjyczj.hidden.ui.password.UpdataPasswordActivity
import app.dialog2.PrivacyImageEngine
import app.dialog2.showIconPickerDialog
import kotlin.jvm.internal.Lambda

class PasswordClickListener(val activity: PasswordActivity, val action: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override operator fun invoke(o: Any?) {
        when (action) {
            0 -> invoke(o as View)
            3 -> invoke(o as Function0<Unit>)
            5 -> invoke(o as View)
            7 -> invoke(o as Function0<Unit>)
            8 -> invoke(o as View)
            10 -> invoke(o as Function0<Unit>)
            else -> invoke(o as View)
        }
    }

    fun invoke(view: View) {
        when (action) {
            0 -> activity.finish()
            // Code 5 skips the VIP dialog and opens setup directly when AdConfigCache.isBlack is
            // set or the user is already VIP.
            5 -> if (!AdConfigCache.isBlack && !PrivacyImageEngine.isVip()) {
                PrivacyImageEngine.showVipDialog(activity, PasswordAction(activity, 2), PasswordClickListener(activity, 3))
            } else {
                SetPasswordActivity.launcher.start(activity)
            }
            8 -> PrivacyImageEngine.showVipDialog(activity, PasswordAction(activity, 5), PasswordClickListener(activity, 7))
            11 -> PrivacyImageEngine.showVipDialog(activity, PasswordAction(activity, 7), PasswordClickListener(activity, 10))
            else -> showIconPickerDialog(activity, PasswordAction(activity, 8))
        }
    }

    fun invoke(function0: Function0<Unit>) {
        when (action) {
            3 -> {
                function0()
                SetPasswordActivity.launcher.start(activity)
            }
            7 -> {
                function0()
                UpdataPasswordActivity.launcher.start(activity, false)
            }
            else -> {
                // This branch covers codes other than 3 and 7, such as the 10 paired with code 11
                // above, and opens the update screen with true.
                function0()
                UpdataPasswordActivity.launcher.start(activity, true)
            }
        }
    }

}
