package app.webclient

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.landeno.rjyczj.hidden.ui.SimpleBrowserActivity

/** The page's title goes to the viewer's title, its load progress to the progress bar. */
class ChromeClient(private val activity: SimpleBrowserActivity, private val mode: Int) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        // The title may be null and is passed on as it is.
        activity.updateTitle(title)
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // newProgress runs 0 to 100 as the WebView reports it. It goes out together with this
        // client's mode.
        SimpleBrowserActivity.sendProgressMessage(activity, mode, newProgress, 0)
    }
}
