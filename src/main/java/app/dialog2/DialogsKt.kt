/*
 * Builds and shows the app's bottom-sheet dialogs. Each function inflates a layout into a new
 * BottomDialog, binds its views, wires button taps to caller callbacks and then dismisses itself.
 * Action buttons run the callback before dismiss(), so the callback executes while the dialog is
 * still on screen. Most dialogs turn off both back-press and outside-tap cancelling, which leaves
 * the buttons as the only way out. Every show function skips show() when the activity is
 * finishing. createStoragePermissionDialog instead returns its dialog unshown.
 */
package app.dialog2

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.landeno.rjyczj.hidden.R
import com.landeno.rjyczj.hidden.databinding.DialogImagePreviewBinding
import com.landeno.rjyczj.hidden.databinding.DialogPromptCheckBinding
import com.landeno.rjyczj.hidden.databinding.DialogPromptCloseButtonBinding
import com.landeno.rjyczj.hidden.databinding.DialogSelectIconBinding
import com.landeno.rjyczj.hidden.databinding.DialogTwoButton2Binding
import com.landeno.rjyczj.hidden.databinding.DialogTwoButtonBinding
import com.landeno.rjyczj.hidden.databinding.DialogTwoButtonFloatBinding
import com.landeno.rjyczj.hidden.ui.ContactActivity
import com.landeno.rjyczj.hidden.ui.adapter.IconAdapter
import app.util.onClick
import ui.home.TypeLabel
import app.ui.BottomDialog

/**
 * Returns the dialog without showing it, so the caller decides when to display it. Back press
 * closes it, but a tap outside does not.
 */
fun createStoragePermissionDialog(activity: FragmentActivity): BottomDialog {
    val dialog = BottomDialog(activity)
    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_storage_permission, null)

    // The !! makes a layout that lacks these ids fail here with a NullPointerException rather than
    // at the text assignment.
    val tvTitle = view.findViewById<TextView>(R.id.tv_dialog_title)!!
    val tvContent = view.findViewById<TextView>(R.id.tv_dialog_content)!!

    tvTitle.text = "存储权限"
    tvContent.text = "为联系客服提供保存二维码到相册功能"
    dialog.setCancelable(true)
    dialog.setCanceledOnTouchOutside(false)
    dialog.setContentView(view)
    return dialog
}

fun showPreviewDialog(
    activity: FragmentActivity,
    previewDrawable: Drawable?,
    name: String,
    onDelete: () -> Unit,
) {
    val dialog = BottomDialog(activity)
    // The view is inflated with a null parent and attachToRoot set to false, then bound, so the
    // binding's root is the inflated view itself.
    val rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_image_preview, null, false)
    val binding: DialogImagePreviewBinding = DialogImagePreviewBinding.bind(rootView)
    dialog.setContentView(binding.root)

    // A null drawable falls back to the placeholder mipmap, so a missing preview still shows an
    // image.
    binding.previewImage.setImageDrawable(previewDrawable ?: activity.getDrawable(R.mipmap.ic_baseline_image_32))
    binding.previewFileName.text = name

    // onDelete runs before dismiss(), so if it throws, the dialog stays open.
    binding.dialogConfirm.onClick {
        onDelete()
        dialog.dismiss()
    }

    binding.dialogClose.onClick {
        dialog.dismiss()
    }

    // With both cancel paths turned off, only the confirm and close buttons dismiss this dialog.
    dialog.setCanceledOnTouchOutside(false)
    dialog.setCancelable(false)
    // Skipping show() on a finishing activity avoids attaching a dialog window to an activity that
    // is being torn down.
    if (!activity.isFinishing) {
        dialog.show()
    }
}

