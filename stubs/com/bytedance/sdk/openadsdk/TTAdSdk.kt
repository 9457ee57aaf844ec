// Stand-in for the Pangle/CSJ ad SDK with GroMore mediation (com.pangle.cn:ads-sdk-pro, served only from the
// vendor's repository): TTAdSdk init/start, the ad loader and its ads, with only the members the app calls.
// Every load succeeds with a plain placeholder ad view and calls back on the main thread.
package com.bytedance.sdk.openadsdk

import android.content.Context

object TTAdSdk {
    private var initialized = false
    private var started = false

    interface Callback {
        fun success()
        fun fail(code: Int, msg: String?)
    }

    @JvmStatic
    fun init(context: Context, config: TTAdConfig) {
        initialized = true
    }

    @JvmStatic
    fun start(callback: Callback) {
        started = initialized
        if (started) StandIn.post { callback.success() } else StandIn.post { callback.fail(4000, "sdk not init") }
    }

    @JvmStatic
    fun isSdkReady(): Boolean = started

    @JvmStatic
    fun getAdManager(): TTAdManager = TTAdManager
}

object TTAdManager {
    fun createAdNative(context: Context): TTAdNative = TTAdNative(context)
}

/** Custom privacy controller of the SDK; the app subclasses it. */
abstract class TTCustomController {
    open fun isCanUseLocation(): Boolean = true
    open fun isCanUsePhoneState(): Boolean = true
    open fun isCanUseWifiState(): Boolean = true
    open fun isCanUseAndroidId(): Boolean = true
    open fun getDevOaid(): String? = null
}

class TTAdConfig private constructor(val appId: String?, val appName: String?) {
    class Builder {
        private var appId: String? = null
        private var appName: String? = null
        fun appId(id: String?) = apply { appId = id }
        fun appName(name: String?) = apply { appName = name }
        fun debug(debug: Boolean) = this
        fun useMediation(use: Boolean) = this
        fun directDownloadNetworkType(vararg types: Int) = this
        fun titleBarTheme(theme: Int) = this
        fun customController(controller: TTCustomController) = this
        fun allowShowNotify(allow: Boolean) = this
        fun setMediationConfig(config: com.bytedance.sdk.openadsdk.mediation.init.MediationConfig) = this
        fun build() = TTAdConfig(appId, appName)
    }
}

/** Ad slot: the code id names the placement. */
class AdSlot private constructor(val codeId: String, val width: Int, val height: Int) {
    class Builder {
        private var codeId = ""
        private var width = 0
        private var height = 0
        fun setCodeId(id: String) = apply { codeId = id }
        fun setExpressViewAcceptedSize(w: Float, h: Float) = apply { width = w.toInt(); height = h.toInt() }
        fun setImageAcceptedSize(w: Int, h: Int) = apply { width = w; height = h }
        fun build() = AdSlot(codeId, width, height)
    }
}
