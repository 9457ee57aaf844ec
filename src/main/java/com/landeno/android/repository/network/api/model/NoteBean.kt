/*
 * Holds one note; unlike ArticleBean, its urls field is a single String, not a list.
 */
package com.landeno.android.repository.network.api.model

data class NoteBean(
    val content: String? = null,
    val id: Int? = null,
    val created_time: String? = null,
    val urls: String? = null
)
