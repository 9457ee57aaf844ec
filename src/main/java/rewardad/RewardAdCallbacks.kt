package rewardad

/** Who waits for the local reward video: told of an error by its code. */
object RewardAdCallbacks {
    /**
     * Holds one listener at a time; setting a new one replaces the old.
     */
    var listener: Listener? = null

    interface Listener {
        fun onError(code: Int)
    }
}
