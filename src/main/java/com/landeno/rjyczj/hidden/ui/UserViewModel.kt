package com.landeno.rjyczj.hidden.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiResult
import app.network.DependencyResolver
import app.network.request.ApiCallResult
import app.network.request.ApiRepository
import app.pay.UserWxPayHelper
import app.store.MappedFlow
import app.store.UserDataStore
import app.ui.handlers.UserAccountLoader
import app.ui.handlers.UserDataRefresher
import app.ui.handlers.UserModelLoader
import app.ui.handlers.UserSettingSaver
import app.ui.handlers.loginCall
import app.ui.handlers.userLoadCoroutine
import app.ui.handlers.userQueryCoroutine
import com.landeno.android.repository.network.api.model.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.koin.core.context.GlobalContext

class UserViewModel : ViewModel(), KoinComponent {

    /**
     * Both dependencies are created on first access under synchronized lazy mode, so concurrent
     * callers get the same instance.
     */
    val apiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyResolver(this, 17))

    val repositoryLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyResolver(this, 18))

    // Callers read these both as properties and as getApi()/getRepository().
    val api: ApiCallResult
        @JvmName("api") get() = apiLazy.value as ApiCallResult

    val repository: UserWxPayHelper
        @JvmName("repository") get() = repositoryLazy.value as UserWxPayHelper

    fun getApi(): ApiCallResult = api

    fun getRepository(): UserWxPayHelper = repository

    // Resolving the API here forces its lazy creation during construction.
    // The mapped user data is shared while subscribers are present and kept for 5000 ms after
    // the last one leaves. Its value starts as null until data arrives.
    val userState: StateFlow<UserInfo?> = MappedFlow(((api as ApiRepository).userStore() as UserDataStore).dataStore.data, 3)
        .map { it as UserInfo? }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    // The pay state and result are taken straight from the repository, so observers see the
    // repository's own state objects.
    val payState = repository.payState

    val payResult = repository.payResult

    /** WeChat's API and the sign-in state, which LoginActivity's WeChat sign-in (ActionLambda 7) uses. */
    val wxApi: IWXAPI by inject()

    val loginState get() = repository.state

    override fun getKoin(): Koin = GlobalContext.get()

    /**
     * Refreshes the user info from the server on the background dispatcher.
     */
    suspend fun refresh() {
        withContext(Dispatchers.IO) { UserAccountLoader(this@UserViewModel).load() }
    }

    suspend fun registerTourist(): ApiResult<*> = api.registerTourist()

    suspend fun sendSmsCode(phone: String): ApiResult<*> = userLoadCoroutine(this, phone) as ApiResult<*>

    suspend fun phoneLogin(phone: String, code: String): ApiResult<*> = loginCall(this, phone, code)

    suspend fun wechatLogin(code: String): ApiResult<*> = userQueryCoroutine(this, code)

    suspend fun logout(): ApiResult<*> = api.logout()

    /** The note list. */
    suspend fun userModelLoader(): ApiResult<*> = UserModelLoader(this).load() as ApiResult<*>

    suspend fun addNote(content: String, urls: String?): ApiResult<*> = api.addNote(content, urls)

    suspend fun vipList(): ApiResult<*> = UserDataRefresher(this).refresh() as ApiResult<*>

    /** Creates the order for a VIP plan (its id) and pay type. */
    suspend fun noteRequestTask(productId: String, payType: String): ApiResult<*> = api.createOrder(productId, payType)

    /** Asks the server to start paying an order. */
    suspend fun userSettingSaver(orderNo: String, payType: String): ApiResult<*> =
        UserSettingSaver(this, orderNo, payType).save() as ApiResult<*>
}
