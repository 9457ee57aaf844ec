package app.ui.handlers

import app.network.ApiError
import app.network.ApiSuccess
import app.util2.ToastUtils
import com.landeno.android.repository.network.api.model.VipListResponse
import com.landeno.rjyczj.hidden.ui.VipActivity
import com.landeno.rjyczj.hidden.ui.vipList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Lists the plans of /order/vip-index after the rows already there (the one-day trial row, counted
 * by [finished]); the first plan from the server is selected.
 */
suspend fun vipListLoader(activity: VipActivity, finished: Ref.IntRef) {
    // The view model call runs on the IO dispatcher; the adapter is touched only after withContext
    // returns to the caller's dispatcher.
    val result = withContext(Dispatchers.IO) { activity.userViewModel.vipList() }
    if (result is ApiSuccess) {
        val plans = (result.data as VipListResponse).list ?: arrayListOf()
        activity.adapter.data.addAll(plans)
        // Plans start at index finished.element, after the existing rows. With no plans nothing is
        // selected (-1).
        activity.adapter.selectedPosition = if (plans.isEmpty()) -1 else finished.element
        activity.adapter.notifyDataSetChanged()
    } else if (result is ApiError) {
        ToastUtils.show(activity, result.error.message ?: "加载失败")
    }
}
