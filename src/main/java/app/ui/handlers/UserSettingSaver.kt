package app.ui.handlers

import app.network.NetworkComponent
import app.network.request.ApiRepository
import app.network.request.ResponseMapper
import app.network.request.SettingRequest
import com.landeno.rjyczj.hidden.ui.UserViewModel

internal class UserSettingSaver(
    private val model: UserViewModel,
    private val key: String,
    private val value: String
) {
    suspend fun save(): Any? {
        val apiResult = model.getApi()
        val apiRepository = apiResult as ApiRepository
        // Sends the key and value pair, and the response is mapped with paymentOrderMapper.
        return NetworkComponent.safeRequest(
            call = apiRepository.getService(),
            factory = SettingRequest(key, value, apiRepository, null),
            client = null,
            mapper = ResponseMapper.paymentOrderMapper
        )
    }
}
