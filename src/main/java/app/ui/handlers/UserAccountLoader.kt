package app.ui.handlers

import app.network.request.ApiRepository
import com.landeno.rjyczj.hidden.ui.UserViewModel

internal class UserAccountLoader(
    private val model: UserViewModel
) {
    suspend fun load() {
        val apiResult = model.getApi()
        val apiRepository = apiResult as ApiRepository
        // Refreshes the user info from the server into the user store.
        apiRepository.refreshUserInfo(false)
    }
}
