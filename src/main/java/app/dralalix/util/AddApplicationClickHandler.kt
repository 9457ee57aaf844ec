/*
 * Handles a click from MyAppFragment by opening AddApplicationActivity through its launcher from
 * the fragment's host activity, with the flag argument set to true.
 */
package app.dralalix.util

import android.view.View
import com.landeno.rjyczj.hidden.ui.AddApplicationActivity
import com.landeno.rjyczj.hidden.ui.dralalix.MyAppFragment

class AddApplicationClickHandler(private val fragment: MyAppFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        AddApplicationActivity.launcher.openAdFlaggedActivity(fragment.requireActivity(), true)
    }
}
