/*
 * Holds a reply's code, message and typed payload; a code of 0 or 200 counts as success.
 */
package com.caldario.android.ad.network

import androidx.annotation.Keep

/**
 * 通用接口响应
 */
@Keep
data class ApiResponse<T>(
    val code: Int,
    val msg: String,
    val data: T,
) {
    fun isSuccessful(): Boolean {
        return code == 0 || code == 200
    }
}
