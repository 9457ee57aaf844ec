package login

/** WeChat sign-in request sent, waiting for WeChat's answer. */
object WxLoginPending

/** Sign-in failed with [message]. */
class LoginError(val message: String)
