package app.network.request

import java.util.HashMap

suspend fun getArticleList(type: String, repository: ApiServiceProvider): Any {
    val params = HashMap<String, String>()
    params["type"] = type
    // The second put just replaces the same key, so the map holds one entry.
    params["type"] = type
    return repository.getLoginService().getArticleList(params)
}
