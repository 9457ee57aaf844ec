package app.network.request

import java.util.HashMap

/**
 * An empty map is passed because this call takes no input.
 */
suspend fun getServiceAlignTime(repository: ApiServiceProvider): Any {
    val params = HashMap<String, String>()
    return repository.getLoginService().getServiceAlignTime(params)
}
