/*
 * Refreshes the UserViewModel of PersonalInformationActivity, then runs
 * PersonalInfoLogoutCoroutine on the main dispatcher once the refresh has returned.
 */
package app.ui.handlers

import com.landeno.rjyczj.hidden.ui.PersonalInformationActivity
import com.landeno.rjyczj.hidden.ui.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PersonalInfoLoader(
    private val activity: PersonalInformationActivity
) {
    suspend fun load() {
        // Throws ClassCastException if the activity's viewModel is not a UserViewModel.
        val userViewModel = activity.viewModel as UserViewModel
        userViewModel.refresh()
        withContext(Dispatchers.Main) {
            PersonalInfoLogoutCoroutine(activity).invoke()
        }
    }
}
