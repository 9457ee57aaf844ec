/*
 * Handles two calculator-screen callbacks, chosen by caseIndex: case 0 sends the user to the home
 * screen in a new task, and any other value hides mustTipsAny.
 */
package app.ui.handlers

import android.content.Intent

import com.landeno.rjyczj.hidden.ui.CalculatorActivity
import app.util.ViewUtils

class CalculatorCallbackLambda(
    val activity: CalculatorActivity,
    val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // Back press sends the user to the home screen
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_HOME)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            }
            else -> {
                // Every index other than 0 lands here, not only 1.
                ViewUtils.hide(activity.binding.mustTipsAny)
            }
        }
    }
}
