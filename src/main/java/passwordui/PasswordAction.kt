/*
 * Starts a password screen from PasswordActivity by action code. Code 2 opens setup, and codes 5
 * and 7 open the update screen with false and true. Any other code shows the toast and closes the
 * activity.
 */
package passwordui

import com.landeno.rjyczj.hidden.ui.password.PasswordActivity
import com.landeno.rjyczj.hidden.ui.password.SetPasswordActivity
import com.landeno.rjyczj.hidden.ui.password.UpdataPasswordActivity
import kotlin.jvm.internal.Lambda
import app.util2.ToastUtils

class PasswordAction(val activity: PasswordActivity, val action: Int) : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
        when (action) {
            2 -> SetPasswordActivity.launcher.start(activity)
            5 -> UpdataPasswordActivity.launcher.start(activity, false)
            7 -> UpdataPasswordActivity.launcher.start(activity, true)
            else -> {
                ToastUtils.show(activity, "图标已成功替换")
                activity.finish()
            }
        }
    }
}
