package app.di2

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the time-sync call (LoginService.getServiceAlignTime, https://time.example/currentTime) to
 * the server named by the Koin property "timeHost".
 */
class TimeHostInterceptor(private val timeHost: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only the placeholder host is rewritten; every other request passes through unchanged.
        if (request.url.host != "time.example") {
            return chain.proceed(request)
        }
        // toHttpUrl throws IllegalArgumentException for a malformed timeHost. Path and query are
        // kept; only scheme, host and port change.
        val target = timeHost.toHttpUrl()
        val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
