package app.ui.handlers

import android.webkit.WebView
import app.util.ViewUtils
import com.landeno.rjyczj.hidden.ui.SimpleBrowserActivity
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient

/** Pages open inside the viewer; the loading view goes once a page has loaded. */
class BrowserWebViewClient(private val activity: SimpleBrowserActivity) : QMUIWebViewClient(false, true) {
    override fun onPageFinished(view: WebView, url: String?) {
        // super runs first, so QMUI's handling is done before the loading view goes.
        super.onPageFinished(view, url)
        ViewUtils.hide(activity.binding.loadingView)
    }
}
