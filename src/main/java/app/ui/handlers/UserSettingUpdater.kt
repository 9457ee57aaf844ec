package app.ui.handlers

import app.network.request.ApiRepository
import com.landeno.rjyczj.hidden.ui.UserViewModel

internal class UserSettingUpdater(
    private val model: UserViewModel,
    private val enabled: Boolean
) {
    suspend fun update(): Any? {
        val apiResult = model.getApi()
        val apiRepository = apiResult as ApiRepository
        // Refreshes the user info (enabled = show loading); the cast above fails for a non-ApiRepository API object.
        return apiRepository.refreshUserInfo(enabled)
    }
}
