/*
 * Kinds 0 and 1 both read and flip firstSwitch but store under different keys, isSwitch and
 * isSwitch2, so which key changes depends only on the kind given at construction. Kind 2 does the
 * same for secondSwitch under isSwitch3, and any other kind closes the activity. The stored value
 * is always the state the switch shows after the tap.
 */
package app.ui.handlers

import android.view.View
import com.landeno.rjyczj.hidden.ui.SwitchActivity
import app.dialog2.PreferenceStore

// Each tap flips the switch and stores the new state under that setting's key.
class SwitchToggleListener(
    private val activity: SwitchActivity,
    private val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                // This reads the state from before the tap. The two branches order the UI write
                // and the store differently, but both leave them matching.
                if (activity.mDataBinding.firstSwitch.isChecked) {
                    activity.mDataBinding.firstSwitch.isChecked = false
                    PreferenceStore.put(false, "isSwitch")
                } else {
                    PreferenceStore.put(true, "isSwitch")
                    activity.mDataBinding.firstSwitch.isChecked = true
                }
            }
            1 -> {
                if (activity.mDataBinding.firstSwitch.isChecked) {
                    activity.mDataBinding.firstSwitch.isChecked = false
                    PreferenceStore.put(false, "isSwitch2")
                } else {
                    PreferenceStore.put(true, "isSwitch2")
                    activity.mDataBinding.firstSwitch.isChecked = true
                }
            }
            2 -> {
                if (activity.mDataBinding.secondSwitch.isChecked) {
                    activity.mDataBinding.secondSwitch.isChecked = false
                    PreferenceStore.put(false, "isSwitch3")
                } else {
                    PreferenceStore.put(true, "isSwitch3")
                    activity.mDataBinding.secondSwitch.isChecked = true
                }
            }
            else -> activity.finish()
        }
    }
}
