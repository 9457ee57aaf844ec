/*
 * Starts a personal-info coroutine in the activity's lifecycleScope, so it is cancelled when the
 * activity is destroyed: index 1 runs personalInfoCoroutine, any other index runs
 * PersonalInfoLoader.load.
 */
package app.ui.handlers

import androidx.lifecycle.lifecycleScope

import com.landeno.rjyczj.hidden.ui.PersonalInformationActivity
import kotlinx.coroutines.launch

class PersonalInfoLaunchLambda(
    val activity: PersonalInformationActivity,
    val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            1 -> launchInfo()
            else -> launchInfo()
        }
    }

    fun launchInfo() {
        when (index) {
            1 -> activity.lifecycleScope.launch { personalInfoCoroutine(activity) }
            else -> activity.lifecycleScope.launch { PersonalInfoLoader(activity).load() }
        }
    }
}
