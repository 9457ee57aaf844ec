/*
 * Handles SetPasswordActivity events by action code. Codes 0 and 4 take a View and close the
 * activity, and code 5 takes a Boolean that hides or shows mustJumpAny. Any other code takes the
 * entered password String and saves it. On a first setup it then opens IconActivity. Otherwise it
 * shows a non-cancelable bottom dialog that displays the password and wires its two buttons to a
 * CallbackTask and an ActionLambda.
 */
package passwordui

import app.actions.ActionLambda
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.BottomDialog
import com.allen.library.shape.ShapeTextView
import com.landeno.rjyczj.hidden.R
import com.landeno.rjyczj.hidden.ui.password.IconActivity
import com.landeno.rjyczj.hidden.ui.password.SetPasswordActivity
import app.dialog.CallbackTask
import app.dialog2.EntryPassword
import app.dialog2.ViewClickAction
import kotlin.jvm.internal.Lambda
import app.util.ViewUtils

class SetPasswordClickListener(val activity: SetPasswordActivity, val action: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * Both branches close the activity, and the View itself is never read.
     */
    fun invoke(view: View) {
        when (action) {
            0 -> activity.finish()
            else -> activity.finish()
        }
    }

    override operator fun invoke(o: Any?) {
        when (action) {
            0 -> invoke(o as View)
            4 -> invoke(o as View)
            5 -> {
                // The argument must be a Boolean, or the cast throws ClassCastException.
                val isDetectedImmediately: Boolean = o as Boolean
                if (isDetectedImmediately) {
                    ViewUtils.hide(activity.binding.mustJumpAny)
                } else {
                    ViewUtils.show(activity.binding.mustJumpAny)
                }
            }
            else -> {
                val password: String = o as String
                // On a first setup the password is saved and icon selection opens, with no
                // confirmation dialog. A launch without the extra is a first setup, as in
                // SetPasswordActivity.
                if (activity.getIntent().getBooleanExtra("isFirst", true)) {
                    EntryPassword.savePassword(password)
                    // IconActivity is started with true, and this screen then closes so it is not
                    // left beneath the icon screen.
                    IconActivity.companion.start(activity, true)
                    activity.finish()
                } else {
                    EntryPassword.savePassword(password)
                    // Both callbacks are built before the dialog so the button handlers can
                    // capture them. Code 10 selects their behaviour inside their own classes.
                    val key = CallbackTask(10, activity, password)
                    val action = ActionLambda(activity, 10)
                    val dialog = BottomDialog(activity)
                    val binding = LayoutInflater.from(activity).inflate(R.layout.dialog_save_password, null, false)
                    // id holds the last view looked up, so the exception names whichever of btnOk,
                    // tvMessage or btnRd is missing first.
                    var id = R.id.btnOk
                    val button = ViewBindings.findChildViewById<ShapeTextView>(binding, id)
                    if (button != null) {
                        id = R.id.tvMessage
                        val tvMessage = ViewBindings.findChildViewById<TextView>(binding, id)
                        if (tvMessage != null) {
                            id = R.id.btnRd
                            val button2 = ViewBindings.findChildViewById<ShapeTextView>(binding, id)
                            if (button2 != null) {
                                dialog.setContentView(binding as FrameLayout)
                                // htmlEncode escapes the password, so characters such as < or &
                                // appear literally instead of being parsed as markup by
                                // Html.fromHtml.
                                val text = "您的密码是：" + "<font color='#FF1937'>" + TextUtils.htmlEncode(password) + "</font>，务必牢记您的密码。隐私空间内的应用和数据与手机是完全隔绝的，为了保证空间的安全私密性，我们需要在应用启动时验证此密码。"
                                tvMessage.setText(Html.fromHtml(text))
                                // The lambdas call key and action only when the button is clicked.
                                // Codes 19 and 20 go to ViewClickAction along with the dialog.
                                val action2 = ViewClickAction(dialog, { key() }, 19)
                                ViewUtils.onClick(button, action2)
                                val dialog2 = ViewClickAction(dialog, { action() }, 20)
                                ViewUtils.onClick(button2, dialog2)
                                // Outside taps and Back cannot close this dialog, so the user must
                                // press one of its buttons.
                                dialog.setCanceledOnTouchOutside(false)
                                dialog.setCancelable(false)
                                if (!activity.isFinishing) {
                                    dialog.show()
                                }
                                return
                            }
                        }
                    }
                    val resourceName = binding.resources.getResourceName(id)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
            }
        }
    }

}
