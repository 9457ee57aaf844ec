package k3

import app.network.ApiError
import app.network.ApiException
import app.network.ApiResult
import app.network.ApiSuccess
import com.caldario.android.ad.network.ApiResponse

/** One report to the ad server: sends its fields through the report client. */
fun interface AdRequest<P> {
    suspend fun send(payload: P): Any?
}

/** Runs one ad-server report; the server's answer becomes an ApiResult (success on code 0/200). */
object AdRequestRunner {
    suspend fun <P> execute(request: AdRequest<P>, payload: P): ApiResult<Any?> {
        // The cast throws when send returns null or anything but an ApiResponse; nothing here
        // catches it.
        val response = request.send(payload) as ApiResponse<*>
        return if (response.isSuccessful()) ApiSuccess(response.data) else ApiError(ApiException(response.code, response.msg))
    }
}
