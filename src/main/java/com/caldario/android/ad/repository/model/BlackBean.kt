/*
 * Wraps the nullable blacklist flag string in a single-field data object.
 */
package com.caldario.android.ad.repository.model

import androidx.annotation.Keep

@Keep
data class BlackBean(
    /**是否为黑名单用户*/
    val isBlack: String?
)
