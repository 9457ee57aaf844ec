package app.ui.handlers

import app.network.request.ApiRepository
import com.landeno.rjyczj.hidden.ui.UserViewModel

internal class UserAccountLoader(
    private val model: UserViewModel
) {
    suspend fun load() {
        val apiResult = model.getApi()
        val apiRepository = apiResult as ApiRepository
        // Loads the account store held by the repository; the method returns nothing, so callers
        // cannot see the result here.
        val accountData = apiRepository.getAccountStore()
        accountData.load()
    }
}
