/*
 * Holds four loop-play rule strings, mapped by Gson from JSON keys of the same names, and copies
 * them into AdLoopPlayCache on save.
 */
package com.caldario.android.ad.repository.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey
import com.caldario.android.ad.repository.localcache.AdLoopPlayCache

@Keep
data class AdLoopPlayBean (
    //视频广告规则
    @JsonKey("videoLoopPlay")
    var videoLoopPlay:String = "",
    //信息流广告规则
    @JsonKey("feedLoopPlay")
    var feedLoopPlay:String = "",
    //开屏广告规则
    @JsonKey("splashLoopPlay")
    var splashLoopPlay:String  = "",
    //插屏广告规则
    @JsonKey("insertLoopPlay")
    var insertLoopPlay:String  = ""
){

    /**
     * Each of the four rules is handled the same way. An empty string is replaced by the fixed
     * fallback "101001", and any other value is stored unchanged. For example, feedLoopPlay ""
     * stores "101001", so this method never writes an empty rule to the cache.
     */
    fun save() {
        if (videoLoopPlay.isEmpty()) {
            AdLoopPlayCache.videoLoopPlay = "101001"
        } else {
            AdLoopPlayCache.videoLoopPlay = videoLoopPlay
        }
        if (feedLoopPlay.isEmpty()) {
            AdLoopPlayCache.feedLoopPlay = "101001"
        } else {
            AdLoopPlayCache.feedLoopPlay = feedLoopPlay
        }
        if (splashLoopPlay.isEmpty()) {
            AdLoopPlayCache.splashLoopPlay = "101001"
        } else {
            AdLoopPlayCache.splashLoopPlay = splashLoopPlay
        }
        if (insertLoopPlay.isEmpty()) {
            AdLoopPlayCache.insertLoopPlay = "101001"
        } else {
            AdLoopPlayCache.insertLoopPlay = insertLoopPlay
        }
    }
}
