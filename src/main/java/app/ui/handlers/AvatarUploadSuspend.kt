/*
 * Wraps a local file as a multipart form part under the field name "file", sends it through the
 * view model's API upload call and returns that call's raw result.
 */
package app.ui.handlers

import com.landeno.rjyczj.hidden.ui.UserViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

suspend fun avatarUploadSuspend(file: File, userViewModel: UserViewModel): Any? {
   val requestFile = file.asRequestBody("multipart/form-data".toMediaType())
   val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
   return userViewModel.getApi().uploadFile(body)
}
