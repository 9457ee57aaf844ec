package com.landeno.android.repository.network.api.model

/**
 * The VIP plan an order was created for.
 */
data class ProductInfo(val id: Int? = null, val title: String? = null, val amount: String? = null)
