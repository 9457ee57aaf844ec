/*
 * Runs a suspending API call on a chosen dispatcher and turns its outcome into ApiSuccess or
 * ApiError. safeRequest calls the request, hands a successful response to onSuccess in a
 * separately launched coroutine and returns the transformed data. A non-success response becomes
 * an ApiError with the response's code and msg, and anything thrown goes through handleError.
 * Gson, WxAppHolder and CoroutineScope come from Koin through DependencyResolver indices 0, 1 and
 * 2, and each is fetched once, on first use.
 */
package app.network

import android.util.Log
import app.store.WxAppHolder
import com.google.gson.Gson
import com.landeno.android.repository.network.api.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import retrofit2.HttpException
import kotlin.coroutines.CoroutineContext

class NetworkComponent:KoinComponent{

    /**
     * Koin must be started globally before any lazy dependency below is first read, or
     * GlobalContext.get() throws.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }


    private val gson: Gson by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DependencyResolver(this,0).invoke() as Gson
    }

    private val tokenRefresher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DependencyResolver(this,1).invoke() as WxAppHolder
    }

    private val scope by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DependencyResolver(this,2).invoke() as CoroutineScope
    }

    /**
     * A 403 clears tokenRefresher and gives code -100. Any other HTTP error tries the body's code
     * and msg. Any other throwable maps to -100 with its message.
     */
    private suspend fun handleError(e: Throwable): ApiResult<Nothing> {

        Log.e("Network", e.message, e)
        return when (e) {
            is HttpException -> {
                if (e.code() == 403) {
                    tokenRefresher.clear()
                    ApiError(ApiException(-100, e.message))
                } else {
                    // For example, a body that parses to code 5001 gives ApiException(5001, msg).
                    // A missing body, a parse failure or a null parse result all fall back to
                    // -100.
                    e.response()?.errorBody()?.let {

                        // 实现错误解析逻辑
                        runCatching {
                            gson.fromJson(
                                it.charStream(),
                                ApiResponse::class.java
                            )
                        }.getOrNull()?.let { resultError ->
                            ApiError(ApiException(resultError.code, resultError.msg))
                        } ?: ApiError(ApiException(-100, e.message))
                    } ?: ApiError(ApiException(-100, e.message))
                }

            }
            else -> ApiError(ApiException(-100, e.message))
        }
    }


    /**
     * 安全网络请求包装器
     */
    suspend fun <T> safeRequest(
        request: suspend () -> ApiResponse<*>,
        onSuccess: suspend (ApiResponse<*>) -> Unit = { },
        transform: ((Any?) -> T?),
        context: CoroutineContext = Dispatchers.IO
    ): ApiResult<T?> = withContext(context) {
        try {
            val response = request()
            if (response.isSuccessful()) {

                // onSuccess runs in the injected scope rather than this withContext, so
                // safeRequest returns without waiting for it. A failure inside onSuccess does not
                // turn the result into an ApiError.
                scope.launch {
                    onSuccess(response)
                }
                // response.data may be null, and a null from transform is returned as
                // ApiSuccess(null). If transform throws, handleError maps the error to -100.
                ApiSuccess(
                    transform.invoke(response.data)
                )
            } else {
                ApiError(ApiException(response.code, response.msg))
            }
        } catch (e: Throwable) {
            handleError(e)
        }
    }

}
