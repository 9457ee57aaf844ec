package encoding

/** Stand-in for the Alipay security SDK's token encoder interface (the SDK is not served). */
fun interface TokenEncoder {
    fun encode(token: String): String?
}
