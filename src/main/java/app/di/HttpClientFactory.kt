/*
 * Koin definition that resolves a fresh OkHttp builder and builds a client from it.
 */
package app.di

import okhttp3.OkHttpClient
import org.koin.core.definition.Definition

internal object HttpClientFactory {

    val clientFactory: Definition<OkHttpClient> = {
        get<OkHttpClient.Builder>()
            .build()
    }
}
