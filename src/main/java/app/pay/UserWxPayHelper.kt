package app.pay

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Koin single (DependencyResolver 18): the state of the running payment, which UserViewModel
 * exposes as payState/payResult.
 */
class UserWxPayHelper {
    val payState = MutableStateFlow<Any?>(null)
    val payResult = MutableStateFlow<Any?>(null)
}
