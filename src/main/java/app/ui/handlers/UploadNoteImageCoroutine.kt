/*
 * Uploads a note picture on the IO dispatcher. On success it stores the returned URL in the
 * activity's content and loads it into ivPicture with Glide, and on ApiError it shows the error
 * message as a toast.
 */
package app.ui.handlers

import com.bumptech.glide.Glide
import com.landeno.android.repository.network.api.model.UploadMedicinePictureResponse
import com.landeno.rjyczj.hidden.ui.AddNoteActivity
import com.landeno.rjyczj.hidden.ui.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiError
import app.network.ApiSuccess
import app.util.showToast
import java.io.File

suspend fun uploadNoteImageCoroutine(activity: AddNoteActivity, file: File) {
    val viewModel = activity.viewModel.value as UserViewModel
    val result = withContext(Dispatchers.IO) { avatarUploadSuspend(file, viewModel) }
    if (result is ApiSuccess<*>) {
        val url = (result.data as UploadMedicinePictureResponse).url.toString()
        // content is set first because Glide then loads from it.
        activity.content = url
        Glide.with(activity).load(activity.content).into(activity.binding.ivPicture)
    } else if (result is ApiError) {
        activity.showToast(result.error.message)
    }
}
