/*
 * Sends a new note's fields through the login service and returns its raw result.
 */
package app.network.request

import java.util.HashMap

suspend fun addNote(content: String, urls: String?, repository: ApiServiceProvider): Any {
    val params = HashMap<String, String>()
    params["content"] = content
    // A null or empty urls leaves the key out of the map instead of sending it blank.
    if (!urls.isNullOrEmpty()) {
        params["urls"] = urls
    }
    return repository.getLoginService().addNote(params)
}
