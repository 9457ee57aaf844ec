package com.landeno.android.repository.network.api.model

/**
 * /order/purchase: the order and what the pay SDK needs to start paying it (pay_data); paid tells
 * whether the server has seen the payment.
 */
data class PaymentOrderResponse(val order_no: String? = null,
                                val pay_type: String? = null,
                                val paid: Boolean? = null,
                                val pay_data: PayData? = null)
