/*
 * Holds one article's content, id, title and URL list, each nullable and defaulting to null.
 */
package com.landeno.android.repository.network.api.model

data class ArticleBean(
    val content: String? = null,
    val id: Int? = null,
    val title: String? = null,
    val urls: ArrayList<String>? = null
)
