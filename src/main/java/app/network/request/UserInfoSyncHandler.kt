package app.network.request

import com.landeno.android.repository.network.api.ApiResponse
import com.landeno.android.repository.network.api.model.UserInfoResponse

/**
 * Throws ClassCastException if the data is null or not a UserInfoResponse, before the refresh
 * runs.
 */
suspend fun syncUserInfo(response: ApiResponse<*>, repository: ApiServiceProvider) {
    repository.getWxAppHolder().saveUserInfo(response.data as UserInfoResponse)
    repository.refreshUserInfo(false)
}