fun showImportConfirmDialog(
    count: Int,
    activity: FragmentActivity,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    val dialog = BottomDialog(activity)
    val rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_prompt_check, null, false)
    val binding: DialogPromptCheckBinding = DialogPromptCheckBinding.bind(rootView)
    dialog.setContentView(binding.root)

    // count is inserted as given, so a count of 3 yields a title naming 3 files.
    binding.tvTitle.text = "有${count}个文件即将导入到当前文件夹，是否删除手机系统内的原文件?\n"

    binding.tvConfirm.onClick {
        onConfirm()
        dialog.dismiss()
    }

    // Unlike the other confirm dialogs, cancel here also reports back through onCancel, so the
    // caller learns which choice was made.
    binding.tvCancel.onClick {
        onCancel()
        dialog.dismiss()
    }

    dialog.setCanceledOnTouchOutside(false)
    dialog.setCancelable(false)
    if (!activity.isFinishing) {
        dialog.show()
    }
}

fun showSupportDialog(activity: FragmentActivity) {
    val dialog = BottomDialog(activity)
    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_support, null)

    val ivSupportServer = view.findViewById<View>(R.id.iv_support_server)!!
    val ivDialogClose = view.findViewById<View>(R.id.dialog_close)!!

    // Only the close icon dismisses. Tapping the support image starts ContactActivity and leaves
    // the dialog open behind it.
    ivDialogClose.onClick { dialog.dismiss() }
    ivSupportServer.onClick {
        // the customer-service screen
        activity.startActivity(Intent(activity, ContactActivity::class.java))
    }
    // Back press may close this dialog, but outside taps are still ignored.
    dialog.setCancelable(true)
    dialog.setCanceledOnTouchOutside(false)
    dialog.setContentView(view)
    if (!activity.isFinishing) {
        dialog.show()
    }
}

/**
 * Plain confirm/cancel prompt. Cancel only dismisses and reports nothing to the caller.
 */
fun showConfirmDialog(activity: FragmentActivity, onConfirm: () -> Unit) {
    val dialog = BottomDialog(activity)
    val rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_two_button, null, false)
    val binding = DialogTwoButtonBinding.bind(rootView)
    dialog.setContentView(binding.root)

    binding.tvConfirm.onClick {
        onConfirm()
        dialog.dismiss()
    }

    binding.tvCancel.onClick {
        dialog.dismiss()
    }

    dialog.setCanceledOnTouchOutside(false)
    dialog.setCancelable(false)
    if (!activity.isFinishing) {
        dialog.show()
    }
}

/**
 * Same confirm/cancel flow as showConfirmDialog, with a different layout.
 */
fun showCancelConfirmDialog(activity: FragmentActivity, onConfirm: () -> Unit) {
    val dialog = BottomDialog(activity)
    val rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_prompt_close_button, null, false)
    val binding: DialogPromptCloseButtonBinding = DialogPromptCloseButtonBinding.bind(rootView)
    dialog.setContentView(binding.root)

    binding.tvConfirm.onClick {
        onConfirm()
        dialog.dismiss()
    }

    binding.tvCancel.onClick {
        dialog.dismiss()
    }

    dialog.setCanceledOnTouchOutside(false)
    dialog.setCancelable(false)
    if (!activity.isFinishing) {
        dialog.show()
    }
}

/**
 * Same confirm/cancel flow as showConfirmDialog, using the floating two-button layout.
 */
fun showDeleteConfirmDialog(activity: FragmentActivity, onConfirm: () -> Unit) {
    val dialog = BottomDialog(activity)
    val rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_two_button_float, null, false)
    val binding: DialogTwoButtonFloatBinding = DialogTwoButtonFloatBinding.bind(rootView)
    dialog.setContentView(binding.root)

    binding.tvConfirm.onClick {
        onConfirm()
        dialog.dismiss()
    }

    binding.tvCancel.onClick {
        dialog.dismiss()
    }

    dialog.setCanceledOnTouchOutside(false)
    dialog.setCancelable(false)
    if (!activity.isFinishing) {
        dialog.show()
    }
}

/**
 * Same flow as showConfirmDialog, but the buttons are named positive and negative.
 */
