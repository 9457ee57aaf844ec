package com.landeno.android.repository.network.api.model

/**
 * /customer/asset: the user's VIP asset (ever VIP, due time).
 */
data class UserAssetInfoResponse(val vip: VipAssetInfoBean? = null)
