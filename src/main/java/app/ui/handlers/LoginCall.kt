/*
 * Signs in with phone and code through the view model's api, cast to ApiRepository.
 */
package app.ui.handlers

import com.landeno.rjyczj.hidden.ui.UserViewModel
import app.network.ApiResult
import app.network.request.ApiRepository

suspend fun loginCall(vm: UserViewModel, phone: String, codeText: String): ApiResult<*> {
    val repository = vm.api as ApiRepository
    return repository.loginMobile(phone, codeText)
}
