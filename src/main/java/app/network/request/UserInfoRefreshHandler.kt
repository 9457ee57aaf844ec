package app.network.request

import com.landeno.android.repository.network.api.ApiResponse
import com.landeno.android.repository.network.api.model.UserInfoResponse

suspend fun refreshUserInfoHandler(response: ApiResponse<*>, repository: ApiServiceProvider) {
    // Data that is not a UserInfoResponse throws here, so nothing is saved or refreshed.
    repository.getWxAppHolder().saveUserInfo(response.data as UserInfoResponse)
    repository.refreshUserInfo(false)
}
