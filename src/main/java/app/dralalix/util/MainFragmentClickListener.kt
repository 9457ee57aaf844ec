/*
 * Dispatches clicks on DralalixMainFragment's home page by tag. 0 opens help, 1 opens login or the
 * VIP screen, 2 and 3 switch MainActivity to tabs 1 and 2, and any other tag runs ActionLambda
 * with tag 12 once VipLoginGate's login-and-VIP check lets it through.
 */
package app.dralalix.util

import android.view.View
import app.model.ModeDispatcher
import app.dialog2.VipLoginGate
import app.actions.ActionLambda
import app.ui.handlers.ActivityLauncher
import app.store.UserDataStore
import com.landeno.rjyczj.hidden.ui.VipActivity
import com.landeno.rjyczj.hidden.ui.main.MainActivity
import com.landeno.rjyczj.hidden.ui.dralalix.DralalixMainFragment

class MainFragmentClickListener(private val fragment: DralalixMainFragment, private val tag: Int) : (View) -> Unit {
    override fun invoke(it: View) {
        val frag = fragment
        when (tag) {
            0 -> ActivityLauncher.startHelpActivity(frag.requireActivity())
            1 -> {
                // A user whose store reports VIP goes to login; everyone else is sent to
                // VipActivity.
                if ((frag.lazyPermissionHelper.value as UserDataStore).isVip()) {
                    ModeDispatcher.openLoginWithDefaults(frag.requireContext(), false)
                } else {
                    VipActivity.launcher.start(frag.requireContext(), false)
                }
            }
            // The cast throws if the fragment is detached or hosted by an activity other than
            // MainActivity.
            2 -> (frag.getActivity() as MainActivity).selectTab(1)
            3 -> (frag.getActivity() as MainActivity).selectTab(2)
            else -> {
                val activity = frag.requireActivity()
                val isVip: Boolean = (frag.lazyPermissionHelper.value as UserDataStore).isVip()
                val callback: () -> Unit = { ActionLambda(frag, 12)() }
                VipLoginGate.requireLoginAndVip(activity, isVip, callback)
            }
        }
    }
}
