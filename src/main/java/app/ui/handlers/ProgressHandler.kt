package app.ui.handlers

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ProgressBar

/** Shows the page-load progress (arg1, 0..100) on the bar; the bar goes once the page is loaded. */
class ProgressHandler(private val progressBar: ProgressBar) : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        progressBar.progress = msg.arg1
        // At 100 the bar hides. Any lower value shows it again, for example when a new load
        // starts.
        progressBar.visibility = if (msg.arg1 >= 100) View.GONE else View.VISIBLE
    }
}
