package app.util

import android.view.View

fun View.onClick(action: (View) -> Unit) = setOnClickListener { action(it) }

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
