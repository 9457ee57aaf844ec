package com.landeno.android.repository.network.api.service

import com.landeno.android.repository.network.api.ApiResponse
import com.landeno.android.repository.network.api.model.ArticleListResponse
import com.landeno.android.repository.network.api.model.CreateOrderResponse
import com.landeno.android.repository.network.api.model.NoteListResponse
import com.landeno.android.repository.network.api.model.PaymentOrderResponse
import com.landeno.android.repository.network.api.model.UploadMedicinePictureResponse
import com.landeno.android.repository.network.api.model.UserAssetInfoResponse
import com.landeno.android.repository.network.api.model.UserInfoResponse
import com.landeno.android.repository.network.api.model.VipListResponse
import java.util.HashMap
import okhttp3.MultipartBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Each method is a Kotlin suspend function. Every call
 * except the upload takes its fields as a String-to-String map.
 */
interface LoginService {
    @FormUrlEncoded
    @POST("/customer/detail")
    suspend fun getUserInfo(@FieldMap map: HashMap<String, String>): ApiResponse<UserInfoResponse>

    @FormUrlEncoded
    @POST("/customer/asset")
    suspend fun getUserAssetInfo(@FieldMap map: HashMap<String, String>): ApiResponse<UserAssetInfoResponse>

    @FormUrlEncoded
    @POST("/login/mobile")
    suspend fun doMobileLogin(@FieldMap map: HashMap<String, String>): ApiResponse<UserInfoResponse>

    /**
     * The payload type is left open as ApiResponse<?>, so callers must not rely on a typed body
     * from this call.
     */
    @FormUrlEncoded
    @POST("/login/send-mobile-code")
    suspend fun sendMobileCode(@FieldMap map: HashMap<String, String>): ApiResponse<Any?>

    /**
     * Logging out returns the same UserInfoResponse payload type as the login calls.
     */
    @FormUrlEncoded
    @POST("/login/logout-handle")
    suspend fun doLoginOut(@FieldMap map: HashMap<String, String>): ApiResponse<UserInfoResponse>

    @FormUrlEncoded
    @POST("/login/tourist-register")
    suspend fun doRegisterTourist(@FieldMap map: HashMap<String, String>): ApiResponse<UserInfoResponse>

    @FormUrlEncoded
    @POST("/login/wechat")
    suspend fun doWechatLogin(@FieldMap map: HashMap<String, String>): ApiResponse<UserInfoResponse>

    @FormUrlEncoded
    @POST("/order/vip-index")
    suspend fun getVipList(@FieldMap map: HashMap<String, String>): ApiResponse<VipListResponse>

    @FormUrlEncoded
    @POST("/order/store")
    suspend fun createOrder(@FieldMap map: HashMap<String, String>): ApiResponse<CreateOrderResponse>

    @FormUrlEncoded
    @POST("/order/purchase")
    suspend fun paymentOrder(@FieldMap map: HashMap<String, String>): ApiResponse<PaymentOrderResponse>

    /**
     * The upload sends a single multipart part instead of a field map.
     */
    @Multipart
    @POST("/upload")
    suspend fun uploadMedicinePicture(@Part part: MultipartBody.Part): ApiResponse<UploadMedicinePictureResponse>

    @FormUrlEncoded
    @POST("/article/index")
    suspend fun getArticleList(@FieldMap map: HashMap<String, String>): ApiResponse<ArticleListResponse>

    @FormUrlEncoded
    @POST("/note/index")
    suspend fun getNoteList(@FieldMap map: HashMap<String, String>): ApiResponse<NoteListResponse>

    /**
     * Creating a note returns the same NoteListResponse type as listing notes.
     */
    @FormUrlEncoded
    @POST("/note/create")
    suspend fun addNote(@FieldMap map: HashMap<String, String>): ApiResponse<NoteListResponse>

    // 获取服务器校准时间
    @FormUrlEncoded
    @POST("https://time.example/currentTime")
    suspend fun getServiceAlignTime(@FieldMap map: HashMap<String, String>): ApiResponse<String>
}
