package app.ads

// Empty callback, the arguments are ignored.
private fun onAdImpression(ad: AdObject, cacheTime: Int, timeoutTime: Int) {
}

// Empty callback, the arguments are ignored.
private fun onAdFillFailed(ad: AdObject, cacheTime: Int, timeoutTime: Int) {
}

/** Callbacks of a feed ad re-shown in a list row: impressions and fill failures are not recorded. */
object AdCallbackAction : (AdObject, Int, Int) -> Unit {
    override fun invoke(ad: AdObject, cacheTime: Int, timeoutTime: Int) = onAdImpression(ad, cacheTime, timeoutTime)
}

/** The close of a re-shown feed ad row: the row keeps its state. */
object AdStyle : () -> Unit {
    override fun invoke() {}
}
