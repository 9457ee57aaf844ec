/*
 * Declares the Retrofit endpoints for the account, membership, order, upload, article and note
 * calls. Each method is a Kotlin suspend function seen from Java: the trailing Continuation
 * receives the decoded ApiResponse, and the Object return is either that result or the
 * coroutine-suspended marker. Form methods send every map entry as one url-encoded field, so
 * callers put the whole parameter set in the HashMap. Paths that begin with a slash resolve
 * against the host of the Retrofit base URL and replace any base path, while the time call uses an
 * absolute URL that bypasses the base host entirely.
 */
package com.landeno.android.repository.network.api.service;

import com.landeno.android.repository.network.api.ApiResponse;
import com.landeno.android.repository.network.api.model.ArticleListResponse;
import com.landeno.android.repository.network.api.model.CreateOrderResponse;
import com.landeno.android.repository.network.api.model.NoteListResponse;
import com.landeno.android.repository.network.api.model.PaymentOrderResponse;
import com.landeno.android.repository.network.api.model.UploadMedicinePictureResponse;
import com.landeno.android.repository.network.api.model.UserAssetInfoResponse;
import com.landeno.android.repository.network.api.model.UserInfoResponse;
import com.landeno.android.repository.network.api.model.VipListResponse;

import java.util.HashMap;

import kotlin.coroutines.Continuation;
import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit builds the implementation at runtime. A null map, or a null key or value inside it,
 * makes Retrofit throw IllegalArgumentException when the request is built.
 */
public interface LoginService {
    @FormUrlEncoded
    @POST("/customer/detail")
    Object getUserInfo(@FieldMap HashMap<String, String> map, Continuation<? super ApiResponse<com.landeno.android.repository.network.api.model.UserInfoResponse>> continuation);

    @FormUrlEncoded
    @POST("/customer/asset")
    Object getUserAssetInfo(@FieldMap HashMap<String, String> map, Continuation<? super ApiResponse<com.landeno.android.repository.network.api.model.UserAssetInfoResponse>> continuation);

    @FormUrlEncoded
    @POST("/login/mobile")
    Object doMobileLogin(@FieldMap HashMap<String, String> map, Continuation<? super ApiResponse<com.landeno.android.repository.network.api.model.UserInfoResponse>> continuation);

    /**
     * The payload type is a wildcard, so callers get no typed body from this call.
     */
    @FormUrlEncoded
    @POST("/login/send-mobile-code")
    Object sendMobileCode(@FieldMap HashMap<String, String> map, Continuation<? super ApiResponse<?>> continuation);

    /**
     * Uses the same UserInfoResponse payload type as the login endpoints.
     */
    @FormUrlEncoded
    @POST("/login/logout-handle")
    Object doLoginOut(@FieldMap HashMap<String, String> map, Continuation<? super ApiResponse<com.landeno.android.repository.network.api.model.UserInfoResponse>> continuation);

    @FormUrlEncoded
    @POST("/login/tourist-register")
    Object doRegisterTourist(@FieldMap HashMap<String, String> map, Continuation<? super ApiResponse<com.landeno.android.repository.network.api.model.UserInfoResponse>> continuation);

    @FormUrlEncoded
    @POST("/login/wechat")
    Object doWechatLogin(@FieldMap HashMap<String, String> map, Continuation<? super ApiResponse<com.landeno.android.repository.network.api.model.UserInfoResponse>> continuation);

    @FormUrlEncoded
    @POST("/order/vip-index")
    Object getVipList(@FieldMap HashMap<String, String> map, Continuation<? super ApiResponse<VipListResponse>> continuation);

    @FormUrlEncoded
    @POST("/order/store")
    Object createOrder(@FieldMap HashMap<String, String> map, Continuation<? super ApiResponse<CreateOrderResponse>> continuation);

    @FormUrlEncoded
    @POST("/order/purchase")
    Object paymentOrder(@FieldMap HashMap<String, String> map, Continuation<? super ApiResponse<PaymentOrderResponse>> continuation);

    /**
     * Multipart rather than form-encoded: the single prebuilt part carries the upload, and the
     * caller sets its field name, file name and content type.
     */
    @Multipart
    @POST("/upload")
    Object uploadMedicinePicture(@Part MultipartBody.Part part, Continuation<? super ApiResponse<UploadMedicinePictureResponse>> continuation);

    @FormUrlEncoded
    @POST("/article/index")
    Object getArticleList(@FieldMap HashMap<String, String> map, Continuation<? super ApiResponse<ArticleListResponse>> continuation);

    @FormUrlEncoded
    @POST("/note/index")
    Object getNoteList(@FieldMap HashMap<String, String> map, Continuation<? super ApiResponse<NoteListResponse>> continuation);

    /**
     * Replies with a NoteListResponse, the same type as the listing call.
     */
    @FormUrlEncoded
    @POST("/note/create")
    Object addNote(@FieldMap HashMap<String, String> map, Continuation<? super ApiResponse<NoteListResponse>> continuation);

    // 获取服务器校准时间
    @FormUrlEncoded
    @POST("https://time.example/currentTime")
    Object getServiceAlignTime(@FieldMap HashMap<String, String> map, Continuation<? super ApiResponse<String>> continuation);
}
