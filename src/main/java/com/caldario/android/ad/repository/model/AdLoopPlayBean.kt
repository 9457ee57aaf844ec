package com.caldario.android.ad.repository.model

import androidx.annotation.Keep
import json.JsonKey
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
     * Each empty rule falls back to the same "101001" default, so the cache never stores an empty
     * rule string.
     */
    fun save() {
        if (videoLoopPlay.isEmpty()) {
            AdLoopPlayCache.setVideoLoopPlay("101001")
        } else {
            AdLoopPlayCache.setVideoLoopPlay(videoLoopPlay)
        }
        if (feedLoopPlay.isEmpty()) {
            AdLoopPlayCache.setFeedLoopPlay("101001")
        } else {
            AdLoopPlayCache.setFeedLoopPlay(feedLoopPlay)
        }
        if (splashLoopPlay.isEmpty()) {
            AdLoopPlayCache.setSplashLoopPlay("101001")
        } else {
            AdLoopPlayCache.setSplashLoopPlay(splashLoopPlay)
        }
        if (insertLoopPlay.isEmpty()) {
            AdLoopPlayCache.setInsertLoopPlay("101001")
        } else {
            AdLoopPlayCache.setInsertLoopPlay(insertLoopPlay)
        }
    }
}
