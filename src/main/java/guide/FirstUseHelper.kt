package guide

import androidx.fragment.app.FragmentActivity
import app.ui.handlers.ActivityLauncher

/** First-use guide: confirming it leads the user to the entry-password screen. */
class FirstUseHelper(val activity: FragmentActivity) {
    /**
     * activity is the launch context, so it must still be alive here.
     */
    fun start() {
        ActivityLauncher.startPasswordActivity(activity, true)
    }
}
