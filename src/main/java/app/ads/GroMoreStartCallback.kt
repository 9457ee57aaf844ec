package app.ads

import app.dialog.AdLog
import com.bytedance.sdk.openadsdk.TTAdSdk

/** Marks the ad SDK ready once GroMore has started. */
class GroMoreStartCallback : TTAdSdk.Callback {
    override fun success() {
        AdLog.i("CJAdSdk.Init", "GroMore start success.")
        // Only success moves initScope to InitDone. A failure just logs and leaves it as it was.
        AdSdkInitializer.initScope.value = InitDone
    }

    override fun fail(code: Int, msg: String?) {
        AdLog.error("CJAdSdk.Init", "GroMore start fail $code $msg")
    }
}
