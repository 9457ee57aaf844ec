package app.ui.handlers

import android.text.Editable
import android.text.TextWatcher
import com.landeno.rjyczj.hidden.ui.FeedbackActivity

/** The submit button takes a click only while the feedback text is not empty. */
class FeedbackTextWatcher(private val activity: FeedbackActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Whitespace-only text still enables the button; only empty or null text disables it.
        activity.binding.mustSubmitAny.isEnabled = !s.isNullOrEmpty()
    }
}
