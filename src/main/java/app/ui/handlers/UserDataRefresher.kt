/*
 * Fetches the VIP list through the view model's API object, which must be an ApiRepository or the
 * cast throws.
 */
package app.ui.handlers

import app.network.request.ApiRepository
import com.landeno.rjyczj.hidden.ui.UserViewModel

internal class UserDataRefresher(
    private val model: UserViewModel
) {
    suspend fun refresh(): Any? {
        val apiResult = model.getApi()
        val apiRepository = apiResult as ApiRepository
        return apiRepository.getVipList()
    }
}
