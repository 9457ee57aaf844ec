package app.ads

/** Shows a loaded ad of its kind; [AdShowConfig] hears when it shows and when it closes. */
fun interface AdPresenter<T : AdObject> {
    /**
     * Calls config.show when the ad is on screen and onAdClosed when it is gone.
     */
    fun show(ad: T, config: AdShowConfig)
}
