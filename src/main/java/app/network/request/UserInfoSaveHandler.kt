package app.network.request

import com.landeno.android.repository.network.api.ApiResponse
import com.landeno.android.repository.network.api.model.UserInfoResponse

/**
 * Throws ClassCastException when the data is null or of another type.
 */
suspend fun saveUserInfo(response: ApiResponse<*>, repository: ApiServiceProvider) {
    repository.getWxAppHolder().saveUserInfo(response.data as UserInfoResponse)
}
