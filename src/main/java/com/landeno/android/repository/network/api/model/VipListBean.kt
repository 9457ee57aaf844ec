/*
 * Describes one entry of a VipListResponse list, with asset_info nested as a VipAssetInfoBean.
 */
package com.landeno.android.repository.network.api.model

/**
 * Amounts stay String and the is_ flags stay Int, not Boolean. Every field may be null.
 */
data class VipListBean(val amount: String? = null, val asset_info: VipAssetInfoBean? = null,
                       val cross_amount: String? = null, val id: Int? = null,
                       val intro: String? = null, val is_recommend: Int? = null,
                       val is_renew: Int? = null, val pay_remain: Int? = null,
                       val pay_remain_unit: String? = null, val pay_type: Int? = null,
                       val title: String? = null, val intro2: String? = null)
