package app.network.request

import java.util.HashMap

/**
 * Sends productId and payType as given, with no check for blank values.
 */
suspend fun createOrder(productId: String, payType: String, repository: ApiServiceProvider): Any {
    val params = HashMap<String, String>()
    params["productId"] = productId
    params["payType"] = payType
    return repository.getLoginService().createOrder(params)
}
