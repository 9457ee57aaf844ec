/*
 * Builds a Koin definition for a preconfigured OkHttp builder with fixed timeouts, a connection
 * pool, every registered Interceptor and then a logging network interceptor.
 */
package app.di

import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.definition.Definition
import java.util.concurrent.TimeUnit

internal object HttpClientBuilderFactory {

    /**
     * NetworkModule binds this as a factory, so each resolution creates a fresh builder with its
     * own pool of up to 10 idle connections kept five minutes.
     */
    val clientBuilderFactory: Definition<OkHttpClient.Builder> = {
        val interceptors: List<Interceptor> = getAll()

        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .connectionPool(
                ConnectionPool(10, 5, TimeUnit.MINUTES)
            ).apply {
                interceptors.forEach {
                    addInterceptor(it)
                }
                // Network interceptor added after all registered interceptors
                HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT).apply {
                    // Level NONE means this interceptor logs nothing.
                    level = HttpLoggingInterceptor.Level.NONE
                }.run {
                    addNetworkInterceptor(this)
                }
            }
    }
}
