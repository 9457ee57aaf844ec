package app.network.converter

import com.google.gson.Gson
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/**
 * Retrofit's Gson converters on the app's Gson. requestKey is the optional Koin property of the
 * same name; no en- or decryption is done with it in this code.
 */
class KeyedGsonConverterFactory(gson: Gson, val requestKey: String?) : Converter.Factory() {
    /**
     * Both directions delegate to Gson's own factory, so types map exactly as GsonConverterFactory
     * maps them.
     */
    private val gsonFactory = GsonConverterFactory.create(gson)

    /**
     * Gson's factory answers for every type, so converter factories added after this one never see
     * a body.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
        gsonFactory.responseBodyConverter(type, annotations, retrofit)

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? =
        gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
