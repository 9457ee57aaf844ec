/*
 * Wraps the VipListBean entries. The list itself is null when absent, not empty.
 */
package com.landeno.android.repository.network.api.model

import java.util.ArrayList

data class VipListResponse(val list: ArrayList<VipListBean>? = null)
