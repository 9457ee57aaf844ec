package app.ui.handlers

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.actions.ActionLambda
import app.network.ApiError
import app.network.ApiSuccess
import app.util.showToast
import com.landeno.rjyczj.hidden.ui.AddNoteActivity
import com.landeno.rjyczj.hidden.ui.UserViewModel
import com.landeno.rjyczj.hidden.ui.addNote
import kotlinx.coroutines.launch

/** AddNoteActivity's clicks: 0 picks the picture, 1 saves the note (/note/create), 2 goes back. */
class AddNoteClickListener(
    private val activity: AddNoteActivity,
    private val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> ActionLambda(activity, 5).invoke()
            1 -> {
                val text = activity.binding.etContent.text.toString()
                // A blank note, whitespace only included, is refused before any request is made.
                if (text.isBlank()) {
                    activity.showToast("请输入便签内容")
                    return
                }
                val viewModel = activity.viewModel.value as UserViewModel
                // activity.content holds the uploaded picture's url ("" when none was picked).
                activity.lifecycleScope.launch {
                    // Runs in the activity's lifecycle scope, so the request is cancelled if the
                    // screen is destroyed first. Only success finishes the screen; an error keeps
                    // the text for a retry.
                    when (val result = viewModel.addNote(text, activity.content)) {
                        is ApiSuccess<*> -> {
                            activity.showToast("添加成功")
                            activity.finish()
                        }
                        is ApiError -> activity.showToast(result.error.message)
                    }
                }
            }
            else -> activity.finish()
        }
    }
}
