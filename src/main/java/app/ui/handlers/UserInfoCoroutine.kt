/*
 * Fetches user info from the view model's API repository and returns its ApiResult unchanged to
 * suspend callers.
 */
package app.ui.handlers

import com.landeno.rjyczj.hidden.ui.UserViewModel
import app.network.ApiResult
import app.network.request.ApiRepository

suspend fun userInfoCoroutine(vm: UserViewModel): ApiResult<*> {
    // Throws ClassCastException unless the view model's api is an ApiRepository.
    val repository = vm.api as ApiRepository
    // Success and mapping use the first user-info handler and mapper.
    return repository.userInfo()
}
