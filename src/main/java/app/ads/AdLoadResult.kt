package app.ads

/**
 * Result of one ad load: the ad, or a failure code with its message (code 200 is the local
 * loop-play "skip").
 */
sealed class AdLoadResult

/**
 * value is the same as ad.
 */
class AdLoadSuccess(val ad: AdObject) : AdLoadResult() {
    val value: AdObject get() = ad
}

/**
 * msg defaults to empty, and value is the code.
 */
class AdLoadFailure(val code: Int, val msg: String = "") : AdLoadResult() {
    val value: Int get() = code
}
