/*
 * Collects unrelated static helpers for status bar styling, coroutine scopes, Koin properties, ad
 * plugin loading, JSON parsing and small collection and char checks. The status bar helpers build
 * on each other: setMeizuDarkStatusBar first calls setStatusBarDarkIcons, which may itself call
 * setMiuiDarkStatusBar when RomInfo reports the ROM name "v9". Every ROM check calls
 * RomInfo.load() before reading RomInfo fields. The scope helpers share one rule: a scope is
 * cancellable only when its context holds a Job. createScope adds a Job when missing, cancelScope
 * throws without one, and isActive treats a scope with no Job as active.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import appstate.AppState
import builders.SetBuilder
import channels.ChannelDefaults
import com.bykv.vk.openvk.api.proto.Bridge
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet
import app.dialog.CutoutAttachListener
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.bind.TypeAdapters
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.CoroutineContext
import coroutines.Resumable
import channelflow.GdtExpressNativeAd
import flow.DataFlow
import flow.SharingConfig
import functions.Lambda2
import org.koin.core.KoinApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.koin.core.annotation.KoinInternalApi
import com.google.gson.stream.JsonReader
import com.google.gson.stream.MalformedJsonException
import loader.LoaderCallback
import org.koin.core.logger.Level
import org.koin.core.registry.saveProperties
import offsets.OffsetHelper
import record.SequenceRecord
import record.TextPayload
import rom.RomInfo
import scopes.ScopedCoroutine
import org.koin.core.Koin
import support.CoroutineUtils
import support.SdkLogger
import support.ToastUtils
import support.ViewUtils
import java.io.Closeable
import java.io.EOFException
import java.io.IOException
import java.lang.reflect.Method
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Properties
import java.util.regex.Pattern

object StatusBarHelper {
    @JvmField
    var cachedMethod: Method? = null
    @JvmField
    var cachedExtraFlagsMethod: Method? = null
    @JvmField
    var retryCount = 1

    @JvmStatic
    fun setStatusBarTransparent(activity: Activity) {
        val window = activity.window
        // Runs only when RomInfo.legacyFlag is false or the device is on API 26 or newer;
        // otherwise the window is left untouched.
        if (!( RomInfo.legacyFlag.get() as Boolean) || Build.VERSION.SDK_INT >= 26) {
            if (Build.VERSION.SDK_INT >= 28) {
                val decorView = window.decorView
                if (decorView != null) {
                    // The insets that report a display cutout exist only once the decor view is
                    // attached, so an unattached view gets a listener instead of a check now.
                    if (ViewCompat.isAttachedToWindow(decorView)) {
                        if (decorView.rootWindowInsets != null && decorView.rootWindowInsets.displayCutout != null) {
                            val attributes = window.attributes
                            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                            window.attributes = attributes
                        }
                    } else {
                        decorView.addOnAttachStateChangeListener(CutoutAttachListener(window, 0))
                    }
                }
            }
            // 1280 is SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN (1024) plus SYSTEM_UI_FLAG_LAYOUT_STABLE
            // (256), which lets content draw under the status bar.
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or 1280
            // The translucent status flag is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            // (Int.MIN_VALUE) is added, because statusBarColor takes effect only under that
            // combination.
            window.clearFlags(67108864)
            window.addFlags(Int.MIN_VALUE)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    @JvmStatic
    fun setStatusBarDarkIcons(window: Window) {
        // API 31 and up go through the insets controller; older versions OR in
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (8192), keeping any flags already set.
        if (Build.VERSION.SDK_INT > 30) {
            val windowInsetsController =
                WindowCompat.getInsetsController(window, window.decorView)
            windowInsetsController?.setAppearanceLightStatusBars(true)
        } else {
            val decorView = window.decorView
            decorView.systemUiVisibility = decorView.systemUiVisibility or 8192
        }

        RomInfo.load()

        // The MIUI reflection runs in addition to the standard call, not instead of it.
        if ("v9" == RomInfo.romName) {
            setMiuiDarkStatusBar(window)
        }
    }

    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope {
        // A Job is added only when the context lacks one, so cancelScope and isActive have a Job
        // to act on and an existing parent Job is kept.
        return CoroutineScope(
            if (context.get(Job) == null) context.plus(Job()) else context
        )
    }

    @JvmStatic
    fun buildSequenceResult(): SequenceRecord? {
        // Falls back to an "EX" record with time 0, empty text and sequence 0 when anything in the
        // normal path throws; it returns null only if building that fallback also fails.
        return try {
            val currentTimeMillis = System.currentTimeMillis()
            val payload = TextPayload(AppState.getInstance().getText())
            val appContext = AppState.getInstance().context
            val shortValue: Short
            // The stored long is read under the ViewUtils class lock and then narrowed to Int and
            // then to Short, so values outside the Short range wrap.
            synchronized(ViewUtils::class.java) {
                shortValue =
                    ToastUtils.readLong(appContext, "alipay_cashier_ap_seq_v").toInt().toShort()
            }
            SequenceRecord.create("NP", currentTimeMillis, payload, shortValue, OffsetHelper())
        } catch (unused: Exception) {
            try {
                SequenceRecord.create("EX", 0L, TextPayload(""), 0.toShort(), OffsetHelper())
            } catch (unused2: Exception) {
                null
            }
        }
    }

    @JvmStatic
    fun setMeizuDarkStatusBar(window: Window?): Boolean {
        if (window == null) {
            return false
        }
        // Dark icons are always requested through the standard path first; the rest decides
        // whether the Meizu flag is also needed.
        setStatusBarDarkIcons(window)
        RomInfo.load()
        val romVersion = RomInfo.romVersion
        var startsFirm7 = 0
        if (romVersion != null && romVersion != "") {
            try {
                // Takes the first x.y.z version in the ROM string; for "8.1.0 stable" the major
                // part 8 leaves startsFirm7 at 0, while "6.3.0" sets it to 1.
                val matcher = Pattern.compile("(\\d+\\.){2}\\d").matcher(romVersion)
                if (!matcher.find()) {
                    startsFirm7 = 0
                } else {
                    val group = matcher.group()
                    if (group.isNotEmpty() && group.split(Regex("\\.")).isNotEmpty() && group.split(
                            Regex("\\.")
                        )[0].toInt() < 7
                    ) {
                        startsFirm7 = 1
                    }
                }
            } catch (unused: Throwable) {
            }
        }
        // The Meizu bit is ORed into the existing meizuFlags through reflection so other bits
        // survive; a missing field or access error returns false.
        if (RomInfo.meizuFlag.get() as Boolean && startsFirm7 != 0) {
            try {
                val attributes = window.attributes
                val declaredField =
                    WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                val declaredField2 = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
                declaredField.isAccessible = true
                declaredField2.isAccessible = true
                val i = declaredField.getInt(null)
                val i2 = declaredField2.getInt(attributes)
                declaredField2.setInt(attributes, i or i2)
                window.attributes = attributes
                return true
            } catch (unused2: Exception) {
                return false
            }
        } else if (!( RomInfo.defaultFlag.get() as Boolean)) {
            return false
        }
        return true
    }

    // MIUI exposes the dark status bar flag only through its own LayoutParams class
    @JvmStatic
    fun setMiuiDarkStatusBar(window: Window?): Boolean {
        if (window == null) {
            return false
        }
        val aClass: Class<*> = window.javaClass
        return try {
            val forName = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            // The field is static, so the object passed to getInt is ignored.
            val i = forName.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(forName)
            val cls = Int::class.javaPrimitiveType
            // The same constant is passed as both value and mask, which turns only that one flag
            // on; any reflection failure makes the method return false.
            aClass.getMethod("setExtraFlags", cls, cls).invoke(window, i, i)
            true
        } catch (unused: Exception) {
            false
        }
    }

    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun loadPropertiesFromAssets(application: KoinApplication, file: String) {
        val store: Koin = application.koin
        // The Context lookup sits outside the try blocks, so a Koin root scope without a
        // registered Context makes this throw instead of logging.
        val context = store.scopeRegistry.rootScope.get(Context::class, null, null) as Context
        val logger = store.logger
        val severity = Level.INFO
        try {
            val assets = context.getAssets()
            val list = assets?.list("")
            // Only names directly under the assets root are checked, so a file in a subfolder
            // counts as absent and nothing is loaded.
            if (list == null || !list.contains(file)) {
                if (logger.isAt(severity)) {
                    logger.log(severity, "[Android-Properties] no assets/" + file + " file to load")
                    return
                }
                return
            }
            val properties = Properties()
            // The inner catch reports failures while reading or saving properties; the outer one
            // reports failures while listing assets.
            try {
                context.getAssets().open(file).use { inputStream ->
                    properties.load(
                        inputStream
                    )
                }
                store.propertyRegistry.saveProperties(properties)
                // Info messages are logged only when the logger accepts INFO, while errors are
                // logged without that check.
                if (logger.isAt(severity)) {
                    logger.log(
                        severity,
                        "[Android-Properties] loaded " + properties.size + " properties from assets/" + file
                    )
                }
            } catch (e: Exception) {
                logger.log(
                    Level.ERROR,
                    "[Android-Properties] error for binding properties : $e"
                )
            }
        } catch (e2: Exception) {
            logger.log(Level.ERROR,
                 "[Android-Properties] error while loading properties from assets/" + file + " : " + e2
                 )
        }
    }

    @JvmStatic
    fun loadGdtPluginAdapter(
        context: Context?,
        mediationAdSlotValueSet: MediationAdSlotValueSet?,
        bridge: Bridge?,
        bridge2: Bridge?,
        loader: LoaderCallback?
    ) {
        // A missing slot or extra map gives an empty load type, which never matches, so the plugin
        // path needs load_type set to exactly the v2 string.
        val equals = TextUtils.equals(
            (if (mediationAdSlotValueSet != null && mediationAdSlotValueSet.extraObject != null)
                mediationAdSlotValueSet.extraObject.get("load_type") as String? else ""),
            "load_plugin_gdt_adapter_v2"
        )
        val usePlugin = equals && bridge != null
        var canLog: Any? = java.lang.Boolean.FALSE
        if (mediationAdSlotValueSet != null && mediationAdSlotValueSet.extraObject != null) {
            canLog = mediationAdSlotValueSet.extraObject.get("load_can_log")
        }
        // Logging is on only when load_can_log holds a Boolean true; a missing key, another type
        // or false all turn it off.
        SdkLogger.enabled = canLog is Boolean && canLog
        var loaded = false
        if (usePlugin) {
            if (context != null && bridge != null) {
                val builder = MediationValueSetBuilder.create()
                builder.add(10010, bridge2 as Any?)
                builder.add(10011, "gdt")
                builder.add(10000, context)
                // The context, the second bridge and the "gdt" name go into one value set, passed
                // in a single call on the first bridge.
                bridge.call(20000, builder.build(), null)
                loaded = true
            } else {
                loaded = false
            }
        }
        // Whenever the plugin call was not made, the original loader is used, so every call ends
        // in exactly one of the two paths.
        if (!usePlugin || !loaded) {
            loader!!.useOriginLoader()
        }
    }

    @Synchronized
    @JvmStatic
    fun cacheUmidToken(context: Context?, value: String?) {
        if (TextUtils.isEmpty("xxxwww_v2")) {
            return
        } else if (TextUtils.isEmpty("umidtk")) {
            return
        } else if (context == null) {
            return
        } else
            try {
                // Any failure while encoding or saving is swallowed, so a failed save leaves the
                // previously stored token in place.
                val token = CommonUtils.encodeToken(CommonUtils.tokenKey(), value)
                val hashMap = HashMap<String, String?>()
                hashMap["umidtk"] = token
                CoroutineUtils.saveValues(context, "xxxwww_v2", hashMap)
            } catch (unused: Throwable) {
            }
    }

    // Freezes the builder's backing map; an empty builder yields the shared empty set
    @JvmStatic
    fun buildReadOnly(builder: SetBuilder): SetBuilder {
        val backing = builder.backing
        // The mutability check runs before the flag is set, and a non-empty builder is returned as
        // the same object, now read-only.
        backing.checkIsMutable()
        backing.isReadOnly = true
        return if (builder.size <= 0) SetBuilder.EMPTY else builder
    }

    @JvmStatic
    fun cancelScope(scope: CoroutineScope) {
        val job = scope.coroutineContext.get(Job)
            ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope")
        // Cancels with no cause; the scope's child coroutines are cancelled through this Job.
        job.cancel(null)
    }

    @JvmStatic
    fun checkRadix(radix: Int) {
        // The range is inclusive, so 2 and 36 pass; 37 throws "radix 37 was not in valid range
        // 2..36".
        if (!IntRange(2, 36).contains(radix)) {
            throw IllegalArgumentException(
                StringBuilder("radix ").append(radix).append(" was not in valid range ")
                    .append(IntRange(2, 36)).toString()
            )
        }
    }

    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        if (closeable != null) {
            // Without a pending cause, a failure in close propagates. With one, the close failure
            // is attached as suppressed, so the original error is the one that surfaces.
            if (cause == null) {
                closeable.close()
            } else {
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    cause.addSuppressed(closeException)
                }
            }
        }
    }

    @JvmStatic
    fun toSharingConfig(source: DataFlow): SharingConfig {
        val defaultCapacity = ChannelDefaults.defaultCapacity
        // The default capacity minus one, never below 0: a default of 64 gives 63, and a default
        // of 1 or less gives 0.
        var capacity = (if (1 >= defaultCapacity) 1 else defaultCapacity) - 1
        if (source is GdtExpressNativeAd) {
            val upstream = source.upstreamFlow()
            if (upstream != null) {
                val overflowPolicy = source.overflowPolicy
                val bufferCapacity = source.bufferCapacity
                // Any explicit buffer size replaces the default, so 10 gives capacity 10. For -3
                // or -2, the default-based value is kept only when overflowPolicy is 1; in every
                // other case capacity becomes 0.
                if (bufferCapacity != -3 && bufferCapacity != -2 && bufferCapacity != 0) {
                    capacity = bufferCapacity
                } else if (overflowPolicy != 1 || bufferCapacity == 0) {
                    capacity = 0
                }
                // When the source has an upstream, that upstream and the source's context replace
                // the source itself in the config.
                return SharingConfig(capacity, source.context, overflowPolicy, upstream)
            }
        }
        // Any other source is shared as is, with an empty context and overflow policy 1.
        return SharingConfig(capacity, EmptyCoroutineContext, 1, source)
    }

    @JvmStatic
    fun runInScope(block: Lambda2, continuation: Resumable): Any? {
        // The scoped coroutine reuses the caller's context, and its result or suspension marker is
        // returned as given by startUndispatched.
        val scoped = ScopedCoroutine(continuation.context, continuation)
        return ViewUtils.startUndispatched(scoped, scoped, block)
    }

    @JvmStatic
    fun charsEqual(first: Char, second: Char, ignoreCase: Boolean): Boolean {
        if (first == second) {
            return true
        }
        if (!ignoreCase) {
            return false
        }
        val upperFirst = Character.toUpperCase(first)
        val upperSecond = Character.toUpperCase(second)
        // The second, lowercase comparison catches pairs whose uppercase forms differ but whose
        // lowercase forms match; 'a' and 'A' already match at the uppercase step.
        return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
    }

    @JvmStatic
    fun isActive(scope: CoroutineScope): Boolean {
        val job = scope.coroutineContext.get(Job)
        // A scope without a Job is reported as active, since nothing can cancel it.
        return job?.isActive ?: true
    }

    @JvmStatic
    fun isWhitespaceChar(c: Char): Boolean {
        // The two checks together cover ASCII whitespace and Unicode space separators, including
        // the no-break space that Character.isWhitespace rejects.
        return Character.isWhitespace(c) || Character.isSpaceChar(c)
    }

    @JvmStatic
    fun parseJson(reader: JsonReader): JsonElement {
        // stays true only while nothing has been read, so an empty document maps to JsonNull
        var emptyDocument = true
        try {
            reader.peek()
            emptyDocument = false
            return TypeAdapters.JSON_ELEMENT.read(reader)
        } catch (e: EOFException) {
            // An end of input after peek succeeded means a document that was cut short, which is a
            // syntax error rather than an empty document.
            if (!emptyDocument) {
                throw JsonSyntaxException(e)
            }
            return JsonNull.INSTANCE
        } catch (e: MalformedJsonException) {
            throw JsonSyntaxException(e)
        } catch (e: IOException) {
            throw JsonIOException(e)
        } catch (e: NumberFormatException) {
            throw JsonSyntaxException(e)
        }
    }

    @JvmStatic
    fun setOfItems(vararg items: Any?): Set<Any?> {
        var result: Set<Any?> = emptySet()
        if (items.size > 0) {
            val count = items.size
            if (count != 0) {
                // Zero items give the shared empty set and one item gives a singleton. Larger
                // inputs go into a LinkedHashSet that keeps first-seen order and drops duplicates,
                // so (a, b, a) gives {a, b}.
                if (count != 1) {
                    val set = LinkedHashSet<Any?>(CommonUtils.mapCapacity(items.size))
                    for (item in items) {
                        set.add(item)
                    }
                    result = set
                } else {
                    result = Collections.singleton(items[0])
                }
            }
        }
        return result
    }
}
