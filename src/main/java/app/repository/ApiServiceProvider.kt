package app.repository

import app.network.ApiError
import app.network.ApiException
import app.network.ApiResult
import app.network.ApiSuccess
import com.caldario.android.ad.network.ApiResponse
import com.caldario.android.ad.repository.model.AdConfigBean
import com.caldario.android.ad.repository.model.AdLoopPlayBean
import com.caldario.android.ad.repository.model.FeedBean
import com.caldario.android.ad.repository.model.InsertBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.core.context.GlobalContext
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * Client of the ad server (the app's server, Koin property "host"): ad config, loop-play rules,
 * local ads and the ad reports. Every call is a form POST answered by [ApiResponse]; a transport
 * error comes back as code -1, an answer without data as a failure with the server's code.
 */
class AdServerApi(private val host: String) {
    /**
     * Connecting gives up after 10 s and each read after 30 s; either failure lands in post's
     * catch as code -1.
     */
    private val client = OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()
    private val gson = Gson()

    /**
     * Runs on the IO dispatcher, so it may be called from the main thread. An Exception never
     * escapes: a failed call, a non-2xx status, an empty body or unparsable JSON all come back as
     * an ApiResponse with null data.
     */
    suspend fun <T> post(path: String, fields: Map<String, String>, type: Type): ApiResponse<T?> =
        withContext(Dispatchers.IO) {
            try {
                val body = FormBody.Builder().apply { fields.forEach { (k, v) -> add(k, v) } }.build()
                val request = Request.Builder().url(host.trimEnd('/') + path).post(body).build()
                client.newCall(request).execute().use { response ->
                    val text = response.body?.string().orEmpty()
                    // An empty body is not handed to Gson, which would return null for it; the
                    // HTTP code and message stand in for the server's.
                    if (!response.isSuccessful || text.isEmpty()) ApiResponse(response.code, response.message, null)
                    else gson.fromJson<ApiResponse<T?>>(text, TypeToken.getParameterized(ApiResponse::class.java, type).type)
                }
            } catch (e: Exception) {
                ApiResponse(-1, e.toString(), null)
            }
        }

    /**
     * Success needs both a successful code and non-null data; anything else becomes ApiError with
     * the response's code and msg, -1 for a transport error.
     */
    suspend fun <T : Any> request(path: String, fields: Map<String, String>, type: Class<T>): ApiResult<T> {
        val response = post<T>(path, fields, type)
        val data = response.data
        return if (response.isSuccessful() && data != null) ApiSuccess(data) else ApiError(ApiException(response.code, response.msg))
    }

    /** Ad config of this device ("1" = blacklisted …); a good answer is saved to AdConfigCache. */
    suspend fun loadAdConfig(oaid: String = ""): ApiResult<AdConfigBean> =
        request("/ad/config", mapOf("oaid" to oaid), AdConfigBean::class.java).also {
            // Only a success is saved, so a failed call keeps the last good config.
            if (it is ApiSuccess) it.data.save()
        }

    /** Loop-play rules of the local ads, saved to AdLoopPlayCache. */
    suspend fun loadAdLoopConfig(): ApiResult<AdLoopPlayBean> =
        request("/ad/loop-config", emptyMap(), AdLoopPlayBean::class.java).also {
            if (it is ApiSuccess) it.data.save()
        }

    suspend fun fetchRandomInsertAd(): ApiResult<InsertBean> = request("/ad/insert/random", emptyMap(), InsertBean::class.java)

    suspend fun randomFeed(): ApiResult<FeedBean> = request("/ad/feed/random", emptyMap(), FeedBean::class.java)
}

object ApiServiceProvider {
    fun get(): AdServerApi = AdServerApi(GlobalContext.getOrNull()?.getProperty<String>("host") ?: "http://127.0.0.1/")
}
