package com.landeno.android.repository.network.api.model

/**
 * /upload: where the uploaded file can be read back.
 */
data class UploadMedicinePictureResponse(val url: String? = null)
