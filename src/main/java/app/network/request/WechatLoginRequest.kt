package app.network.request

import java.util.HashMap

/**
 * Only the code is sent; nothing else goes in the map.
 */
suspend fun wechatLogin(code: String, repository: ApiServiceProvider): Any {
    val params = HashMap<String, String>()
    params["code"] = code
    return repository.getLoginService().doWechatLogin(params)
}
