/*
 * Holds expire_time and is_ever_vip, both null by default, nested inside VipListBean.
 */
package com.landeno.android.repository.network.api.model

data class VipAssetInfoBean(val expire_time: String? = null,
                            val is_ever_vip: Int? = null)
