/*
 * Click handler for a view in MainActivity that opens AddApplicationActivity through its launcher,
 * passing true.
 */
package app.action

import android.view.View
import com.landeno.rjyczj.hidden.ui.AddApplicationActivity
import com.landeno.rjyczj.hidden.ui.main.MainActivity

class AddApplicationClickAction(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        AddApplicationActivity.launcher.openAdFlaggedActivity(activity, true)
    }
}
