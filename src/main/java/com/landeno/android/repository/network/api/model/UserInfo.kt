package com.landeno.android.repository.network.api.model

/**
 * The signed-in user as the app keeps it in memory (UserSession.userInfo), read back from the user
 * DataStore. Field names follow UserInfoResponse; login_type tells how the account signed in.
 */
data class UserInfo(val expire_time: String? = null,
                    val head_img_url: String? = null,
                    val id: Int? = null,
                    val is_bind_wechat: Boolean? = null,
                    val is_vip: Boolean? = null,
                    val login_type: Int? = null,
                    val mobile: String? = null,
                    val nickname: String? = null,
                    val score_count: Int? = null,
                    val token: String? = null,
                    val usable_count: Int? = null) {

    /**
     * A null login_type fails all three checks.
     */
    fun isTouristLogin(): Boolean = login_type == LOGIN_TOURIST

    fun isMobileLogin(): Boolean = login_type == LOGIN_MOBILE

    fun isWechatLogin(): Boolean = login_type == LOGIN_WECHAT

    companion object {
        /**
         * These must equal the login_type numbers the stored data carries. Any other value matches
         * no login kind.
         */
        const val LOGIN_TOURIST = 1
        const val LOGIN_MOBILE = 2
        const val LOGIN_WECHAT = 3
    }
}
