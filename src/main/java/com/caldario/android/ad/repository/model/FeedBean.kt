/*
 * Holds one item's display data (URLs, texts, button colours, a template id and an ad_network
 * value) parsed from JSON by Gson. The last seven properties take snake_case keys through
 * @SerializedName, imported as JsonKey, while the first seven fall back to Gson's field naming
 * policy. All properties are nullable vars, and the layout to inflate is worked out from
 * templateId on every read rather than stored.
 */
package com.caldario.android.ad.repository.model

import androidx.annotation.Keep
import androidx.annotation.LayoutRes

import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class FeedBean(
    var url: String?,
    var jumpType: String?,
    var jumpUrl: String?,
    var topUrl: String?,
    var bottomUrl: String?,
    var title: String?,
    var intro: String?,
    @JsonKey("template_id")
    var templateId: String?,
    @JsonKey("logo_url")
    var logoUrl: String?,
    @JsonKey("button_text")
    var buttonText: String?,
    @JsonKey("button_text_color")
    var buttonTextColor: String?,
    @JsonKey("button_color")
    var buttonColor: String?,
    @JsonKey("button_border_color")
    var buttonBorderColor: String?,
    @JsonKey("ad_network")
    var adPlatform: String?,
) {

    /**
     * templateId "2" through "7" each select their own layout; null, empty or any other string,
     * such as "1" or "8", falls to the else layout. Being declared in the body, it takes no part
     * in equals, hashCode or copy.
     */
    @get:LayoutRes
    val layoutRes: Int
        get() = when (templateId) {
            "2" -> 2131493192
            "3" -> 2131493193
            "4" -> 2131493194
            "5" -> 2131493195
            "6" -> 2131493196
            "7" -> 2131493197
            else -> 2131493191
        }

    override fun toString(): String {
        return "FeedBean(url=$url, jumpType=$jumpType, jumpUrl=$jumpUrl, topUrl=$topUrl, bottomUrl=$bottomUrl, " +
                "title=$title, intro=$intro, " +
                "templateId=$templateId, logoUrl=$logoUrl, buttonText=$buttonText, " +
                "buttonTextColor=$buttonTextColor, buttonColor=$buttonColor, buttonBorderColor=$buttonBorderColor, " +
                "adPlatform=$adPlatform)"
    }

    /**
     * Declared as strings, matching the String type of adPlatform, and holding the same four
     * values as InsertBean's constants.
     */
    companion object {
        const val ADN_CSJ = "1" // 穿山甲
        const val ADN_GDT = "3" // 广点通
        const val ADN_BAIDU = "5" // 百度
        const val ADN_KS = "7" // 快手
    }
}
