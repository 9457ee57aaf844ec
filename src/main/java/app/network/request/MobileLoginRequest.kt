package app.network.request

import java.util.HashMap

/**
 * Both mobile and code go out unchanged under the keys "mobile" and "code".
 */
suspend fun mobileLogin(mobile: String, code: String, repository: ApiServiceProvider): Any {
    val params = HashMap<String, String>()
    params["mobile"] = mobile
    params["code"] = code
    return repository.getLoginService().doMobileLogin(params)
}
