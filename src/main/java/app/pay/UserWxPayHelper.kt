package app.pay

import app.ui.handlers.LoginState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Koin single (DependencyResolver 18): the state of the running payment, which UserViewModel
 * exposes as payState/payResult.
 */
class UserWxPayHelper {
    /**
     * Both start as null, meaning no payment yet. A StateFlow drops a value equal to its current
     * one, so repeating the same state emits nothing.
     */
    val payState = MutableStateFlow<Any?>(null)
    val payResult = MutableStateFlow<Any?>(null)

    /** The WeChat sign-in in progress: a LoginEvent from wxapi.WXEntryActivity, or LoginState.DEFAULT. */
    val state = MutableStateFlow<Any?>(LoginState.DEFAULT)
}
