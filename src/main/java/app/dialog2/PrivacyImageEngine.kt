/*
 * Serves as the picture selector's ImageEngine by forwarding loads, pauses and resumes to Glide
 * once ActivityCompatHelper accepts the context, and keeps process-wide VIP state. VIP is active
 * when the in-memory vipEnabled flag is set or the stored KEY_VIP_DUE_TIME has not passed; setVip
 * syncs the ad SDK flag, closes the VIP dialog and posts a VipChangeEvent. Dialog helpers inflate
 * bottom dialogs and attach click callbacks, with vipDialog holding the VIP dialog between
 * showVipDialog and dismissVipDialog. File saving launches one coroutine per file whose
 * completions share a counter, and two OkHttp-style helpers parse status lines and judge
 * cacheability.
 */
package app.dialog2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.action.ActivityAction
import app.ads.AdSdkInitializer
import app.feed.AdActionDispatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import app.ui.handlers.SwitchLambda
import events.VipChangeEvent
import java.io.File
import java.net.HttpURLConnection.HTTP_BAD_METHOD
import java.net.HttpURLConnection.HTTP_GONE
import java.net.HttpURLConnection.HTTP_MOVED_PERM
import java.net.HttpURLConnection.HTTP_MOVED_TEMP
import java.net.HttpURLConnection.HTTP_MULT_CHOICE
import java.net.HttpURLConnection.HTTP_NOT_AUTHORITATIVE
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_NOT_IMPLEMENTED
import java.net.HttpURLConnection.HTTP_NO_CONTENT
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_REQ_TOO_LONG
import java.net.ProtocolException
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.StatusLine
import app.util.ViewUtils
import app.ui.BottomDialog
import com.landeno.rjyczj.hidden.R
import org.greenrobot.eventbus.EventBus

/**
 * 自定义图片加载引擎
 */

