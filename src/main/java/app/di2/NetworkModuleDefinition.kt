/*
 * Builds the Coil image loader that Koin binds as a singleton. It reuses the OkHttpClient and
 * Context resolved from the scope.
 */
package app.di2

import android.content.Context
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the shared [ImageLoader] on top of the app's OkHttp client.
 */
internal class NetworkModuleDefinition(arity: Int) : Lambda<Any>(arity),
    (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val httpClient = scope.get<OkHttpClient>()
        val context = scope.get<Context>()
        return ImageLoader.Builder(context)
            .okHttpClient(httpClient)
            .components {
                // Both GIF-capable decoder factories are registered, and Coil consults decoders in
                // the order they are added.
                add(GifDecoder.Factory())
                add(ImageDecoderDecoder.Factory())
            }
            .respectCacheHeaders(false)
            .bitmapFactoryMaxParallelism(10)
            .build()
    }

    companion object {
        val imageLoaderDef = NetworkModuleDefinition(2)
    }
}