fun showTwoButtonDialog(activity: FragmentActivity, onConfirm: () -> Unit) {
    val dialog = BottomDialog(activity)
    val rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_two_button_2, null, false)
    val binding: DialogTwoButton2Binding = DialogTwoButton2Binding.bind(rootView)
    dialog.setContentView(binding.root)

    binding.tvPositive.onClick {
        onConfirm()
        dialog.dismiss()
    }
    binding.tvNegative.onClick { dialog.dismiss() }

    dialog.setCanceledOnTouchOutside(false)
    dialog.setCancelable(false)
    if (!activity.isFinishing) {
        dialog.show()
    }
}

/**
 * Lets the user pick one of six launcher icons. The current choice is preselected from stored
 * preferences, and the pick is handed on only when confirm is tapped.
 */
fun showIconPickerDialog(activity: Activity, onConfirm: () -> Unit) {
    val dialog = BottomDialog(activity)
    val rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_select_icon, null, false)
    val binding = DialogSelectIconBinding.bind(rootView)
    dialog.setContentView(binding.root)

    val adapter = IconAdapter()
    // Three columns, so the six icons lay out as two rows.
    binding.rvIcons.layoutManager = GridLayoutManager(activity, 3)
    binding.rvIcons.adapter = adapter
    // The list order must match the index mapping below, where icon_N sits at position N-1.
    val list = mutableListOf<TypeLabel>().apply {
        add(TypeLabel(R.mipmap.main_gallery, "com.landeno.rjyczj.hidden.icon_1"))
        add(TypeLabel(R.mipmap.main_recycle_bin, "com.landeno.rjyczj.hidden.icon_2"))
        add(TypeLabel(R.mipmap.main_imgs, "com.landeno.rjyczj.hidden.icon_3"))
        add(TypeLabel(R.mipmap.main_documents, "com.landeno.rjyczj.hidden.icon_4"))
        add(TypeLabel(R.mipmap.main_more, "com.landeno.rjyczj.hidden.icon_5"))
        add(TypeLabel(R.mipmap.chat_folder, "com.landeno.rjyczj.hidden.icon_6"))
    }
    adapter.setList(list)
    // Reads the stored component name, defaulting to "normal". The cast expects a String value to
    // be stored.
    val curComponentName = PreferenceStore.get("normal", "KEY_CUR_COMPONENT_NAME") as String
    // Unknown component names fall back to the first icon.
    val curIndex = when (curComponentName) {
        "com.landeno.rjyczj.hidden.icon_1" -> 1
        "com.landeno.rjyczj.hidden.icon_2" -> 2
        "com.landeno.rjyczj.hidden.icon_3" -> 3
        "com.landeno.rjyczj.hidden.icon_4" -> 4
        "com.landeno.rjyczj.hidden.icon_5" -> 5
        "com.landeno.rjyczj.hidden.icon_6" -> 6
        else -> 0
    }.let { if (it == 0) 0 else it - 1 }
    // A stored icon_3 maps to 3, and subtracting one gives 2, which selects the third entry. Both
    // icon_1 and any unknown name end at index 0.
    adapter.selectedItem = list[curIndex]
    adapter.notifyDataSetChanged()
    // A tap only moves the highlight, and nothing is saved until confirm. notifyDataSetChanged
    // redraws every cell, so the previous selection loses its highlight.
    adapter.setOnItemClickListener { _, _, position ->
        adapter.selectedItem = adapter.data[position]
        adapter.notifyDataSetChanged()
    }

    // selectedItem was assigned a list entry before the dialog opened, which the !! below relies
    // on.
    binding.dialogConfirm.onClick {
        // the chosen launcher alias, applied by MyLifecycleObserver.onStop
        AppUtils.lastResult = adapter.selectedItem!!.label
        onConfirm()
        dialog.dismiss()
    }
    // Closing discards the tapped selection, and lastResult keeps whatever value it had.
    binding.dialogClose.onClick { dialog.dismiss() }

    dialog.setCanceledOnTouchOutside(false)
    dialog.setCancelable(false)
    if (!activity.isFinishing) {
        dialog.show()
    }
}
