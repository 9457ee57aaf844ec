package app.ui.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.landeno.rjyczj.hidden.ui.password.PasswordFragment

/**
 * The screens' shared launcher (their `companion`/`launcher` field): the id picks the screen.
 * 1 VipActivity, 12 MainActivity, 19 IconActivity, 20 PasswordActivity, 23 SetPasswordActivity,
 * 24 UpdataPasswordActivity; the second constructor argument is not read. Screens are named by
 * class name, so this class does not depend on them.
 */
class ActivityLauncher(private val id: Int, marker: Int) {

    fun start(context: Context) {
        context.startActivity(intentOf(context, id))
    }

    /** Opens the screen with its flag: 19 "isFromSetPassword", 23 "isFirst", 24 "isUpdata". */
    fun start(context: Context, flag: Boolean) {
        // Ids other than 19, 23 and 24 put the flag under "isShowInterstitialAd".
        val key = when (id) {
            19 -> "isFromSetPassword"
            23 -> "isFirst"
            24 -> "isUpdata"
            else -> "isShowInterstitialAd"
        }
        context.startActivity(intentOf(context, id).putExtra(key, flag))
    }

    companion object {
        /**
         * Any id not listed, 24 included, opens UpdataPasswordActivity.
         */
        private fun intentOf(context: Context, id: Int): Intent = intentOf(context, when (id) {
            1 -> "ui.VipActivity"
            12 -> "ui.main.MainActivity"
            19 -> "ui.password.IconActivity"
            20 -> "ui.password.PasswordActivity"
            23 -> "ui.password.SetPasswordActivity"
            else -> "ui.password.UpdataPasswordActivity"
        })

        /**
         * Names are relative to com.landeno.rjyczj.hidden. A wrong name only fails when
         * startActivity runs, with ActivityNotFoundException.
         */
        private fun intentOf(context: Context, screen: String): Intent =
            Intent().setClassName(context, "com.landeno.rjyczj.hidden.$screen")

        /** A password pad in the given mode (0 set, 1 verify, 2 change, 3 verify then go on). */
        @JvmStatic
        fun newPasswordFragment(mode: Int): PasswordFragment {
            val fragment = PasswordFragment()
            // The fragment reads its mode from the "intent" argument.
            fragment.arguments = Bundle().apply { putInt("intent", mode) }
            return fragment
        }

        @JvmStatic
        @JvmOverloads
        fun startPasswordActivity(context: Context, isShowInterstitialAd: Boolean = false, isFirst: Boolean = true) {
            // Defaults are no interstitial and isFirst true.
            context.startActivity(intentOf(context, 20).putExtra("isShowInterstitialAd", isShowInterstitialAd).putExtra("isFirst", isFirst))
        }

        @JvmStatic
        @JvmOverloads
        fun startIconActivity(context: Context, isShowInterstitialAd: Boolean = false, isFromSetPassword: Boolean = false) {
            context.startActivity(intentOf(context, 19).putExtra("isShowInterstitialAd", isShowInterstitialAd).putExtra("isFromSetPassword", isFromSetPassword))
        }

        @JvmStatic
        fun startHelpActivity(context: Context) {
            context.startActivity(intentOf(context, "ui.help.HelpActivity"))
        }
    }
}
