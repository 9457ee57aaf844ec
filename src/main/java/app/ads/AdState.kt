package app.ads

/**
 * Load state of one ad row in a list: the ad once loaded, and whether it is loading, failed or
 * closed by the user.
 */
class AdState {
    @JvmField
    var ad: AdObject? = null
    var isLoaded = false
    var isLoading = false
    var isFailed = false
    var isClosed = false

    var adObject: AdObject?
        get() = ad
        set(value) { ad = value }
    var loading: Boolean
        @JvmName("loadingAlias") get() = isLoading
        @JvmName("setLoadingAlias") set(value) { isLoading = value }
    val failed: Boolean get() = isFailed
    val dismissed: Boolean get() = isClosed
}
