/*
 * Runs the payment from PayCoroutine on the IO dispatcher, logs the returned map, and posts a
 * ZfbPayEvent. A resultStatus of "9000" gives true with empty text. Any other status gives false
 * with the memo text.
 */
package app.ui.handlers

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.landeno.android.repository.network.api.model.PaymentOrderResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.greenrobot.eventbus.EventBus
import pay.ZfbPayEvent

class VipPayResultLambda(
    private val activity: FragmentActivity,
    private val response: PaymentOrderResponse
) {
    suspend fun CoroutineScope.process() {
        // Awaiting async at once suspends until the IO work finishes, like withContext.
        val result = async(Dispatchers.IO) {
            PayCoroutine(activity, response).pay()
        }.await()
        
        Log.e("app-alipay", result.toString())
        // A missing resultStatus becomes "", so it falls to the failure branch.
        if ("9000" == (result["resultStatus"] ?: "")) {
            EventBus.getDefault().post(ZfbPayEvent(true, ""))
        } else {
            // A missing memo is sent as empty text.
            val tips = result["memo"] ?: ""
            EventBus.getDefault().post(ZfbPayEvent(false, tips))
        }
    }
}
