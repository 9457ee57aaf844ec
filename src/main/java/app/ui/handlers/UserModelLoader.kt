/*
 * Fetches the note list through the view model's API object and returns it untyped; an API object
 * that is not an ApiRepository makes the cast throw.
 */
package app.ui.handlers

import app.network.request.ApiRepository
import com.landeno.rjyczj.hidden.ui.UserViewModel

internal class UserModelLoader(
    private val model: UserViewModel
) {
    suspend fun load(): Any? {
        val apiResult = model.getApi()
        val apiRepository = apiResult as ApiRepository
        return apiRepository.getNoteList()
    }
}
