/*
 * Rewrites outgoing POST requests whose body is a form. Each form field is collected into a map
 * together with the token, version, device, channel and app parameters. The map is serialized with
 * the Gson from Koin and sent as a JSON body, and the token is also added as a header. Other
 * methods and non-form bodies pass through unchanged.
 */
package app.di2

import android.os.Build
import android.util.Log
import app.channel.ChannelProvider
import com.caldario.android.ad.repository.localcache.AdLocalCache
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.koin.core.scope.Scope

/**
 * Re-sends POST form requests as a JSON body that also carries the common parameters.
 */
internal class SignedFormInterceptor(private val koinScope: Scope) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val koin = koinScope
        var request = chain.request()
        val req = request.url.toString()
        if (request.method == "POST") {
            val body = request.body
            if (body != null && body is FormBody) {
                // requestKey goes to every putParam call and is null when the property is unset.
                val requestKey = koin.getPropertyOrNull<String>("requestKey")
                val tokenKey = koin.getPropertyOrNull<String>("tokenKey")
                val linkedHashMap = HashMap<String, String>()
                for (i in 0 until body.size) {
                    NetworkModules.putParam(linkedHashMap, body.encodedName(i), body.value(i), requestKey)
                }
                // runBlocking holds the OkHttp thread until the token lookup returns. A null or
                // blank token adds neither the parameter nor the header.
                val token = runBlocking(EmptyCoroutineContext) { FetchTokenAction(koin)(this) }

                if (!token.isNullOrBlank()) {
                    NetworkModules.putParam(linkedHashMap, "token", token, requestKey)
                }
                NetworkModules.putParam(linkedHashMap, "version", "1.0.0", requestKey)
                val model = Build.MODEL
                NetworkModules.putParam(linkedHashMap, "model", model, requestKey)
                val channelProvider = koin.get<ChannelProvider>()
                // The channel parameter is a fixed string. realChannel comes from the
                // ChannelProvider, which is cast to AdLoadService and throws if another type is
                // bound.
                NetworkModules.putParam(linkedHashMap, "channel", "003", requestKey)
                NetworkModules.putParam(
                    linkedHashMap,
                    "realChannel", (channelProvider as AdLoadService).realChannel(),
                    requestKey
                )
                // getProperty without a default throws when appClient or projectId is missing,
                // unlike the nullable lookups above.
                NetworkModules.putParam(linkedHashMap, "appClient", koin.getProperty<String>("appClient"), requestKey)
                NetworkModules.putParam(linkedHashMap, "projectId", koin.getProperty<String>("projectId"), requestKey)
                // FetchConfigAction resolves the device id provider afresh, so every rewritten
                // request runs this lookup.
                NetworkModules.putParam(
                    linkedHashMap,
                    "deviceId",
                    runBlocking(EmptyCoroutineContext) { FetchConfigAction(koin)(this) },
                    requestKey
                )
                NetworkModules.putParam(linkedHashMap, "oaid", AdLocalCache.oaid, requestKey)
                val json = koin.get<Gson>().toJson(linkedHashMap)
                Log.e("testrequestUrl:", req)
                val create = json.toRequestBody("application/json;charset=utf-8".toMediaType())
                val builder = request.newBuilder()
                if (!token.isNullOrBlank()) {
                    //body 中加了 token参数，headers中也同样加一份
                    builder.addHeader("token", token)
                }
                // post replaces the form body with the JSON body, which changes the content type.
                request = builder.post(create).build()
            }
        }
        return chain.proceed(request)
    }
}
