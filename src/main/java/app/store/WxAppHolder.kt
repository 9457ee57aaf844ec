package app.store

import com.landeno.android.repository.network.api.model.UserInfoResponse

/**
 * The signed-in user's store (UserDataStore): what the API's success handlers save after a login
 * and clear on logout or a 403.
 */
interface WxAppHolder {
    /**
     * Both members suspend, so they are called from a coroutine, not a plain callback.
     */
    suspend fun saveUserInfo(info: UserInfoResponse)

    suspend fun clear()
}
