package app.ui.handlers

import com.landeno.rjyczj.hidden.ui.UserViewModel
import app.network.ApiResult
import network.launchSafeRequest
import app.network.request.ApiRepository
import app.network.request.ResponseMapper

suspend fun loginCall(vm: UserViewModel, phone: String, codeText: String): ApiResult<*> {
    // The view model's api must be an ApiRepository or this cast throws.
    val repository = vm.api as ApiRepository
    // Mobile login is stored through the second user-info success handler and mapper.
    return launchSafeRequest(
        dispatcher = repository.dispatcher(),
        executor = repository.loginMobile(phone, codeText),
        onSuccess = repository.userInfoSecondOnSuccess(),
        mapResponse = ResponseMapper.userInfoSecondMapper
    )
}
