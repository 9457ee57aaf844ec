package bean

import app.ads.AdObject

/**
 * An ad row of a list: the loaded ad and where its loading stands.
 */
class AdState {
    @JvmField var ad: AdObject? = null
    @JvmField var isLoaded = false
    @JvmField var isLoading = false
    @JvmField var isFailed = false
    @JvmField var isClosed = false
}
