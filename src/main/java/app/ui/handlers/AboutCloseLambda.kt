/*
 * Click listener that closes its About screen when invoked.
 */
package app.ui.handlers

import android.view.View
import com.landeno.rjyczj.hidden.ui.AboutActivity

class AboutCloseLambda(val owner: AboutActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.finish()
    }
}
