package app.ui.handlers

import app.network.request.ApiRepository
import com.landeno.rjyczj.hidden.ui.UserViewModel

internal class UserSettingSaver(
    private val model: UserViewModel,
    private val key: String,
    private val value: String
) {
    suspend fun save(): Any? {
        val apiResult = model.getApi()
        val apiRepository = apiResult as ApiRepository
        // Starts paying order [key] with pay type [value]; the response is mapped with paymentOrderMapper.
        return apiRepository.paymentOrder(key, value)
    }
}
