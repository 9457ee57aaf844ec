package app.dialog2

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import app.action.ActivityAction
import app.action.IconClickListener
import app.ui.BottomDialog
import app.ui.handlers.DialogHandler
import app.ui.handlers.PermissionCallback
import app.util.ViewUtils

import com.caldario.android.ad.repository.localcache.AdConfigCache
import com.landeno.rjyczj.hidden.R
import com.landeno.rjyczj.hidden.databinding.DialogPrivacyBinding
import com.landeno.rjyczj.hidden.databinding.DialogPrivacyStrictBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * 隐私相关弹窗的公共工具类
 */
object PrivacyDialogHelper : KoinComponent {
    override fun getKoin(): Koin = GlobalContext.get()
    fun setPrivacyText(activity: Activity, textView: TextView) {
        val template = "感谢你选择使用${activity.getString(R.string.app_name)}!"
        val templateId = "感谢你选择使用${activity.getString(R.string.app_name)}!(%s)"
        // The name without an ID is shown at once. It is replaced by the form with the ID when one
        // becomes available.
        textView.setText(template)
        var uuid= AdConfigCache.businessId
        if (uuid.isNotEmpty()) {
            val formatted = String.format(templateId, uuid)
            textView.setText(formatted)
        } else {
            // 业务 ID 尚未就绪时每秒重试一次，最多 10 次
            kotlinx.coroutines.GlobalScope.launch{
                // There are at most 10 checks about a second apart, so the retry gives up after
                // roughly 10 seconds and the plain text stays.
                var i=0
                while (uuid.isEmpty()&&i<10){
                    uuid = AdConfigCache.businessId
                    if (uuid.isNotEmpty()) {
                        // The view is updated on the main thread, because this loop runs off it.
                        withContext(Dispatchers.Main){
                            val formatted = String.format(templateId, uuid)
                            textView.setText(formatted)
                        }
                        break
                    }
                    i++
                    delay(1000)
                }
            }
        }
    }

    fun setLinkSpans(textView: TextView, linkColor: Int, text: String) {
        val text2 = text
        val spanStart = text2.indexOf("《服务协议》")
        val spanEnd = text2.indexOf("《隐私协议》")
        val spannable = SpannableStringBuilder(text2).apply {
            // The span length is 6 because each marker, including its 《》 brackets, is six
            // characters. The last argument, 0 or 1, tells the two links apart.
            setSpan(LinkClickableSpan(textView, "《服务协议》",linkColor, 0), spanStart, spanStart + 6,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(LinkClickableSpan(textView, "《隐私协议》",linkColor, 1), spanEnd, spanEnd + 6,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // Clickable spans receive taps only with LinkMovementMethod. A transparent highlight
        // avoids a tinted box on press.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannable
        textView.setHighlightColor(Color.TRANSPARENT)
    }
    @JvmStatic
    fun showPrivacyDialog(
        activity: FragmentActivity,
        protectServer: Boolean,
        agreeAction: Function0<Unit>,
        onPermissionRefused: PermissionCallback
    ) {
        val dialog = BottomDialog(activity)
        // If the colour string fails to parse, plain black is used for the links.
        val color = try {
            Color.parseColor("#0245FF")
        } catch (_: Exception) {
            Color.BLACK
        }
        // protectServer picks the strict layout, which has two actions. The other layout has three
        // actions and a longer link text.
        if (protectServer) {
            val binding = DialogPrivacyStrictBinding.inflate(LayoutInflater.from(activity))
            val root = binding.root
            dialog.setContentView(root)
            setPrivacyText(activity, binding.desText)
            setLinkSpans(binding.content, color,"《服务协议》及《隐私协议》")
            ViewUtils.setClickListener(binding.cancelAction, DialogHandler(binding, activity, dialog, agreeAction))
            ViewUtils.setClickListener(
                binding.okAction,
                ViewClickAction(dialog, onPermissionRefused, 25)
            )
        }else{
            val binding = DialogPrivacyBinding.inflate(LayoutInflater.from(activity))
            val root = binding.root
            dialog.setContentView(root)
            setPrivacyText(activity, binding.desText)
            setLinkSpans(binding.content, color,"查看完整版《服务协议》及《隐私协议》")
            val clickListener = IconClickListener(binding, dialog, agreeAction, 4)
            ViewUtils.setClickListener(binding.cancelAction, clickListener)
            ViewUtils.setClickListener(binding.okAction, ActivityAction(binding, 15))
            ViewUtils.setClickListener(binding.animAction, ViewClickAction(dialog, onPermissionRefused, 24))
        }

        dialog.setCanceledOnTouchOutside(false)
        // The dialog cannot be dismissed by back or an outside tap, so the user must pick one of
        // its actions.
        dialog.setCancelable(false)
        // Showing a dialog for a finishing activity can fail with a window token error, so it is
        // skipped.
        if (!activity.isFinishing) {
            dialog.show()
        }
    }
    /**
     * Both URLs are read from the store once, when this object is first initialised.
     */
    @JvmField
    val serviceUrl:String = getKoin().getProperty<String>("serviceUrl") as String
    @JvmField
    val policyUrl:String = getKoin().getProperty<String>("policyUrl") as String
    @JvmStatic
    fun dpToPx(dp: Int): Int {
        // Uses the system display metrics and truncates the result. For example, 10 dp at density
        // 2.0 gives 20 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

}
