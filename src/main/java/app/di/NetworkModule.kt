/*
 * Registers the networking graph in Koin, where Gson, NetworkComponent and the converter factory
 * are shared singletons, while the OkHttp builder, the client and Retrofit are factories rebuilt
 * on every resolution.
 */
package app.di

import app.network.NetworkComponent
import app.network.converter.KeyedGsonConverterFactory
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.dsl.ModuleDeclaration
import retrofit2.Retrofit

object NetworkModule {
    /**
     * Retrofit needs the host Koin property when it is resolved, while requestKey is optional.
     */
    val networkModule: ModuleDeclaration = {
        single<Gson>(definition = ServiceDefinitions.gsonDefinition)
        single<NetworkComponent>(definition = ServiceDefinitions.networkComponentDefinition)

        single<KeyedGsonConverterFactory>(definition = ServiceDefinitions.converterFactoryDefinition)

        factory<OkHttpClient.Builder>(definition = HttpClientBuilderFactory.clientBuilderFactory)
        factory<OkHttpClient>(definition = HttpClientFactory.clientFactory)

        factory<Retrofit>(definition = ServiceDefinitions.retrofitDefinition)
    }
}
