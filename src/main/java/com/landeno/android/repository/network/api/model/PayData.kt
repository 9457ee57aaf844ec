/*
 * Carries one nullable payment string, applyPayStr, which defaults to null.
 */
package com.landeno.android.repository.network.api.model

data class PayData(
    val applyPayStr: String? = null
)
