/*
 * Signs in with a WeChat token through the view model's api, returning its ApiResult.
 */
package app.ui.handlers

import com.landeno.rjyczj.hidden.ui.UserViewModel
import app.network.ApiResult
import app.network.request.ApiRepository

suspend fun userQueryCoroutine(vm: UserViewModel, token: String): ApiResult<*> {
    val repository = vm.api as ApiRepository
    return repository.loginWeChat(token)
}
