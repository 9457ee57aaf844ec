package app.ads

import app.dialog.AdLog
import android.app.Activity

internal fun onRelease(host: Activity) {
    AdLog.d("CJAdSdk.AdAutoRelease", "${host.javaClass.name} onRelease called, remove from autoReleaseMap")
    // Removing the entry stops autoReleaseMap from holding the activity after release.
    AdLoader.autoReleaseMap.remove(host)
}
