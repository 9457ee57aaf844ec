package util

import android.util.Log
import android.view.View
import android.view.ViewGroup

object AdViewUtils {
    /**
     * Does nothing when the view has no parent, or its parent is not a ViewGroup.
     */
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}

/** Log lines under the tag set last. */
object Logs {
    private var tag = "CJAdSdk"

    fun tag(tag: String) {
        this.tag = tag
    }

    fun error(e: Throwable) {
        Log.e(tag, e.message, e)
    }
}
