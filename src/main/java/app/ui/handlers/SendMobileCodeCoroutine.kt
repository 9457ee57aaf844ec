/*
 * Requests an SMS code for a phone number through the API layer and returns the untyped result,
 * which callers cast.
 */
package app.ui.handlers

import app.network.request.ApiRepository
import com.landeno.rjyczj.hidden.ui.UserViewModel

/**
 * Sends the SMS code to [text] through the view model's ApiRepository; any other type fails the
 * cast.
 */
suspend fun sendMobileCodeCoroutine(model: UserViewModel, text: String): Any? {
    val repository = model.api as ApiRepository
    return repository.sendMobileCode(text)
}
