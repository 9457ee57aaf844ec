package app.ui.handlers

import com.landeno.rjyczj.hidden.ui.UserViewModel
import app.network.ApiResult
import network.launchSafeRequest
import app.network.request.ApiRepository
import app.network.request.ResponseMapper

suspend fun userQueryCoroutine(vm: UserViewModel, token: String): ApiResult<*> {
    // The view model's api must be an ApiRepository or this cast throws.
    val repository = vm.api as ApiRepository
    // The token logs in through WeChat and is stored via the third user-info handler and mapper.
    return launchSafeRequest(
        dispatcher = repository.dispatcher(),
        executor = repository.loginWeChat(token),
        onSuccess = repository.userInfoThirdOnSuccess(),
        mapResponse = ResponseMapper.userInfoThirdMapper
    )
}
