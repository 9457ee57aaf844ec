/*
 * Wraps a status code, a message and a typed data payload.
 */
package com.landeno.android.repository.network.api

data class ApiResponse<T>(
    val code: Int,
    val msg: String,
    val data: T
) {
    /**
     * Codes 0 and 200 both count as success.
     */
    fun isSuccessful(): Boolean = code == 0 || code == 200
}
