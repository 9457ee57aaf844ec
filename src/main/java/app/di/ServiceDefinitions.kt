package app.di

import android.content.Context
import android.util.Log
import app.network.NetworkComponent
import app.network.converter.KeyedGsonConverterFactory
import app.network.request.ApiDataSource
import app.network.request.ApiRepository
import app.store.DeviceIdRepository
import app.store.DeviceIdProvider
import app.store.UserDataStore
import app.store.WxAppHolder
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.landeno.android.repository.network.api.service.LoginService
import okhttp3.OkHttpClient
import org.koin.core.definition.Definition
import retrofit2.Retrofit

/**
 * Definitions used by the Koin module declarations.
 */
internal object ServiceDefinitions {

    /** Single definition of [WxAppHolder], backed by [UserDataStore]. */
    val userDataStoreDefinition: Definition<WxAppHolder> = {
        UserDataStore(get<Context>())
    }

    /** Single definition of [DeviceIdProvider], backed by [DeviceIdRepository]. */
    val deviceIdRepositoryDefinition: Definition<DeviceIdProvider> = {
        DeviceIdRepository(get<Context>())
    }

    /** Single definition of [Gson]. */
    val gsonDefinition: Definition<Gson> = {
        // 忽略内部类的序列化自定义序列化类中的内部类
        GsonBuilder().disableInnerClassSerialization().setDateFormat("yyyy-MM-dd HH:mm:ss").setLenient().create()
    }

    /** Single definition of [NetworkComponent]. */
    val networkComponentDefinition: Definition<NetworkComponent> = {
        NetworkComponent()
    }

    /** Single definition of [KeyedGsonConverterFactory], using the optional "requestKey" property. */
    val converterFactoryDefinition: Definition<KeyedGsonConverterFactory> = {
        KeyedGsonConverterFactory(
            get<Gson>(),
            getPropertyOrNull<String>("requestKey")
        )
    }

    /** Factory definition of [Retrofit], using the "host" property as base url. */
    val retrofitDefinition: Definition<Retrofit> = {
        val retrofitHost = getProperty<String>("host")
        Log.d("Network", "Network Retrofit base url is $retrofitHost")

        Retrofit.Builder()
            .baseUrl(retrofitHost)
            .client(get<OkHttpClient>())
            .addConverterFactory(get<KeyedGsonConverterFactory>())
            .build()
    }

    /** Single definition of [ApiDataSource], backed by [ApiRepository]. */
    val apiRepositoryDefinition: Definition<ApiDataSource> = {
        ApiRepository()
    }

    /** Single definition of [LoginService]. */
    val loginServiceDefinition: Definition<LoginService> = {
        get<Retrofit>()
            .create(LoginService::class.java)
    }

}
