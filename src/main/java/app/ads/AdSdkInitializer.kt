/*
 * Sets up the ad stack once per process. init stores the config and application context and
 * registers activity and network callbacks when the context changes. It then either marks init
 * done on a blacklist hit or starts GroMore. After that, an IO coroutine tied to the process
 * lifecycle fetches the ad config, using loadOaid for channel "004", and then the loop config. The
 * object also hands out lazily created shared managers and readiness flags.
 */
package app.ads

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.landeno.rjyczj.hidden.R
import app.dialog.AdLog
import app.dialog.NetworkStateMonitor
import app.manager.AdManager
import app.repository.ApiServiceProvider
import app.repository.DeviceInfoRepository
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.caldario.android.ad.core.splash.SplashAdManager
import com.caldario.android.ad.repository.localcache.AdConfigCache
import com.caldario.android.ad.repository.localcache.AdLocalCache
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

private const val TAG = "CJAdSdk.Init"

object AdSdkInitializer {
    /**
     * Stops a second GroMore start while the first is pending; it is reset only on the blacklist
     * path, where isSdkReady already turns true.
     */
    private var groMoreInitStarted = false
    lateinit var _adConfig: AdConfig
    lateinit var appContext: Context
    var sdkInitialized = false
    /**
     * Init progress, starting at InitIdle; init sets InitDone on a blacklist hit, and isSdkReady
     * compares against InitDone.
     */
    internal val initScope = MutableStateFlow<Any>(InitIdle)
    /**
     * Generated once on first use, so every GroMore config built in this process carries the same
     * id.
     */
    private val publisherDid = lazy { UUID.randomUUID().toString() }
    private val adManager = lazy { AdManager() }
    private val lifecycleScope: Lazy<LifecycleCoroutineScope> = lazy { ProcessLifecycleOwner.get().lifecycleScope }
    private val splashAdManager = lazy { SplashAdManager() }
    private val imageLoader = lazy { ImageLoader() }
    private var activityHolder = ActivityHolder()
    private val uiConfig = UiConfig()

    /**
     * Throws IllegalAccessException until init has assigned the config, while channelCode falls
     * back to "001" instead.
     */
    val adConfigValue: AdConfig
        get() = if (::_adConfig.isInitialized) _adConfig else throw IllegalAccessException("you can not access adConfig before init")
    val adManagerValue: AdManager get() = adManager.value
    val appContextValue: Context get() = appContext
    val isStarted: Boolean get() = ::appContext.isInitialized
    val channelCode: String get() = if (::_adConfig.isInitialized) _adConfig.channel else "001"
    /**
     * True only while sdkInitialized is false and the blacklist is off; init here never changes
     * sdkInitialized.
     */
    val isAdEnabled: Boolean get() = !sdkInitialized && !AdConfigCache.isBlack

    // ready only after the init flow has finished and either the blacklist or the GroMore SDK allows it
    val isSdkReady: Boolean get() = initScope.value == InitDone && (AdConfigCache.isBlack || TTAdSdk.isSdkReady())
    val splashAdManagerValue: SplashAdManager get() = splashAdManager.value

    fun getAdConfig(): AdConfig = adConfigValue

    fun getSplashAdManager(): SplashAdManager = splashAdManagerValue

    fun getImageLoader(): ImageLoader = imageLoader.value

    fun activityHolder(): ActivityHolder = activityHolder

    fun uiConfig(): UiConfig = uiConfig

    // only channel "004" sends the device oaid along with the config request
    suspend fun initAdConfig(context: Context) =
        if (_adConfig.channel != "004") {
            // The channel check reads _adConfig directly, so this function throws
            // UninitializedPropertyAccessException before init has run.
            ApiServiceProvider.get().loadAdConfig()
        } else {
            var oaid = loadOaid(context)
            // A missing oaid becomes an empty string, which skips the save and sync below but is
            // still sent to loadAdConfig.
            if (oaid == null) oaid = ""
            if (oaid.isNotEmpty()) {
                DeviceInfoRepository.saveOaid(oaid)
                DeviceInfoRepository.sync()
            }

            ApiServiceProvider.get().loadAdConfig(oaid = oaid)
        }

