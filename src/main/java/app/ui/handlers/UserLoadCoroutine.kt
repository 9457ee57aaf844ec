package app.ui.handlers

import app.network.NetworkComponent
import app.network.request.ApiRepository
import app.network.request.ResponseMapper
import app.network.request.UserInfoRequest
import com.landeno.rjyczj.hidden.ui.UserViewModel

/**
 * Assumes the view model's repository is an ApiRepository; any other type fails the cast. The last
 * argument is 10.
 */
suspend fun userLoadCoroutine(model: UserViewModel, text: String): Any? {
    val repository = model.repository as ApiRepository
    return NetworkComponent.request(
        repository.apiService(),
        UserInfoRequest(text, repository, null),
        null,
        ResponseMapper.DEFAULT,
        10,
    )
}