object PrivacyImageEngine : ImageEngine {
    /**
     * Returns without touching Glide when ActivityCompatHelper.assertValidRequest rejects the
     * context; every load method below repeats this guard before building a request.
     */
    override fun pauseRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context).pauseRequests()
    }

    /**
     * 恢复加载请求
     *
     * @param context
     */
    override fun resumeRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context).resumeRequests()
    }
    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // No override is set, so Glide sizes the decode to the target ImageView.
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    /**
     * 加载相册目录封面
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     */
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Requests a 180x180 bitmap, and sizeMultiplier(0.5f) halves that to about 90x90 pixels;
        // CenterCrop runs before RoundedCorners(8), so the 8-pixel corners are cut on the already
        // square-cropped image.
        Glide.with(context)
            .asBitmap() // 强制Glide返回一个Bitmap对象
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .into(imageView)
    }

    /**
     * 加载图片列表图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Grid cells use a fixed 200x200 decode, center-cropped to fill the cell.
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .into(imageView)
    }

    /**
     * @param context   上下文
     * @param imageView 图片控件
     * @param url       图片链接
     * @param maxWidth  最大宽度
     * @param maxHeight 最大高度
     */
    override fun loadImage(
        context: Context,
        imageView: ImageView,
        url: String,
        maxWidth: Int,
        maxHeight: Int
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // The caller's maxWidth and maxHeight become the decode size, e.g. 1080 and 1920 give a
        // 1080x1920 target.
        Glide.with(context)
            .load(url)
            .override(maxWidth, maxHeight)
            .into(imageView)
    }

    /**
     * VIP dialog currently held; showVipDialog replaces it, and dismissVipDialog clears it only
     * after dismissing a showing dialog.
     */
    var vipDialog: BottomDialog? = null
    /**
     * True when either source grants VIP, so a stored unexpired due time counts even while
     * vipEnabled is false.
     */
    @JvmStatic
    fun isVip(): Boolean {
        return vipEnabled || hasUnexpiredVip()
    }
    /**
     * Compares now against KEY_VIP_DUE_TIME inclusively, with 0L when nothing is stored, so a
     * missing key reads as expired for any positive current time; e.g. now 5,000 with due 5,000
     * still returns true.
     */
    @JvmStatic
    fun hasUnexpiredVip(): Boolean {
        val currentTime = AppStateHolder.now()
        val dueTime = PreferenceStore.get(0L, "KEY_VIP_DUE_TIME") as Long
        return currentTime <= dueTime
    }
    /**
     * Sets the due time to now plus 86,400,000 ms, replacing rather than adding to any stored due
     * time, e.g. now 1,000 stores 86,401,000. It then runs setVip(true, true), which leaves
     * vipEnabled untouched and, if that flag was false, broadcasts the new VIP state.
     */
    @JvmStatic
    fun extendVipOneDay() {
        val currentTime = AppStateHolder.now()
        val dueTime = currentTime + 24 * 60 * 60 * 1000
        PreferenceStore.put(dueTime, "KEY_VIP_DUE_TIME")
        setVip(true, true)
    }
    /**
     * Returns early when vipEnabled already equals isVip, so nothing is posted for a repeated
     * value. With update true the flag is left as is and only the follow-up steps run; with update
     * false the flag takes isVip first. Trace from extendVipOneDay with vipEnabled false: the flag
     * stays false, the ad flag becomes false, isVip() is true through the due time, the dialog is
     * dismissed and VipChangeEvent(true) is posted.
     */
    @JvmStatic
    fun setVip(isVip: Boolean,update: Boolean) {
        if(vipEnabled==isVip){
            return
        }
        if(!update){
            vipEnabled = isVip;
        }
        // The ad SDK flag copies vipEnabled alone, not the due-time state that isVip() also
        // checks.
        AdSdkInitializer.sdkInitialized = vipEnabled;
        if(PrivacyImageEngine.isVip()){
           dismissVipDialog();
        }
        EventBus.getDefault().post(VipChangeEvent(PrivacyImageEngine.isVip()))
    }
    /**
     * Only this object can write the flag, and setVip is the only writer shown.
     */
    @JvmStatic
    var vipEnabled = false
        private set
    /**
     * Parses 'HTTP/1.0', 'HTTP/1.1' or 'ICY ' status lines into protocol, three-digit code and
     * optional message, throwing ProtocolException for any other shape. Example: 'HTTP/1.1 200 OK'
     * gives HTTP_1_1, codeStart 9, code 200 and message 'OK'; 'ICY 200 OK' gives HTTP_1_0 with
     * codeStart 4.
     */
    @Throws(ProtocolException::class)
    fun parseStatusLine(statusLine: String): StatusLine {
        // H T T P / 1 . 1   2 0 0   T e m p o r a r y   R e d i r e c t
        val codeStart: Int
        val protocol: Protocol
        if (statusLine.startsWith("HTTP/1.", false)) {
            // The length check comes first so reading index 8 cannot go out of range; index 8 must
            // be the space after the version.
            if (statusLine.length < 9 || statusLine[8] != ' ') {
                // a minimum well-formed response line is "HTTP/1.X 000 M".
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            // Index 7 is the minor version digit; only 0 and 1 are accepted.
            when (statusLine[7]) {
                '0' -> protocol = Protocol.HTTP_1_0
                '1' -> protocol = Protocol.HTTP_1_1
                else -> throw ProtocolException("Unexpected status line: $statusLine")
            }
            codeStart = 9
        } else {
            if (!statusLine.startsWith("ICY ", false)) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }

            // ICY lines carry no version and are treated as HTTP/1.0.
            protocol = Protocol.HTTP_1_0
            codeStart = 4
        }

        // Three characters must remain for the code, e.g. 'ICY 20' has length 6 and fails against
        // the required 7.
        if (statusLine.length < codeStart + 3) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        val code: Int
        try {
            // A non-numeric code such as '2x0' raises NumberFormatException, which is rethrown as
            // ProtocolException.
            code = statusLine.substring(codeStart, codeStart + 3).toInt()
        } catch (e: NumberFormatException) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }

        val message: String
        // A line ending right after the code, like 'HTTP/1.1 200', gets an empty message; anything
        // longer must have a space right after the code, so 'HTTP/1.1 200X' is rejected.
        if (statusLine.length > codeStart + 3) {
            if (statusLine[codeStart + 3] != ' ') {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            message = statusLine.substring(codeStart + 4)
        } else {
            message = ""
        }

        return StatusLine(protocol, code, message)
    }
    /**
     * Sorts the response code into always-cacheable, conditionally cacheable and never-cacheable
     * groups, then lets a no-store directive on either the request or the response veto caching.
     * E.g. a 200 with response Cache-Control no-store returns false, and a 500 returns false at
     * once.
     */
    fun isCacheable(request: Request, response: Response): Boolean {
        when (response.code) {
            HTTP_OK
            , HTTP_NOT_AUTHORITATIVE
            , HTTP_NO_CONTENT
            , HTTP_MULT_CHOICE
            , HTTP_MOVED_PERM
            , HTTP_NOT_FOUND
            , HTTP_BAD_METHOD
            , HTTP_GONE
            , HTTP_REQ_TOO_LONG
            , HTTP_NOT_IMPLEMENTED, StatusLine.HTTP_PERM_REDIRECT -> {
                // These codes can be cached unless headers forbid it.
            }

            // 302 and 307 pass only when the response has an Expires header, a max-age, or a
            // public or private directive; a bare 302 returns false.
            HTTP_MOVED_TEMP

            , StatusLine.HTTP_TEMP_REDIRECT -> {
                // These codes can only be cached with the right response headers.
                if (response.header("Expires") == null
                    && response.cacheControl.maxAgeSeconds == -1
                    && !response.cacheControl.isPublic
                    && !response.cacheControl.isPrivate
                ) {
                    return false
                }
            }

            else -> {
                // All other codes cannot be cached.
                return false
            }
        }

        // A 'no-store' directive on request or response prevents the response from being cached.
        return !response.cacheControl.noStore && !request.cacheControl.noStore
    }
    /**
     * Runs onGranted immediately when MANAGE_EXTERNAL_STORAGE is already granted. Otherwise it
     * shows a reward dialog, passing onGranted into AdActionDispatcher for the reward button,
     * while the close icon only dismisses.
     */
    @JvmStatic
    fun requestStoragePermission(activity: FragmentActivity, onGranted: () -> Unit) {
        val emptyVipCallback = VipAdCallbacks.NO_OP_3
        if (XXPermissions.isGranted(activity, Permission.MANAGE_EXTERNAL_STORAGE)) {
            onGranted()
        } else {
            val rewardClickListener = AdActionDispatcher(
                7,
                activity,
                onGranted,
                emptyVipCallback
            )
            val rewardDialog = BottomDialog(activity)
            val rewardView = LayoutInflater.from(activity).inflate(R.layout.reward_dialog2, null, false)
            // Tracks which lookup is pending, so the exception names the first missing view: it
            // starts at ic_close and moves to btn_reward once the icon is found.
            var missingViewId = R.id.ic_close
            val icClose = ViewBindings.findChildViewById<ImageView>(rewardView, R.id.ic_close)
            if (icClose != null) {
                missingViewId = R.id.btn_reward
                val btnReward = ViewBindings.findChildViewById<View>(rewardView, R.id.btn_reward)
                if (btnReward != null) {
                    // The content view is set only after both required views are found.
                    rewardDialog.setContentView(rewardView)
                    ViewUtils.setClickListener(
                        btnReward as View,
                        ViewClickAction(rewardDialog, rewardClickListener, 14)
                    )
                    ViewUtils.setClickListener(
                        icClose as View, DismissClickListener(rewardDialog, 16)
                    )
                    // Neither outside touches nor back can close this dialog, so it leaves the
                    // screen only through the attached click callbacks.
                    rewardDialog.setCanceledOnTouchOutside(false)
                    rewardDialog.setCancelable(false)
                    // Showing is skipped for a finishing activity, but the method still returns
                    // without throwing.
                    if (!activity.isFinishing) rewardDialog.show()
                    return
                }
            }
            // Reached only when a lookup returned null; the resource name of that view goes into
            // the NullPointerException.
            val resourceName = rewardView.resources.getResourceName(missingViewId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
    /**
     * Runs onVip directly when isVip() holds. Otherwise it replaces vipDialog with a new dialog
     * whose three views are each bound only if present in the layout, so a missing view leaves
     * that button without a listener. onNonVip reaches the btn_reward callback through
     * SwitchLambda.
     */
    @JvmStatic
    fun showVipDialog(
        activity: Activity,
        onVip: () -> Any?,
        onNonVip: (DismissAction) -> Unit
    ) {
        if (!isVip()) {
            // Closes a still-showing previous dialog before the reference is overwritten.
            dismissVipDialog()
            vipDialog = BottomDialog(activity)
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.activity_vip_dialog, null as ViewGroup?)
            val onlyOnVip = view.findViewById<View>(R.id.ic_close)
            val agreeAndkeep = view.findViewById<View>(R.id.btn_reward)
            val btnVipAgree = view.findViewById<View>(R.id.btnVipAgree)
            if (onlyOnVip != null) {
                ViewUtils.setClickListener(onlyOnVip, DividerConfigurator.GRID_DIVIDER);
            }
            if(agreeAndkeep!= null){
                ViewUtils.setClickListener(agreeAndkeep, SwitchLambda(9,activity,onNonVip));
            }
            if(btnVipAgree!= null){
                ViewUtils.setClickListener(btnVipAgree, ActivityAction(activity,16));
            }
            // Back closes this dialog but outside touches do not.
            vipDialog!!.setCancelable(true)
            vipDialog!!.setCanceledOnTouchOutside(false)
            vipDialog!!.setContentView(view)
            // For a finishing activity the dialog is stored but never shown, so dismissVipDialog
            // later finds it not showing and keeps the reference.
            if (!activity.isFinishing) {
                vipDialog!!.show()
            }
        } else {
            onVip()
        }
    }
    /**
     * 保存多个文件到私有目录
     *
     * @param [activity] 活动
     * @param [list] 文件列表
     * @param [onDone] 全部完成回调
     */
    @JvmStatic
    fun saveFilesToPrivateStorage(
        activity: FragmentActivity,
        list: ArrayList<File>,
        deleteFile: Boolean = false,
        keepOriginal: Boolean = false,
        onDone: () -> Unit
    ) {
        // Each file gets its own ScanAndDeleteAction, but all share one counter and the same
        // total, so onDone runs once, after the last completion; e.g. 3 files fire onDone when the
        // count reaches 3. An empty list calls onDone directly because no action would ever run.
        val total = list.size
        var counter = Ref.IntRef();
        if (list.isEmpty()) onDone() else list.forEach { file ->
            val onAllDone= ScanAndDeleteAction(
                deleteFile ,
                file ,
                activity ,
                counter ,
                total ,
                onDone
            )
            // Each save is launched in the activity's lifecycleScope, so the work is tied to that
            // activity's lifecycle and cancelled with it.
            activity.lifecycleScope.launch { saveFileCoroutine(activity, file, keepOriginal, onAllDone) }
        }
    }
    /**
     * Dismisses and clears vipDialog only when it is showing. Any exception is printed and
     * swallowed, and a dialog that is not showing stays referenced.
     */
    @JvmStatic
    fun dismissVipDialog() {
        try {
            if (vipDialog != null && vipDialog!!.isShowing) {
                vipDialog!!.dismiss()
                vipDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
