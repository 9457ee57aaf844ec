package com.caldario.android.ad.core.feed

import app.ads.AdObject
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/** A mediation feed (native express) ad; its view is the rendered express view. */
class FeedAd(val ad: TTNativeExpressAd) : AdObject() {
    override fun getAdView() = ad.getExpressAdView()

    override fun destroy() = ad.destroy()
}
