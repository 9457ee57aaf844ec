package app.util

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment

/** Kotlin view and context extensions the code imports from ext., extensions., util., utils. and app.util2. */

fun View.onClick(block: (View) -> Unit) = ViewUtils.setOnClick(this, block)

/**
 * onClick, setOnClick and setClick all set the same plain listener with no debounce. Each call
 * replaces the view's earlier listener.
 */
fun View.setOnClick(block: (View) -> Unit) = ViewUtils.setOnClick(this, block)

fun View.setClick(block: (View) -> Unit) = ViewUtils.setOnClick(this, block)

/** Drops a second click that comes within ViewUtils.SINGLE_CLICK_INTERVAL of the last one. */
fun View.onSingleClick(block: (View) -> Unit) = ViewUtils.setOnSafeClick(this, block)

fun View.visible() = ViewUtils.show(this)

fun View.show() = ViewUtils.show(this)

/**
 * GONE frees the layout space; invisible() keeps it.
 */
fun View.gone() = ViewUtils.hide(this)

fun View.hide() = ViewUtils.hide(this)

fun View.invisible() = ViewUtils.invisible(this)

fun Context.toast(message: CharSequence?) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.showToast(message: CharSequence?) = toast(message)

/**
 * requireContext throws when the fragment is not attached.
 */
fun Fragment.showToast(message: CharSequence?) = requireContext().toast(message)
