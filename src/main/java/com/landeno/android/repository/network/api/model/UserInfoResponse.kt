/*
 * Holds one user's account values as plain properties. Every property is nullable and defaults to
 * null, so a missing field reads as null rather than as zero, false or an empty string.
 */
package com.landeno.android.repository.network.api.model

data class UserInfoResponse(val expire_time: String? = null,
                            val head_img_url: String? = null,
                            val id: Int? = null,
                            val is_bind_wechat: Boolean? = null,
                            val is_vip: Boolean? = null,
                            val login_type: Int? = null,
                            val mobile: String? = null,
                            val nickname: String? = null,
                            val score_count: Int? = null,
                            val token: String? = null,
                            val usable_count: Int? = null)
