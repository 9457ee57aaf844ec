/*
 * Collects the view model's user state and passes each value to UserInfoHandler, which
 * collectLatest cancels when a newer value arrives.
 */
package app.ui.handlers

import com.landeno.rjyczj.hidden.ui.PersonalInformationActivity
import com.landeno.rjyczj.hidden.ui.UserViewModel
import kotlinx.coroutines.flow.collectLatest

class UserInfoCollector(private val activity: PersonalInformationActivity) {
    suspend fun run() {
        val mainViewModel = activity.viewModel
        mainViewModel.userState.collectLatest(UserInfoHandler(activity))
    }
}
