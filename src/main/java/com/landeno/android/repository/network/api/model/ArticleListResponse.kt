/*
 * Holds a list of articles and a total count, both nullable.
 */
package com.landeno.android.repository.network.api.model

data class ArticleListResponse(
    val list: ArrayList<ArticleBean>? = null,
    val total: Int? = null
)
