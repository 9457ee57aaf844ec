package passwordui

import com.landeno.rjyczj.hidden.ui.password.PasswordActivity
import com.landeno.rjyczj.hidden.ui.password.SetPasswordActivity
import com.landeno.rjyczj.hidden.ui.password.UpdataPasswordActivity
import kotlin.jvm.internal.Lambda
import utils.ToastUtils

/**
 * Codes 2, 5 and 7 match the confirm actions given to the VIP dialogs in PasswordClickListener;
 * any other code toasts and finishes.
 */
class PasswordAction(val activity: PasswordActivity, val action: Int) : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
        when (action) {
            2 -> SetPasswordActivity.start(activity)
            5 -> UpdataPasswordActivity.start(activity, false)
            7 -> UpdataPasswordActivity.start(activity, true)
            else -> {
                ToastUtils.show(activity, "图标已成功替换")
                activity.finish()
            }
        }
    }
}
