package market

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import apdid.TokenEncoder
import apdid.TokenResult
import app.ad.gdt.DispatchRunnable
import app.ads.ActionHandler
import app.ads.AdLoadFailure
import app.ads.AdLoadSuccess
import app.ads.AdLoadResult
import app.ads.AdLoader
import app.ads.AdLoader2
import app.dialog.AdLog
import app.dialog.NetworkStateMonitor
import app.network.ApiError
import app.network.ApiSuccess
import app.net.safeApiCall
import app.repository.AdServerApi
import app.report.AdServiceProvider
import app.reward.LocalRewardAd
import app.tracking.LocalFeedRepository
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService
import com.alipay.tscenter.biz.rpc.report.general.DataReportService
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.util.ByteBufferUtil
import com.chad.library.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldario.android.ad.repository.localcache.AdLocalCache
import com.caldario.android.ad.repository.localcache.AdLoopPlayCache
import com.caldario.android.ad.repository.model.VideoBean
import events.ProgressCallback
import feature.FeatureSwitch
import java.io.File
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.system.exitProcess
import logging.MessageLogger
import media.MediaConfig
import network.StatusCodes
import org.json.JSONException
import org.json.JSONObject
import outcome.ResultConsumer
import privacy.PrivacyListener
import rpc.RpcClient
import state.StateHolder
import state.StateListener
import store.DataStore
import tasks.Shutdownable
import util.ModuleRegistry

