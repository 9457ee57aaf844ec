package app.network.request

import java.util.HashMap

/**
 * Takes no input, so an empty map is passed to the service.
 */
suspend fun registerTourist(repository: ApiServiceProvider): Any {
    val params = HashMap<String, String>()
    return repository.getLoginService().doRegisterTourist(params)
}
