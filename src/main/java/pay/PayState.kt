package pay

/** The state of a WeChat payment, kept in UserWxPayHelper.payState and read by VipActivity. */
sealed class PayState

object PayNone : PayState()

object PaySuccess : PayState()

/**
 * Only a failure carries data: its message.
 */
class PayFailure(val message: String) : PayState()
