package pay

/** The result of an Alipay payment, posted by the pay flow and read by VipActivity. */
data class ZfbPayEvent(val success: Boolean, val message: String)