class OffsetHelper : AdLoader2, ActionHandler, ProgressCallback, PrivacyListener, Shutdownable,
    StateListener, ResultConsumer, MessageLogger, ResourceEncoder<GifDrawable>, ResourceTranscoder<GifDrawable, ByteArray>,
    Lifecycle, a2.e, a2.o_2, FeatureSwitch {

    constructor(i: Int)

    constructor(holder: StateHolder)

    constructor(config: MediaConfig, store: DataStore)

    constructor()

    override fun onGranted(callback: () -> Any?) {
        // The flag is set before the callback runs so code in the callback sees privacy as agreed.
        AdLocalCache.setPrivacyAgree(true)
        callback.invoke()
    }

    override fun addListener(listener: LifecycleListener) {
        // The listener is started immediately, with no other work done first.
        listener.onStart()
    }

    override fun onResult(result: Any?) {
    }

    override fun removeListener(listener: LifecycleListener) {
    }

    override suspend fun load(activity: Activity): AdLoadResult {
        // The network check runs first, so with no network the user sees a message and -99 is
        // returned before the cache gate is consulted.
        if (!NetworkStateMonitor.isAvailable()) {
            AdLoader.showMessage(activity, "当前网络状态不佳")
            return AdLoadFailure(-99, "当前网络状态不佳")
        }
        if (!AdLoopPlayCache.canLoadLocalReward()) {
            AdLog.d("CJAdSdk.AdLoad.Feed", "local reward video can not load this time. skip.")
            return AdLoadFailure(200, "local reward ad can not load this time. skip.")
        }
        AdLog.d("CJAdSdk.AdLoad.Feed", "start to local random reward video.")
        val service: AdServerApi = AdServiceProvider.get()
        // The service must also be a LocalFeedRepository, otherwise this cast throws.
        val repository = service as LocalFeedRepository
        val loadResult = safeApiCall({ repository.randomLocalRewardVideo() })
        return when (loadResult) {
            is ApiSuccess<*> -> {
                AdLog.d("CJAdSdk.AdLoad.Feed", "local random reward video load success.")
                // A successful call must hold a VideoBean.
                AdLoadSuccess(LocalRewardAd(loadResult.data as VideoBean))
            }
            is ApiError -> AdLoadFailure(-5, loadResult.error.message)
            else -> throw IllegalStateException("should not reached.")
        }
    }

    override fun isEnabled(): Boolean = true

    override fun logMessage(message: String) {
        ModuleRegistry.show(message)
    }

    //Glide GIF encoding
    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    override fun encode(
        data: Resource<GifDrawable>,
        file: File,
        options: Options
    ): Boolean {
        val gifDrawable = data.get()
        try {
            ByteBufferUtil.toFile(
                gifDrawable.buffer,
                file
            )
            return true
        } catch (e: IOException) {
            // Level 5 is Log.WARN; the failure is logged only when that tag allows warnings, and
            // false is returned either way.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w(
                    "GifEncoder",
                    "Failed to encode GIF drawable data",
                    e
                )
            }
            return false
        }
    }

    override fun transcode(
        resource: Resource<GifDrawable>,
        options: Options
    ): Resource<ByteArray> {
        val gifFrameReader: ByteBuffer =
            (resource.get() as GifDrawable).buffer
        //toArray
        val bufferRef: AtomicReference<*> = h2.a_2.a
        var safeArray: r0.b? = null
        if (!gifFrameReader.isReadOnly && gifFrameReader.hasArray()) {
            safeArray = r0.b()
            safeArray.c = gifFrameReader.array()
            safeArray.a = gifFrameReader.arrayOffset()
            safeArray.b = gifFrameReader.limit()
        }
        val bytes: ByteArray
        // When the backing array is exactly the content (offset 0, limit equal to its size), that
        // array is returned without copying, so it is shared with the drawable.
        if (safeArray != null && safeArray.a == 0 && safeArray.b == (safeArray.c as ByteArray).size) {
            bytes = gifFrameReader.array()
        } else {
            val readOnlyBuffer = gifFrameReader.asReadOnlyBuffer()
            bytes = ByteArray(readOnlyBuffer.limit())
            (readOnlyBuffer as Buffer).position(0)
            readOnlyBuffer.get(bytes)
        }
        return BytesResource(bytes)
    }

    @Throws(InterruptedException::class)
    fun collectDeviceInfo(info: TokenEncoder): TokenResult? {
        val request = DataReportRequest()
        request.os = info.os
        request.rpcVersion = info.rpcVersion
        request.bizType = "1"
        val hashMap: MutableMap<String, String> = HashMap()
        request.bizData = hashMap
        hashMap["apdid"] = info.apdid
        request.bizData["apdidToken"] = info.apdidToken
        request.bizData["umidToken"] = info.umidToken
        request.bizData["dynamicKey"] = info.dynamicKey
        request.deviceData = info.deviceData
        // reportClient must be assigned before this call; the !! throws NullPointerException
        // otherwise.
        val client = reportClient!!
        val service: DataReportService? = client.dataReportService
        var response: TokenResult? = null
        if (service != null) {
            // lastResult is cleared before the thread starts so the loop waits for this request's
            // answer rather than ending on a result left from an earlier call.
            RpcClient.lastResult = null
            Thread(DispatchRunnable(8, client, request)).start()
            // poll for the report thread's result for up to 300 seconds
            var remaining = 300000
            while (RpcClient.lastResult == null && remaining >= 0) {
                Thread.sleep(50L)
                remaining -= 50
            }
        }
        val result: DataReportResult? = RpcClient.lastResult
        // Defaults are success false and empty codes; this object is returned only when a result
        // arrived, otherwise the method returns null. If resultData is null, only success and
        // resultCode are filled.
        val tokenResult = TokenResult()
        tokenResult.success = false
        tokenResult.resultCode = ""
        tokenResult.apseDegrade = ""
        val resultData: MutableMap<String, String>?
        if (result != null) {
            tokenResult.success = result.success
            tokenResult.resultCode = result.resultCode
            resultData = result.resultData
            if (resultData != null) {
                tokenResult.apdid = resultData["apdid"]
                tokenResult.apdidToken = resultData["apdidToken"]
                tokenResult.dynamicKey = resultData["dynamicKey"]
                tokenResult.timeInterval = resultData["timeInterval"]
                tokenResult.webrtcUrl = resultData["webrtcUrl"]
                tokenResult.reserved = ""
                // Only the first and third characters are kept, e.g. "101" gives first "1" and
                // third "1", while "10" sets only the first.
                val s: String? = resultData["drmSwitch"]
                if (com.bumptech.glide.e.g(s)) {
                    if (s!!.length > 0) {
                        tokenResult.drmSwitchFirst = "" + s[0]
                    }
                    if (s.length >= 3) {
                        tokenResult.drmSwitchThird = "" + s[2]
                    }
                }
                // apse_degrade stays "" when the key is absent.
                if (resultData.containsKey("apse_degrade")) {
                    tokenResult.apseDegrade = resultData["apse_degrade"]
                }
            }
            response = tokenResult
        }
        return response
    }

    @Throws(JSONException::class)
    fun uploadLog(log: String?): Boolean {
        // reportClient must be assigned before this call.
        val client = reportClient!!
        var success = false
        if (!TextUtils.isEmpty(log)) {
            val bugTrackService: BugTrackMessageService? = client.bugTrackService
            if (bugTrackService != null) {
                var response: String? = null
                // Any Throwable from logCollect is swallowed and leaves response null, so the
                // method returns false.
                try {
                    response = bugTrackService.logCollect(com.bumptech.glide.e.n(log))
                } catch (e: Throwable) {
                }
                if (!TextUtils.isEmpty(response)) {
                    // The reply must carry a boolean "success"; a missing key throws JSONException
                    // and a non-boolean value throws ClassCastException.
                    success = JSONObject(response).get("success") as Boolean
                }
            }
        }
        return success
    }

    override fun onProgress(i: Int) {
    }

    override fun onReady() {
    }

    override fun onDenied() {
        // Denying privacy ends the whole app process.
        exitProcess(0)
    }

    override fun shutdown() {
    }

    companion object {
        @JvmField
        var reportClient: RpcClient? = null

        @JvmField
        var helper: OffsetHelper? = null

        @JvmField
        var instance: OffsetHelper? = null

        @JvmField
        var defaultInstance: OffsetHelper? = null

        @JvmStatic
        fun setLoadMoreStatus(viewHolder: BaseViewHolder, i: Int) {
            // Values 1 to 4 each show exactly one of the four views and hide the rest with GONE;
            // any other value leaves all four unchanged.
            if (i == 1) {
                setViewVisible(viewHolder.getView(R.id.load_more_loading_view), false)
                setViewVisible(viewHolder.getView(R.id.load_more_load_complete_view), true)
                setViewVisible(viewHolder.getView(R.id.load_more_load_end_view), false)
                setViewVisible(viewHolder.getView(R.id.load_more_load_fail_view), false)
            } else if (i == 2) {
                setViewVisible(viewHolder.getView(R.id.load_more_loading_view), true)
                setViewVisible(viewHolder.getView(R.id.load_more_load_complete_view), false)
                setViewVisible(viewHolder.getView(R.id.load_more_load_end_view), false)
                setViewVisible(viewHolder.getView(R.id.load_more_load_fail_view), false)
            } else if (i == 3) {
                setViewVisible(viewHolder.getView(R.id.load_more_loading_view), false)
                setViewVisible(viewHolder.getView(R.id.load_more_load_complete_view), false)
                setViewVisible(viewHolder.getView(R.id.load_more_load_end_view), true)
                setViewVisible(viewHolder.getView(R.id.load_more_load_fail_view), false)
            } else if (i == 4) {
                setViewVisible(viewHolder.getView(R.id.load_more_loading_view), false)
                setViewVisible(viewHolder.getView(R.id.load_more_load_complete_view), false)
                setViewVisible(viewHolder.getView(R.id.load_more_load_end_view), false)
                setViewVisible(viewHolder.getView(R.id.load_more_load_fail_view), true)
            }
        }

        @JvmStatic
        fun getNetworkType(context: Context): Int {
            var type = 16
            try {
                val networkInfo = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                // Type 0 maps its subtype to the first code from StatusCodes.all(16) whose mapped
                // value matches; type 1 returns 1. A null result, any other type, no match or any
                // exception gives 16.
                if (networkInfo == null || networkInfo.type != 0) {
                    if (networkInfo != null) {
                        if (networkInfo.type == 1) {
                            return 1
                        }
                    }
                } else {
                    val subtype = networkInfo.subtype
                    val it: Iterator<Int> = StatusCodes.all(16).iterator()
                    while (true) {
                        if (!it.hasNext()) {
                            break
                        }
                        val i = it.next()
                        if (com.kwad.sdk.glide.framesequence.a_2.b(i) == subtype) {
                            type = i
                            break
                        }
                    }
                    return type
                }
            } catch (e: Exception) {
            }
            return 16
        }

        @JvmStatic
        fun getMarketPackage(str: String?): String? {
            // Matching is exact and case-sensitive on upper-case names; null or an unknown name
            // returns "".
            return if ("HUAWEI" == str) {
                "com.huawei.appmarket"
            } else if ("OPPO" == str) {
                // OPPO and ONEPLUS pick the store package by API level, with 29 and above using
                // the newer one.
                if (Build.VERSION.SDK_INT >= 29) {
                    "com.heytap.market"
                } else {
                    "com.oppo.market"
                }
            } else if ("VIVO" == str) {
                "com.bbk.appstore"
            } else if ("XIAOMI" == str) {
                "com.xiaomi.market"
            } else if ("REDMI" == str) {
                "com.xiaomi.market"
            } else if ("LENOVO" == str) {
                "com.lenovo.leos.appstore"
            } else if ("360" == str) {
                "com.qihoo.appstore"
            } else if ("MEIZU" == str) {
                "com.meizu.mstore"
            } else if ("HONOR" == str) {
                "com.hihonor.appmarket"
            } else if ("XIAOLAJIAO" == str) {
                "com.zhuoyi.market"
            } else if ("ZTE" == str) {
                "zte.com.market"
            } else if ("NUBIA" == str) {
                "com.nubia.neostore"
            } else if ("ONEPLUS" == str) {
                if (Build.VERSION.SDK_INT >= 29) {
                    "com.heytap.market"
                } else {
                    "com.oppo.market"
                }
            } else if ("MEITU" == str) {
                "com.android.mobile.appstore"
            } else if ("SONY" == str) {
                "com.android.vending"
            } else if ("GOOGLE" == str) {
                "com.android.vending"
            } else {
                ""
            }
        }

        /**
         * 检查应用是否安装
         */
        @JvmStatic
        fun isPackageInstalled(
            context: Context,
            packageName: String
        ): Boolean {
            // An empty name returns false without querying the package manager.
            if ("" != packageName && packageName.length > 0) {
                var packageInfo: PackageInfo? = null
                try {
                    packageInfo = context.packageManager.getPackageInfo(
                        packageName, 0
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                }
                return packageInfo != null
            }
            return false
        }

        @JvmStatic
        fun setViewVisible(view: View, isVisible: Boolean) {
            view.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        /**
         * 根据包名跳转到指定应用市场
         */
        @JvmStatic
        fun openMarket(context: Context, packageName: String, marketPackageName: String) {
            try {
                // 尝试打开指定应用市场
                val uri = Uri.parse("market://details?id=$packageName")
                val intent = Intent(Intent.ACTION_VIEW, uri)

                // 指定应用市场包名
                intent.setPackage(marketPackageName)
                // NEW_TASK is needed because the context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)

            } catch (e: ActivityNotFoundException) {
                Log.e("MarketUtils", "要跳转的应用市场不存在!")
                // 尝试直接启动应用市场
                try {
                    // The fallback only opens the store's launcher screen, not the details page;
                    // if the store has no launch intent nothing happens and no message is shown.
                    val intent = context.packageManager.getLaunchIntentForPackage(marketPackageName)
                    if (intent != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                } catch (e2: Exception) {
                    Log.e("MarketUtils", "其他错误：" + e2.message)
                    Toast.makeText(context, "跳转失败，请尝试进入应用商店下载应用", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Log.e("MarketUtils", "其他错误：" + e.message)
                Toast.makeText(context, "跳转失败，请尝试进入应用商店下载应用", Toast.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        fun openMarketSafely(context: Context, packageName: String, marketPackageName: String) {
            try {
                // openMarket already catches Exception, so these handlers only run if something
                // escapes it.
                openMarket(context, packageName, marketPackageName)
            } catch (e: ActivityNotFoundException) {
                Log.e("MarketUtils", "要跳转的应用市场不存在!")
                Toast.makeText(context, "跳转失败，请尝试进入应用商店下载应用", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                Log.e("MarketUtils", "其他错误：" + e.message)
                Toast.makeText(context, "跳转失败，请尝试进入应用商店下载应用", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
