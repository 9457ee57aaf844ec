package app.network.request

import java.util.HashMap

/**
 * Sends an empty parameter map; the call still needs a map argument.
 */
suspend fun logout(repository: ApiServiceProvider): Any {
    val params = HashMap<String, String>()
    return repository.getLoginService().doLoginOut(params)
}
