/*
 * Runs one IconActivity follow-up, picked by the action code, as a no-argument callback that
 * dialogs can hold and call later.
 */
package passwordui

import com.landeno.rjyczj.hidden.ui.password.IconActivity
import app.ui.handlers.ActivityLauncher
import app.dialog2.showIconPickerDialog
import kotlin.jvm.internal.Lambda
import app.util2.ToastUtils

class IconActivityAction(val activity: IconActivity, val action: Int) : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
        when (action) {
            0 -> {
                ToastUtils.show(activity, "图标已成功替换")
                activity.finish()
            }

            // Code 1 opens the icon picker with a code-3 instance. Code 3 falls to the else
            // branch, so calling it shows the toast and closes the activity.
            1 -> showIconPickerDialog(activity, IconActivityAction(activity, 3))
            2 -> ActivityLauncher.startPasswordActivity(activity)
            else -> {
                ToastUtils.show(activity, "图标已成功替换")
                activity.finish()
            }
        }
    }
}
