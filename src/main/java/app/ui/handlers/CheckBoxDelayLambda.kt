/*
 * Ticks the box, then posts VipDismissRunnable kind 1 on the box's queue to run 500 ms later.
 */
package app.ui.handlers

import android.widget.CheckBox
import com.landeno.rjyczj.hidden.ui.VipActivity

class CheckBoxDelayLambda(
    private val box: CheckBox,
    private val activity: VipActivity
) : () -> Unit {

    override fun invoke() {
        box.isChecked = true
        box.postDelayed(VipDismissRunnable(activity, 1), 500L)
    }
}
