/*
 * When invoked, starts SetPasswordActivity from the main activity, passing true to its launcher.
 */
package app.action

import com.landeno.rjyczj.hidden.ui.main.MainActivity
import com.landeno.rjyczj.hidden.ui.password.SetPasswordActivity

private class MainSetPasswordAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        SetPasswordActivity.launcher.start(activity, true)
    }
}
