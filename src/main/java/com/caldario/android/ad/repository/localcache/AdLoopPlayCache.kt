/*
 * Decides, per ad type, whether a local load may go ahead by walking a persisted pattern string in
 * round-robin order. Each of the four checks pairs one stored pattern with its own in-memory
 * AtomicInteger. The counter is read and advanced, wrapped by the pattern length, and the
 * character at that position gives the answer. The counters are not persisted, so every process
 * starts again at position 0, and concurrent callers each get a distinct position.
 */
package com.caldario.android.ad.repository.localcache

import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import app.dialog.AdLog
import app.storage.AdCache
import app.storage.stringCacheValue
import java.util.concurrent.atomic.AtomicInteger

@Keep
object AdLoopPlayCache {
    private val cache: AdCache by lazy {
        AdCache(CacheKeys.loopPlayCache)
    }

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var videoLoopPlay: String by stringCacheValue { cache }

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var feedLoopPlay: String by stringCacheValue { cache }

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var splashLoopPlay: String by stringCacheValue { cache }

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var insertLoopPlay: String by stringCacheValue { cache }

    /**
     * Returns the value before the increment, so the first call yields 0 and the pattern starts at
     * its first character.
     */
    private fun getAndIncrementFeedLoadCount(): Int {
        val current = feedLoadCount.getAndIncrement()
        return current
    }

    private fun getAndIncrementInsertLoadCount(): Int {
        val current = insertLoadCount.getAndIncrement()
        return current
    }

    private fun getAndIncrementRewardLoadCount(): Int {
        val current = rewardLoadCount.getAndIncrement()
        return current
    }

    private fun getAndIncrementSplashLoadCount(): Int {
        val current = splashLoadCount.getAndIncrement()
        return current
    }

    /**
     * These counters start at 0 with the object and are only read through their getAndIncrement
     * helpers.
     */
    private val feedLoadCount: AtomicInteger = AtomicInteger(0)
    private val rewardLoadCount: AtomicInteger = AtomicInteger(0)
    private val splashLoadCount: AtomicInteger = AtomicInteger(0)
    private val insertLoadCount: AtomicInteger = AtomicInteger(0)

    // The loop pattern is walked round-robin per load; a '1' at the current position allows a local load,
    // an empty pattern always allows it.
    fun canLoadLocalFeed(): Boolean {
        // An empty pattern returns before the counter is touched, so the position does not advance
        // while no pattern is set.
        if (feedLoopPlay.isEmpty()) return true

        var index = getAndIncrementFeedLoadCount()
        // Past Int.MAX_VALUE the counter wraps negative. A negative remainder would index out of
        // range, so every such count is clamped to position 0.
        if (index < 0) {
            index = 0
        }

        // With the pattern "101", counts 0, 1, 2 and 3 map to positions 0, 1, 2 and 0, giving
        // true, false, true and true.
        index %= feedLoopPlay.length
        AdLog.d(
            "CJAdSdk.AdLoad.Feed",
            "check canLoadLocalFeed, " +
                    "feedLoopPlay $feedLoopPlay , index $index , value ${feedLoopPlay[index]}"
        )

        // Only the character '1' allows the load; any other character denies it.
        return feedLoopPlay[index] == '1'
    }

    fun canLoadLocalInsert(): Boolean {
        if (insertLoopPlay.isEmpty()) return true

        var index = getAndIncrementInsertLoadCount()
        if (index < 0) {
            index = 0
        }

        index %= insertLoopPlay.length
        AdLog.d(
            "CJAdSdk.AdLoad.Reward",
            "check canLoadLocalInsert, " +
                    "insertLoopPlay $insertLoopPlay , index $index , value ${insertLoopPlay[index]}"
        )

        return insertLoopPlay[index] == '1'
    }

    fun canLoadLocalReward(): Boolean {

        // Rewarded loads are governed by the videoLoopPlay pattern and their own counter.
        if (videoLoopPlay.isEmpty()) return true

        var index = getAndIncrementRewardLoadCount()
        if (index < 0) {
            index = 0
        }

        index %= videoLoopPlay.length
        AdLog.d(
            "CJAdSdk.AdLoad.Reward",
            "check canLoadLocalReward, " +
                    "videoLoopPlay $videoLoopPlay , index $index , value ${videoLoopPlay[index]}"
        )

        return videoLoopPlay[index] == '1'
    }

    fun canLoadLocalSplash(): Boolean {

        // The splash check follows the same round-robin steps with its own counter, so one ad
        // type's calls never shift another's position.
        if (splashLoopPlay.isEmpty()) return true

        var index = getAndIncrementSplashLoadCount()
        if (index < 0) {
            index = 0
        }

        index %= splashLoopPlay.length
        AdLog.d(
            "CJAdSdk.AdLoad.Reward",
            "check canLoadLocalSplash, " +
                    "splashLoopPlay $splashLoopPlay , index $index , value ${splashLoopPlay[index]}"
        )

        return splashLoopPlay[index] == '1'
    }

}
