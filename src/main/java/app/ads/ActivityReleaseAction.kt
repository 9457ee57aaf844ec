package app.ads

import adutil.CJAdLogger
import android.app.Activity

private fun onRelease(host: Activity) {
    CJAdLogger.d("CJAdSdk.AdAutoRelease", "${host.javaClass.name} onRelease called, remove from autoReleaseMap")
    // Removing the entry stops autoReleaseMap from holding the activity after release.
    AdLoader.autoReleaseMap.remove(host)
}
