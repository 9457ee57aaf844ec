package bean

import app.ads.AdObject

/**
 * An ad row of a list: the loaded ad and where its loading stands (the ad layer's one AdState;
 * items.AdState points here).
 */
class AdState {
    @JvmField var ad: AdObject? = null
    @JvmField var isLoaded = false
    @JvmField var isLoading = false
    @JvmField var isFailed = false
    @JvmField var isClosed = false

    var adObject: AdObject?
        get() = ad
        set(value) { ad = value }
    var loading: Boolean
        get() = isLoading
        set(value) { isLoading = value }
    val failed: Boolean get() = isFailed
    val dismissed: Boolean get() = isClosed
}
