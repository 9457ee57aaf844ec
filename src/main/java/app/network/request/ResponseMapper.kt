package app.network.request

import com.landeno.android.repository.network.api.model.ArticleListResponse
import com.landeno.android.repository.network.api.model.CreateOrderResponse
import com.landeno.android.repository.network.api.model.NoteListResponse
import com.landeno.android.repository.network.api.model.PaymentOrderResponse
import com.landeno.android.repository.network.api.model.UserAssetInfoResponse
import com.landeno.android.repository.network.api.model.UserInfoResponse
import com.landeno.android.repository.network.api.model.VipListResponse

/**
 * index picks the branch in invoke; only 0 through 11 have a cast, and any other value yields
 * Unit.
 */
class ResponseMapper(val index: Int) : (Any?) -> Any? {

    /**
     * Each cast returns the same object unchanged; a null or mismatched value makes the cast throw
     * instead of passing through.
     */
    override fun invoke(msgResponse: Any?): Any? {
        return when (index) {
            0 -> msgResponse as NoteListResponse
            1 -> msgResponse as CreateOrderResponse
            // Index 2 still checks the type but discards the value and returns Unit.
            2 -> {
                msgResponse as UserInfoResponse
                Unit
            }
            3 -> msgResponse as UserInfoResponse
            4 -> msgResponse as UserInfoResponse
            5 -> msgResponse as UserInfoResponse
            6 -> msgResponse as ArticleListResponse
            7 -> msgResponse as NoteListResponse
            8 -> msgResponse as String
            9 -> msgResponse as UserAssetInfoResponse
            10 -> msgResponse as VipListResponse
            11 -> msgResponse as PaymentOrderResponse
            else -> Unit
        }
    }

    /**
     * Shared instances, one per index; DEFAULT uses 12, which falls to the else branch and returns
     * Unit without looking at its input.
     */
    companion object {
        val noteListFirstMapper = ResponseMapper(0)
        val createOrderMapper = ResponseMapper(1)
        val userInfoFirstMapper = ResponseMapper(2)
        val userInfoSecondMapper = ResponseMapper(3)
        val userInfoThirdMapper = ResponseMapper(4)
        val userInfoFourthMapper = ResponseMapper(5)
        val articleListMapper = ResponseMapper(6)
        val noteListSecondMapper = ResponseMapper(7)
        val SERVER_TIME = ResponseMapper(8)
        val userAssetInfoMapper = ResponseMapper(9)
        val vipListMapper = ResponseMapper(10)
        val paymentOrderMapper = ResponseMapper(11)
        val DEFAULT = ResponseMapper(12)
    }
}
