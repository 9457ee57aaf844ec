/*
 * Fetches the user info on the IO dispatcher, then runs PersonalInfoFinishCoroutine on the main
 * thread only when the result is ApiSuccess; any other result does nothing.
 */
package app.ui.handlers

import com.landeno.rjyczj.hidden.ui.PersonalInformationActivity
import com.landeno.rjyczj.hidden.ui.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiSuccess

suspend fun personalInfoCoroutine(activity: PersonalInformationActivity) {
    val viewModel = activity.viewModel as UserViewModel
    val result = withContext(Dispatchers.IO) { userInfoCoroutine(viewModel) }
    if (result is ApiSuccess<*>) withContext(Dispatchers.Main) { PersonalInfoFinishCoroutine(activity).invoke() }
}
