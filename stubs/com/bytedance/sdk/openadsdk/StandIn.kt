// Part of the Pangle/GroMore stand-in (see TTAdSdk.kt): the placeholder ad view and the main-thread poster.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

internal object StandIn {
    private val main = Handler(Looper.getMainLooper())

    fun post(block: () -> Unit) {
        main.post(block)
    }

    fun postDelayed(delay: Long, block: () -> Unit) {
        main.postDelayed(block, delay)
    }

    /** The placeholder creative: a grey box that says what it stands for. */
    fun adView(context: Context, label: String): View = TextView(context).apply {
        text = label
        gravity = Gravity.CENTER
        setTextColor(Color.BLACK)
        setBackgroundColor(Color.LTGRAY)
        minHeight = 160
        layoutParams = ViewGroup.LayoutParams(-1, -2)
    }

    /** A full-screen ad: a dialog with the placeholder and a close button; onClosed runs when it is dismissed. */
    fun showFullScreen(activity: Activity, label: String, onShown: () -> Unit, onClosed: () -> Unit) {
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(adView(activity, label), LinearLayout.LayoutParams(-1, 0, 1f))
            addView(Button(activity).apply {
                text = "关闭"
                setOnClickListener { dialog.dismiss() }
            }, LinearLayout.LayoutParams(-1, -2))
        }
        dialog.setContentView(root, FrameLayout.LayoutParams(-1, -1))
        dialog.setOnDismissListener { onClosed() }
        dialog.show()
        onShown()
    }
}
