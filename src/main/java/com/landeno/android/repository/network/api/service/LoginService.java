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

import v9.d;
import v9.e;
import v9.l;
import v9.o_2;
import v9.q_2;

/**
 * Each method is a Kotlin suspend function seen from Java. The Continuation receives the result,
 * and the Object return is either that result or the coroutine suspension marker. Every call
 * except the upload takes its fields as a String-to-String map.
 */
public interface LoginService {
    @e
    @o_2("/customer/detail")
    Object getUserInfo(@d HashMap<String, String> map, Continuation<? super ApiResponse<com.landeno.android.repository.network.api.model.UserInfoResponse>> continuation);

    @e
    @o_2("/customer/asset")
    Object getUserAssetInfo(@d HashMap<String, String> map, Continuation<? super ApiResponse<com.landeno.android.repository.network.api.model.UserAssetInfoResponse>> continuation);

    @e
    @o_2("/login/mobile")
    Object doMobileLogin(@d HashMap<String, String> map, Continuation<? super ApiResponse<com.landeno.android.repository.network.api.model.UserInfoResponse>> continuation);

    /**
     * The payload type is left open as ApiResponse<?>, so callers must not rely on a typed body
     * from this call.
     */
    @e
    @o_2("/login/send-mobile-code")
    Object sendMobileCode(@d HashMap<String, String> map, Continuation<? super ApiResponse<?>> continuation);

    /**
     * Logging out returns the same UserInfoResponse payload type as the login calls.
     */
    @e
    @o_2("/login/logout-handle")
    Object doLoginOut(@d HashMap<String, String> map, Continuation<? super ApiResponse<com.landeno.android.repository.network.api.model.UserInfoResponse>> continuation);

    @e
    @o_2("/login/tourist-register")
    Object doRegisterTourist(@d HashMap<String, String> map, Continuation<? super ApiResponse<com.landeno.android.repository.network.api.model.UserInfoResponse>> continuation);

    @e
    @o_2("/login/wechat")
    Object doWechatLogin(@d HashMap<String, String> map, Continuation<? super ApiResponse<com.landeno.android.repository.network.api.model.UserInfoResponse>> continuation);

    @e
    @o_2("/order/vip-index")
    Object getVipList(@d HashMap<String, String> map, Continuation<? super ApiResponse<VipListResponse>> continuation);

    @e
    @o_2("/order/store")
    Object createOrder(@d HashMap<String, String> map, Continuation<? super ApiResponse<CreateOrderResponse>> continuation);

    @e
    @o_2("/order/purchase")
    Object paymentOrder(@d HashMap<String, String> map, Continuation<? super ApiResponse<PaymentOrderResponse>> continuation);

    /**
     * The upload sends a single multipart part instead of a field map.
     */
    @l
    @o_2("/upload")
    Object uploadMedicinePicture(@q_2 MultipartBody.Part part, Continuation<? super ApiResponse<UploadMedicinePictureResponse>> continuation);

    @e
    @o_2("/article/index")
    Object getArticleList(@d HashMap<String, String> map, Continuation<? super ApiResponse<ArticleListResponse>> continuation);

    @e
    @o_2("/note/index")
    Object getNoteList(@d HashMap<String, String> map, Continuation<? super ApiResponse<NoteListResponse>> continuation);

    /**
     * Creating a note returns the same NoteListResponse type as listing notes.
     */
    @e
    @o_2("/note/create")
    Object addNote(@d HashMap<String, String> map, Continuation<? super ApiResponse<NoteListResponse>> continuation);

    // 获取服务器校准时间
    @e
    @o_2("https://time.example/currentTime")
    Object getServiceAlignTime(@d HashMap<String, String> map, Continuation<? super ApiResponse<String>> continuation);
}
