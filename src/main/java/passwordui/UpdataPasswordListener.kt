/*
 * Handles UpdataPasswordActivity callbacks by action code. Code 0 gets a Boolean that retitles the
 * screen in update mode, and code 1 gets the final password. Any other code takes a View and
 * closes the activity. In update mode the password is saved. Otherwise the stored password is
 * replaced with an empty string and AppUtils.lastResult is set to "normal".
 */
package passwordui

import android.view.View
import com.landeno.rjyczj.hidden.ui.password.UpdataPasswordActivity
import app.dialog2.AppUtils
import app.dialog2.EntryPassword
import kotlin.jvm.internal.Lambda
import app.model.ModeDispatcher

class UpdataPasswordListener(val activity: UpdataPasswordActivity, val action: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override operator fun invoke(o: Any?) {
        when (action) {
            0 -> {
                val isInValidInput: Boolean = o as Boolean
                if (activity.isUpdata && isInValidInput) {
                    activity.binding.titleText.setText("输入新密码")
                }
            }
            1 -> {
                val password: String = o as String
                if (activity.isUpdata) {
                    EntryPassword.savePassword(password)
                    // finish() is called before lazyHost is read, so the lazy value is created
                    // while the activity is already finishing.
                    activity.finish()
                    // initializes the lazily created ad manager
                    activity.lazyHost.value
                    if ("003" != "003") {
                        ModeDispatcher.openCalculator(activity, password)
                    }
                } else {
                    EntryPassword.savePassword("")
                    AppUtils.lastResult = "normal"
                    activity.finish()
                }
            }
            else -> {
                o as View
                activity.finish()
            }
        }
    }
}
