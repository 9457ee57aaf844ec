/*
 * Defers a password-tab action until it is invoked. Tag 1 starts VerifyPassWordActivity with the
 * fragment's tabType as the "launchType" extra; tag 0 and any other tag open SetPasswordActivity.
 * PasswordTabClickListener builds these as callbacks that run after its VIP checks.
 */
package app.dralalix.util

import android.content.Context
import android.content.Intent
import com.landeno.rjyczj.hidden.ui.password.SetPasswordActivity
import com.landeno.rjyczj.hidden.ui.password.VerifyPassWordActivity
import com.landeno.rjyczj.hidden.ui.dralalix.TabPasswordFragment

class PasswordTabAction(private val fragment: TabPasswordFragment, private val tag: Int) : () -> Unit {
    override fun invoke() {
        val frag = fragment
        when (tag) {
            0 -> SetPasswordActivity.launcher.start(frag.requireContext(), false)
            1 -> {
                val launchType: Int = frag.tabType
                val ctx: Context = frag.requireContext()
                val intent = Intent(ctx, VerifyPassWordActivity::class.java)
                intent.putExtra("launchType", launchType)
                ctx.startActivity(intent)
            }
            else -> SetPasswordActivity.launcher.start(frag.requireContext(), false)
        }
    }
}
