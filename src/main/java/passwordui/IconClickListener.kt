/*
 * Handles IconActivity clicks and dialog callbacks, choosing the behaviour by action code.
 * invoke(Any?) sends code 1 to a callback argument and every other code to invoke(View). There,
 * code 0 closes the activity. Other codes show a non-cancelable confirm dialog if no entry
 * password exists; its OK button starts the password activity. When an entry password exists, they
 * open the icon picker or the VIP dialog, depending on the isFromSetPassword extra.
 */
package passwordui

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import app.ui.BottomDialog
import com.allen.library.shape.ShapeTextView
import com.landeno.rjyczj.hidden.R
import com.landeno.rjyczj.hidden.ui.password.IconActivity
import app.dialog2.DismissClickListener
import app.dialog2.EntryPassword
import app.dialog2.PrivacyImageEngine
import app.dialog2.ViewClickAction
import app.dialog2.showIconPickerDialog
import kotlin.jvm.internal.Lambda
import app.util.ViewUtils

class IconClickListener(val activity: IconActivity, val action: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override operator fun invoke(o: Any?) {
        when (action) {
            0 -> invoke(o as View)
            1 -> {
                (o as Function0<Unit>)()
                showIconPickerDialog(activity, IconActivityAction(activity, 3))
            }
            else -> invoke(o as View)
        }
    }

    fun invoke(view: View) {
        when (action) {
            0 -> activity.finish()
            else -> {
                if (!EntryPassword.hasEntryPassword()) {
                    val confirmAction = IconActivityAction(activity, 2)
                    val dialog = BottomDialog(activity)
                    val binding = LayoutInflater.from(activity).inflate(R.layout.dialog_custom_alert, null, false)
                    // id always holds the view being looked up, so the exception below names the
                    // first button the layout lacks.
                    var id = R.id.btnOk
                    val button = ViewBindings.findChildViewById<ShapeTextView>(binding, id)
                    if (button != null) {
                        id = R.id.btnRd
                        val button2 = ViewBindings.findChildViewById<ShapeTextView>(binding, id)
                        if (button2 != null) {
                            dialog.setContentView(binding as FrameLayout)
                            ViewUtils.onClick(button, ViewClickAction(dialog, confirmAction, 12))
                            ViewUtils.onClick(button2, DismissClickListener(dialog, 13))
                            // With both turned off, neither outside taps nor Back close the
                            // dialog, so only its two buttons can dismiss it.
                            dialog.setCanceledOnTouchOutside(false)
                            dialog.setCancelable(false)
                            // The dialog is not shown while the activity is finishing, so no
                            // window is attached to a closing activity.
                            if (!activity.isFinishing) {
                                dialog.show()
                            }
                            return
                        }
                    }
                    val resourceName = binding.resources.getResourceName(id)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                if (activity.getIntent().getBooleanExtra("isFromSetPassword", false)) {
                    showIconPickerDialog(activity, IconActivityAction(activity, 3))
                } else {
                    // The VIP dialog gets a code-1 IconActivityAction and a code-1
                    // IconClickListener. When that listener is called, it runs its callback
                    // argument and then opens the picker.
                    PrivacyImageEngine.showVipDialog(activity, IconActivityAction(activity, 1), IconClickListener(activity, 1))
                }
            }
        }
    }
}
