/*
 * Holds a list of notes and a total count, both nullable.
 */
package com.landeno.android.repository.network.api.model

data class NoteListResponse(
    val list: ArrayList<NoteBean>? = null,
    val total: Int? = null
)
