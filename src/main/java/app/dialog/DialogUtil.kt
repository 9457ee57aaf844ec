/*
 * Holds two dialog helpers: one sets or clears a TextView's bottom margin inside a RelativeLayout,
 * and the other builds and shows a full-width options dialog for adding an app.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import app.listener.DialogClickListener
import com.landeno.rjyczj.hidden.R
import kotlin.jvm.functions.Function0

/**
 * True applies dy as the bottom margin and false resets it to 0. In both cases the view must carry
 * RelativeLayout params or the cast throws, and reassigning layoutParams requests a new layout.
 */
fun applyBottomMargin(toRun: Boolean, view: TextView, dy: Int) {
    if (toRun) {
        val params = view.layoutParams as RelativeLayout.LayoutParams
        params.bottomMargin = dy
        view.layoutParams = params
    } else {
        val params = view.layoutParams as RelativeLayout.LayoutParams
        params.bottomMargin = 0
        view.layoutParams = params
    }
}


fun showOptionsDialog(activity: Activity, action: Function0<*>) {
    // Kind 0 runs the action and returns Unit; only the optionText listener uses this wrapper.
    val diaCamera = ActionRunner(action, 0)
    val bigBang = Dialog(activity, R.style.OptionsDialog)
    val curVa = View.inflate(activity, R.layout.dialog_add_app_options, null)
    val optionText = curVa.findViewById<TextView>(R.id.optionText)!!
    val option1Text = curVa.findViewById<TextView>(R.id.option1Text)!!
    val option2Text = curVa.findViewById<TextView>(R.id.option2Text)!!
    val option3Text = curVa.findViewById<TextView>(R.id.option3Text)!!
    val option4Text = curVa.findViewById<TextView>(R.id.option4Text)!!
    val option5Text = curVa.findViewById<TextView>(R.id.option5Text)!!
    val option6Text = curVa.findViewById<TextView>(R.id.option6Text)!!
    val cancelText = curVa.findViewById<TextView>(R.id.cancelText)!!

    optionText.setOnClickListener(
        DialogClickListener(bigBang, diaCamera, 2)
    )
    // Each option row gives optionText its zero-based index, so option1 to option6 map to 0 to 5.
    option1Text.setOnClickListener(
        ViewIndexClickListener(optionText, 0)
    )
    option2Text.setOnClickListener(
        ViewIndexClickListener(optionText, 1)
    )
    option3Text.setOnClickListener(
        ViewIndexClickListener(optionText, 2)
    )
    option4Text.setOnClickListener(
        ViewIndexClickListener(optionText, 3)
    )
    option5Text.setOnClickListener(
        ViewIndexClickListener(optionText, 4)
    )
    option6Text.setOnClickListener(
        ViewIndexClickListener(optionText, 5)
    )

    // Cancel is given CallbackTask kind 0, which when run opens the create-gesture dialog for this
    // activity and action.
    cancelText.setOnClickListener(
        DialogClickListener(bigBang, CallbackTask(0, activity, action) as Function0<*>, 3)
    )
    bigBang.setContentView(curVa)
    val window = bigBang.window
    // Unlike the gesture dialog, this one sets no gravity, so the window keeps its style's
    // placement.
    if (window != null) {
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }
    bigBang.setCanceledOnTouchOutside(true)
    bigBang.setCancelable(true)
    bigBang.show()
}
