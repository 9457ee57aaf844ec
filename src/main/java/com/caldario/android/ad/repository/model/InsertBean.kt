/*
 * Holds one item's display data parsed from JSON by Gson, and can also be passed through a Parcel.
 * Every property except title and intro has a snake_case key, and three optional URLs default to
 * null. writeToParcel writes all seventeen properties as strings, and the Parcel constructor reads
 * them back in that same order. CREATOR hands that constructor to the platform when unparcelling.
 * layoutRes and isVideo are worked out on each read from templateId and videoUrl.
 */
package com.caldario.android.ad.repository.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.annotation.LayoutRes

import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class InsertBean(
    @JsonKey("video_url")
    var videoUrl: String?,
    @JsonKey("jump_type")
    var jumpType: String?,
    @JsonKey("jump_url")
    var jumpUrl: String?,
    @JsonKey("top_url")
    var topUrl: String?,
    @JsonKey("down_url")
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
    @JsonKey("deeplink_url")
    var deeplinkUrl: String? = null,
    @JsonKey("skip_h5_url")
    var skipH5Url: String? = null,
    @JsonKey("feedback_h5_url")
    var feedbackH5Url: String? = null,
) : Parcelable {
    /**
     * Reads seventeen strings by position in declaration order, which must match writeToParcel
     * step for step. Adding, removing or reordering a field on one side only shifts every later
     * value into the wrong property. Any read may return null, which every parameter accepts, and
     * the three defaulted URLs take the parcel's values instead of their null defaults.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    /**
     * templateId "9", "10" and "11" each select their own layout; null, empty or any other value,
     * for example "2", uses the else layout. It is not part of equals, hashCode or copy.
     */
    @get:LayoutRes
    val layoutRes: Int
        get() = when (templateId) {
            "9" -> 2131493199
            "10" -> 2131493200
            "11" -> 2131493201
            else -> 2131493198
        }

    /**
     * 是否是视频类型
     */
    val isVideo: Boolean
        get() = !videoUrl.isNullOrEmpty()

    override fun toString(): String {
        return "InsertBean(videoUrl=$videoUrl, jumpType=$jumpType, jumpUrl=$jumpUrl, topUrl=$topUrl, bottomUrl=$bottomUrl, " +
                "title=$title, intro=$intro, " +
                "templateId=$templateId, logoUrl=$logoUrl, buttonText=$buttonText, " +
                "buttonTextColor=$buttonTextColor, buttonColor=$buttonColor, buttonBorderColor=$buttonBorderColor, " +
                "adPlatform=$adPlatform)"
    }

    /**
     * Write order is the contract with the Parcel constructor. Null fields are written as null
     * strings, so they come back null rather than empty.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoUrl)
        parcel.writeString(jumpType)
        parcel.writeString(jumpUrl)
        parcel.writeString(topUrl)
        parcel.writeString(bottomUrl)
        parcel.writeString(title)
        parcel.writeString(intro)
        parcel.writeString(templateId)
        parcel.writeString(logoUrl)
        parcel.writeString(buttonText)
        parcel.writeString(buttonTextColor)
        parcel.writeString(buttonColor)
        parcel.writeString(buttonBorderColor)
        parcel.writeString(adPlatform)
        parcel.writeString(deeplinkUrl)
        parcel.writeString(skipH5Url)
        parcel.writeString(feedbackH5Url)
    }

    /**
     * Returns 0 because only strings go into the parcel, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The same four string values as in FeedBean, kept separately on this class.
     */
    companion object {
        const val ADN_CSJ = "1" // 穿山甲
        const val ADN_GDT = "3" // 广点通
        const val ADN_BAIDU = "5" // 百度
        const val ADN_KS = "7" // 快手

        @JvmField
        val CREATOR = object : Parcelable.Creator<InsertBean> {
            override fun createFromParcel(parcel: Parcel) = InsertBean(parcel)

            // Returns an array of nulls of the requested size, which the caller fills when reading
            // typed arrays.
            override fun newArray(size: Int) = arrayOfNulls<InsertBean>(size)
        }
    }
}
