/*
 * Carries raw ad configuration strings, and save converts them into typed values in AdConfigCache.
 */
package com.caldario.android.ad.repository.model

import androidx.annotation.Keep
import com.caldario.android.ad.repository.localcache.AdConfigCache

@Keep
data class AdConfigBean(

    /**是否为黑名单用户，"1"为黑名单用户*/
    val isBlack: String?,

    /**是否开启广告开关合规，"1"为开启*/
    val isCompliant: String?,

    /**合规广告初始化开关，"1"或不传为开启*/
    val compliantAdInit: String?,

    /**业务ID，不传时存为空字符串*/
    val businessId: String?,

    /**黑名单类型，不传时存为"0"*/
    val blackType: String?
) {

    /**
     * Inside run the receiver is AdConfigCache, so bare names assign cache fields, and bean values
     * need the this@AdConfigBean qualifier.
     */
    fun save() = AdConfigCache.run {
        isBlack = this@AdConfigBean.isBlack == "1"
        isCompliant = isCompliantEnabled()

        // A missing value counts as enabled. Any present value other than "1", such as "0" or "",
        // disables it.
        compliantAdInit = if (this@AdConfigBean.compliantAdInit == null) true else this@AdConfigBean.compliantAdInit == "1"
        businessId = this@AdConfigBean.businessId ?: ""
        blackType = this@AdConfigBean.blackType ?: "0"
    }

    private fun isCompliantEnabled(): Boolean {
        return isCompliant == "1"
    }
}
