package adcore

/** A loaded ad ready to be rendered (shown). */
interface AdData

/** Shows a loaded ad and reports to the callback. */
interface AdRenderer {
    fun render(ad: AdData, renderCallback: AdRenderCallback)
}

/** What a render reports: shown, reward earned, failed with a code. */
interface AdRenderCallback {
    fun onShow(ad: AdData, width: Int, height: Int)

    fun onReward()

    fun onFail(code: Int)
}

/**
 * Adapts three lambdas to AdRenderCallback. Each defaults to doing nothing, and onShow passes on
 * only the ad, not its width and height.
 */
class DefaultRenderCallback(
    private val shown: (AdData) -> Unit = {},
    private val rewarded: () -> Unit = {},
    private val failed: (Int) -> Unit = {},
) : AdRenderCallback {
    override fun onShow(ad: AdData, width: Int, height: Int) = shown(ad)

    override fun onReward() = rewarded()

    override fun onFail(code: Int) = failed(code)
}
