/*
 * Handles clicks on TabPasswordFragment by tag, each leading to a PasswordTabAction behind a VIP
 * check. Tags 0 and 1 pass their own tag, and any other tag passes 2. Tag 0 checks the VIP flag
 * and stored due time itself and shows an upgrade dialog on failure. The other tags go through
 * VipLoginGate's login-and-VIP gate with the user store's VIP flag.
 */
package app.dralalix.util

import android.view.View
import app.dialog2.ActivityActionHandler
import app.dialog2.AppStateHolder
import app.dialog2.PreferenceStore
import app.dialog2.PrivacyImageEngine
import app.dialog2.VipAdCallbacks
import app.dialog2.VipLoginGate
import app.store.UserDataStore
import com.landeno.rjyczj.hidden.ui.dralalix.TabPasswordFragment

class PasswordTabClickListener(private val fragment: TabPasswordFragment, private val tag: Int) : (View) -> Unit {
    override fun invoke(it: View) {
        val frag = fragment
        when (tag) {
            0 -> {
                val activity = frag.requireActivity()
                val onAccept: () -> Unit = PasswordTabAction(frag, 0)
                // VIP counts as active if the flag is set or now() has not passed
                // KEY_VIP_DUE_TIME. A missing key reads as 0L, and the cast throws if a non-Long
                // is stored.
                if (PrivacyImageEngine.vipEnabled || AppStateHolder.now() <= PreferenceStore.get(0L, "KEY_VIP_DUE_TIME") as Long) {
                    onAccept()
                } else {
                    // On this path onAccept is not called; the dialog gets the two
                    // ActivityActionHandler callbacks, with tags 1 and 3, and NO_OP_8.
                    VipLoginGate.showVipUpgradeDialog(
                        activity,
                        ActivityActionHandler(activity, 1),
                        ActivityActionHandler(activity, 3),
                        VipAdCallbacks.NO_OP_8
                    )
                }
            }
            1 -> {
                val activity = frag.requireActivity()
                val isVip: Boolean = (frag.lazyHelper.value as UserDataStore).isVip()
                val callback: () -> Unit = PasswordTabAction(frag, 1)
                VipLoginGate.requireLoginAndVip(activity, isVip, callback)
            }
            else -> {
                val activity = frag.requireActivity()
                val isVip: Boolean = (frag.lazyHelper.value as UserDataStore).isVip()
                val callback: () -> Unit = PasswordTabAction(frag, 2)
                VipLoginGate.requireLoginAndVip(activity, isVip, callback)
            }
        }
    }
}