    fun init(context: Context, config: AdConfig) {
        _adConfig = config
        // Callbacks are registered on the first call and again only when a different application
        // context arrives, so a repeat call with the same context adds none.
        if (!::appContext.isInitialized || appContext !== context.applicationContext) {
            activityHolder = ActivityHolder()
            (context.applicationContext as android.app.Application).registerActivityLifecycleCallbacks(activityHolder)
            // The ad rows of the lists show their ads only while this monitor reports a network.
            context.applicationContext.getSystemService(ConnectivityManager::class.java)!!.registerDefaultNetworkCallback(NetworkStateMonitor.instance)
        }
        appContext = context.applicationContext
        // Example: a first call with the blacklist off starts GroMore and sets the guard; a second
        // call before the SDK is ready only stores the config and context.
        if (!isSdkReady && !groMoreInitStarted) {
            groMoreInitStarted = true
            if (AdConfigCache.isBlack) {
                AdLog.i(TAG, "黑名单命中，gromore不初始化")
                // Setting InitDone here makes isSdkReady true through its blacklist branch, so
                // later calls skip this block.
                initScope.value = InitDone
                groMoreInitStarted = false
            } else {
                AdLog.i(TAG, "preInitGroMore.")
                val mediationConfig = MediationConfigUserInfoForSegment().apply {
                    userId = config.userId
                    channel = config.channel
                }
                TTAdSdk.init(
                    context,
                    TTAdConfig.Builder()
                        .appId(config.appId)
                        .appName(context.resources.getString(R.string.app_name))
                        .debug(false)
                        .useMediation(true)
                        .directDownloadNetworkType(2, 3, 5, 4, 1, 6)
                        .titleBarTheme(1)
                        .customController(GroMoreCustomController())
                        .allowShowNotify(true)
                        .setMediationConfig(
                            MediationConfig.Builder()
                                .setMediationConfigUserInfoForSegment(mediationConfig)
                                .setOpenAdnTest(false)
                                .setPublisherDid(publisherDid.value)
                                .setHttps(true)
                                .build(),
                        )
                        .build(),
                )
                AdLog.i(TAG, "start init sdk with config $config .")
                // Rechecked after TTAdSdk.init, so start runs only when the SDK is not already
                // ready.
                if (!isSdkReady) {
                    AdLog.i(TAG, "startInitGroMore.")
                    TTAdSdk.start(GroMoreStartCallback())
                }
            }
            // Every channel loads the config here; for channel "004" initAdConfig reads the oaid first.
            lifecycleScope.value.launch(Dispatchers.IO) {
                // These steps run in order on one coroutine, so the loop config is requested only
                // after the ad config call returns; for channel "004" with an oaid, device info is
                // synced twice.
                initAdConfig(context)
                DeviceInfoRepository.sync()
                loopConfigLoadJob()
            }
            // Umeng is set up at most once per process, with the same config and channel as
            // GroMore.
            if (!UMConfigure.isInit) {
                AdLog.i(TAG, "init umeng sdk.")
                val config = adConfigValue
                UMConfigure.init(context, config.umengAppKey, adConfigValue.channel, UMConfigure.DEVICE_TYPE_PHONE, "")
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
                AdLog.i(TAG, "umeng sdk init success.")
            }
        }
    }

    suspend fun loadOaid(context: Context): String? =
        suspendCoroutine { continuation ->
            AdLog.i(TAG, "start to load oaid from UM.")
            val callbackCostTime = System.currentTimeMillis()
            // A cached oaid resumes the coroutine at once; otherwise it stays suspended until
            // OaidCallback resumes the continuation it was given, along with the start time.
            if (AdLocalCache.oaid.isNotEmpty()) {
                AdLog.i(
                    TAG,
                    "local oaid exist , value : ${AdLocalCache.oaid}, cost ${System.currentTimeMillis() - callbackCostTime}",
                )
                continuation.resume(AdLocalCache.oaid)
            } else {
                UMConfigure.getOaid(
                    context,
                    OaidCallback(callbackCostTime, continuation),
                )
            }
        }
}
