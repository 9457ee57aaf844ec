package app.network.request

import app.network.ApiResult
import app.network.NetworkComponent
import app.store.WxAppHolder
import com.landeno.android.repository.network.api.ApiResponse
import com.landeno.android.repository.network.api.service.LoginService
import okhttp3.MultipartBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.HashMap

/** The same repository under the names its lookups use (DependencyResolver 9/17, ModuleInstaller). */
typealias ApiCallResult = ApiRepository
typealias ApiDataSource = ApiRepository

/**
 * What the request functions of this package need from the repository: the Retrofit service, the
 * user store their success handlers write to, and the user-info refresh that follows a login.
 */
interface ApiServiceProvider {
    fun getLoginService(): LoginService
    fun getWxAppHolder(): WxAppHolder
    suspend fun refreshUserInfo(isShowLoading: Boolean): ApiResult<*>
}

/**
 * The app's API: every call goes through NetworkComponent.safeRequest with the request function,
 * the success handler and the ResponseMapper of its kind.
 */
class ApiRepository : ApiServiceProvider, KoinComponent {
    /**
     * by inject resolves on first use, so these modules only need to be loaded before the first
     * call, not at construction.
     */
    private val service: LoginService by inject()
    private val userDataStore: WxAppHolder by inject()
    private val network: NetworkComponent by inject()

    override fun getLoginService(): LoginService = service

    override fun getWxAppHolder(): WxAppHolder = userDataStore

    /** The user DataStore the view models read the signed-in user from. */
    fun userStore(): WxAppHolder = userDataStore

    /**
     * Returns the same store as userStore.
     */
    fun useCase(): WxAppHolder = userDataStore

    /**
     * onSuccess defaults to doing nothing. transform maps the payload and may give null, hence
     * ApiResult<T?>. The cast to ApiResponse runs inside safeRequest's block.
     */
    private suspend fun <T> call(
        request: suspend () -> Any,
        onSuccess: suspend (ApiResponse<*>) -> Unit = { },
        transform: (Any?) -> T?
    ): ApiResult<T?> = network.safeRequest({ request() as ApiResponse<*> }, onSuccess, transform)

    /**
     * Inside these lambdas this is the repository. registerTourist(this) therefore resolves to the
     * package-level request function taking it, not to this argument-less member. The same applies
     * to the other calls below.
     */
    suspend fun registerTourist() =
        call({ registerTourist(this) }, { syncUserInfo(it, this) }, ResponseMapper.userInfoFourthMapper)

    suspend fun sendMobileCode(mobile: String) =
        call({ service.sendMobileCode(hashMapOf("mobile" to mobile)) }, transform = ResponseMapper.DEFAULT)

    /**
     * Success runs refreshUserInfoHandler, where the tourist and WeChat calls run syncUserInfo.
     */
    suspend fun loginMobile(mobile: String, code: String) =
        call({ mobileLogin(mobile, code, this) }, { refreshUserInfoHandler(it, this) }, ResponseMapper.userInfoSecondMapper)

    suspend fun loginWeChat(code: String) =
        call({ wechatLogin(code, this) }, { syncUserInfo(it, this) }, ResponseMapper.userInfoThirdMapper)

    suspend fun logout() =
        call({ logout(this) }, { handleResponseSession(this) }, ResponseMapper.DEFAULT)

    /** /customer/detail, stored in the user DataStore. */
    suspend fun userInfo() =
        call({ service.getUserInfo(HashMap()) }, { saveUserInfo(it, this) }, ResponseMapper.userInfoFirstMapper)

    /**
     * Identical to userInfo, so the refreshed user is stored as well.
     */
    override suspend fun refreshUserInfo(isShowLoading: Boolean): ApiResult<*> = userInfo()

    suspend fun getUserAssetInfo() = call({ getUserAssetInfo(this) }, transform = ResponseMapper.userAssetInfoMapper)

    suspend fun getVipList() =
        call({ service.getVipList(HashMap()) }, transform = ResponseMapper.vipListMapper)

    suspend fun createOrder(productId: String, payType: String) =
        call({ createOrder(productId, payType, this) }, transform = ResponseMapper.createOrderMapper)

    suspend fun paymentOrder(orderNo: String, payType: String) =
        call({ service.paymentOrder(hashMapOf("orderNo" to orderNo, "payType" to payType)) },
            transform = ResponseMapper.paymentOrderMapper)

    /**
     * Identity transform: the payload is returned as it came.
     */
    suspend fun uploadFile(part: MultipartBody.Part) = call({ service.uploadMedicinePicture(part) }) { it }

    suspend fun getArticleList(type: String) = call({ getArticleList(type, this) }, transform = ResponseMapper.articleListMapper)

    suspend fun getNoteList() = call({ getNoteList(this) }, transform = ResponseMapper.noteListSecondMapper)

    suspend fun addNote(content: String, urls: String?) =
        call({ addNote(content, urls, this) }, transform = ResponseMapper.noteListFirstMapper)

    /**
     * Its host is redirected to the "timeHost" server by TimeHostInterceptor.
     */
    suspend fun getServiceAlignTime() = call({ getServiceAlignTime(this) }, transform = ResponseMapper.SERVER_TIME)
}
