/*
 * Switches on one integer mode to do several unrelated jobs: padding a view by window insets,
 * testing a span of text, driving a drag layout's offsets, and opening app screens. Every instance
 * method reads the same mutable mode field. Each group of methods uses its own values: 0 and 1 for
 * dragging, 5 for text, 9 to 11 for insets and 20 to 24 for screens. Any other value takes a
 * method's fallback branch. getSettleOffset relies on computeOffsetFraction, and clampDragPosition
 * writes offsets into a DragState during a drag.
 */
package app.model

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.fragment.app.FragmentActivity
import app.callback.ModeCallback
import app.swipe.DragCallback
import app.swipe.DragState
import com.landeno.rjyczj.hidden.ui.AboutActivity
import com.landeno.rjyczj.hidden.ui.FeedbackActivity
import com.landeno.rjyczj.hidden.ui.PersonalInformationActivity
import com.landeno.rjyczj.hidden.ui.SimpleBrowserActivity

/**
 * The primary constructor stores any value unchanged, and mode stays writable, so changing it
 * redirects every later call.
 */
class ModeDispatcher(@JvmField var mode: Int) : InsetsApplier, DragCallback, ModeCallback {

    // The second argument is not read; modes outside 16..29 fall back to 15.
    constructor(mode: Int, marker: Int) : this(if (mode in 16..29) mode else 15)

    /**
     * Modes 9, 10 and 11 pad with all insets, all but bottom, and all but top. Any other mode
     * keeps only the insets on the sides the view is anchored to.
     */
    override fun applyWindowInsets(view: View, insets: Insets) {
        val safe = insets
        when (mode) {
            9 -> view.setPadding(safe.left, safe.top, safe.right, safe.bottom)
            10 -> view.setPadding(safe.left, safe.top, safe.right, 0)
            11 -> view.setPadding(safe.left, 0, safe.right, safe.bottom)
            else -> {
                // Start from the full insets and zero the side facing away from the anchor.
                var left = safe.left
                var top = safe.top
                var right = safe.right
                var bottom = safe.bottom
                val lp = view.layoutParams
                if (lp is ConstraintLayout.LayoutParams) {
                    // A wrap-content view tied to the parent's left drops its right inset. Left is
                    // tested first, so a view tied to both sides also loses the right.
                    if (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                        if (lp.leftToLeft == ConstraintLayout.LayoutParams.PARENT_ID) { right = 0 }
                        else if (lp.rightToRight == ConstraintLayout.LayoutParams.PARENT_ID) { left = 0 }
                    }
                    // Same rule vertically: a view tied to the parent's top drops its bottom
                    // inset, and top wins when both are set.
                    if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                        if (lp.topToTop == ConstraintLayout.LayoutParams.PARENT_ID) { bottom = 0 }
                        else if (lp.bottomToBottom == ConstraintLayout.LayoutParams.PARENT_ID) { top = 0 }
                    }
                } else {
                    // Params that are not FrameLayout params, or carry gravity -1, count as
                    // top-left.
                    val gravity = (lp as? FrameLayout.LayoutParams)?.gravity ?: -1
                    val g = if (gravity == -1) (Gravity.TOP or Gravity.LEFT) else gravity
                    // Match-parent width keeps both side insets; otherwise only the gravity side
                    // stays. Left gravity with insets of 24 and 24 pads 24 left and 0 right, and
                    // centred gravity matches no case and keeps both.
                    if (lp.width != ViewGroup.LayoutParams.MATCH_PARENT) {
                        when (g and Gravity.HORIZONTAL_GRAVITY_MASK) {
                            Gravity.LEFT -> right = 0
                            Gravity.RIGHT -> left = 0
                        }
                    }
                    if (lp.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                        when (g and Gravity.VERTICAL_GRAVITY_MASK) {
                            Gravity.TOP -> bottom = 0
                            Gravity.BOTTOM -> top = 0
                        }
                    }
                }
                val fixed = Insets.of(left, top, right, bottom)
                view.setPadding(fixed.left, fixed.top, fixed.right, fixed.bottom)
            }
        }
    }

    /**
     * Mode 5 accepts a run of characters up to U+0100 that is neither preceded by '@' nor followed
     * by a plain character. Other modes ask whether the range holds at least seven digits.
     */
    fun hasDigitSequence(content: SpannableStringBuilder, start: Int, end: Int): Boolean {
        // True when the character at the index is a plain one that continues the match.
        val exemptionCheck = { index: Int ->
            try {
                // An index past the text throws and is caught as false, so a range ending at the
                // text's end is not treated as running on.
                val nextChar = content[index]
                // The quoted string holds '[', '$' and ']'; those, whitespace and characters from
                // U+0100 up all end the match.
                nextChar < '\u0100' && "[\$]".indexOf(nextChar) < 0 && !Character.isWhitespace(nextChar)
            } catch (e: Exception) { false }
        }
        when (mode) {
            5 -> {
                try {
                    for (i in start until end) {
                        if (content[i] > '\u0100') return false
                    }
                    if (exemptionCheck(end)) return false
                    // When start is 0 the look-behind is skipped, which avoids index -1.
                    return !(start != 0 && content[start - 1] == '@')
                } catch (e: Exception) {
                    // An index failure inside the range counts as a match.
                    return true
                }
            }
            else -> {
                var digitCount = 0
                for (i in start until end) {
                    // The && means digits are counted only when found, and they need not be
                    // adjacent: "12-345-67" returns true at its seventh digit.
                    if (Character.isDigit(content[i]) && ++digitCount >= 7) return true
                }
                return false
            }
        }
    }

    /**
     * Share of the container the view has moved, clamped to 0..1. In mode 0, states 1 and 2 use
     * the absolute horizontal offset, so left -300 in width 1000 gives 0.3. Other modes read one
     * axis and clamp negatives to 0.
     */
    fun computeOffsetFraction(v: DragLayout, dim: View, state: Int): Float = when (mode) {
        0 -> (
            if (state == 2 || state == 1) Math.abs(dim.left * 1f / v.width) else Math.abs(dim.top * 1f / v.height)
        ).coerceIn(0f, 1f)
        1 -> (dim.left * 1f / v.width).coerceIn(0f, 1f)
        else -> (dim.top * 1f / v.height).coerceIn(0f, 1f)
    }

    /**
     * Mode 0 maps edges 1, 2 and 3 to bit values 1, 2 and 4 and any other edge to 8.
     */
    fun edgeToFlag(edge: Int): Int = when (mode) {
        0 -> when (edge) { 1 -> 1; 2 -> 2; 3 -> 4; else -> 8 }
        1 -> 1
        else -> 4
    }

    /**
     * Returns the release target, either full width or height in the open direction, or 0. A
     * velocity toward the open side opens and one away closes. Only an exactly zero velocity
     * compares the fraction with threshold: state 1, left 600, width 1000 and threshold 0.5 give
     * 0.6 and return 1000.
     */
    fun getSettleOffset(v: DragLayout, dim: View, velocity: Float, state: Int, threshold: Float): Int {
        return when (mode) {
            0 -> {
                if (state == 1) {
                    if (velocity > 0f || (velocity == 0f && computeOffsetFraction(v, dim, state) > threshold)) v.width else 0
                } else if (state == 2) {
                    if (velocity < 0f || (velocity == 0f && computeOffsetFraction(v, dim, state) > threshold)) -v.width else 0
                } else if (state == 3) {
                    if (velocity > 0f || (velocity == 0f && computeOffsetFraction(v, dim, state) > threshold)) v.height else 0
                } else {
                    if (velocity < 0f || (velocity == 0f && computeOffsetFraction(v, dim, state) > threshold)) -v.height else 0
                }
            }
            1 -> if (velocity > 0f || (velocity == 0f && computeOffsetFraction(v, dim, state) > threshold)) v.width else 0
            else -> if (velocity > 0f || (velocity == 0f && computeOffsetFraction(v, dim, state) > threshold)) v.height else 0
        }
    }

    /**
     * Adds the drag delta, truncates to Int and clamps so the view stays between closed and fully
     * open. In mode 0 the edge picks the range: 1 gives 0..width, 2 gives -width..0, 3 gives
     * 0..height, and any other edge gives -height..0.
     */
    fun clampDragPosition(v: DragLayout, state: DragState, edge: Int, dragOffset: Float) {
        when (mode) {
            0 -> {
                if (edge == 1) state.updateOffsetX((state.offsetX + dragOffset).toInt().coerceIn(0, v.width))
                else if (edge == 2) state.updateOffsetX((state.offsetX + dragOffset).toInt().coerceIn(-v.width, 0))
                else if (edge == 3) state.updateOffsetY((state.offsetY + dragOffset).toInt().coerceIn(0, v.height))
                else state.updateOffsetY((state.offsetY + dragOffset).toInt().coerceIn(-v.height, 0))
            }
            1 -> {
                // A vertical drag is scaled onto the horizontal axis: with width 1000 and height
                // 2000, a delta of 100 adds 50.
                val off = if (edge == 4 || edge == 3) dragOffset * v.width / v.height else dragOffset
                state.updateOffsetX((state.offsetX + off).toInt().coerceIn(0, v.width))
            }
            else -> {
                // Mirror case: a horizontal drag is scaled by height over width.
                val off = if (edge == 1 || edge == 2) dragOffset * v.height / v.width else dragOffset
                state.updateOffsetY((state.offsetY + off).toInt().coerceIn(0, v.height))
            }
        }
    }

    /**
     * Any mode other than 20, 23 and 24 opens the personal information screen.
     */
    fun openInfoActivity(activity: FragmentActivity) {
        when (mode) {
            20 -> activity.startActivity(Intent(activity, AboutActivity::class.java))
            23 -> activity.startActivity(screen(activity, "ContactActivity"))
            24 -> activity.startActivity(Intent(activity, FeedbackActivity::class.java))
            else -> activity.startActivity(Intent(activity, PersonalInformationActivity::class.java))
        }
    }

    /**
     * Both targets receive the interstitial flag under the same key.
     */
    fun openAdFlaggedActivity(activity: FragmentActivity, isShowInterstitialAd: Boolean) {
        when (mode) {
            21 -> activity.startActivity(screen(activity, "AddApplicationActivity").apply {
                putExtra("isShowInterstitialAd", isShowInterstitialAd)
            })
            else -> activity.startActivity(screen(activity, "PrivacyActivity").apply {
                putExtra("isShowInterstitialAd", isShowInterstitialAd)
            })
        }
    }

    companion object {
        // Screens that use ModeDispatcher in turn are named by class name, so neither needs the
        // other to build.
        private fun screen(context: Context, name: String): Intent =
            Intent().setClassName(context, "com.landeno.rjyczj.hidden.ui.$name")

        @JvmStatic
        fun openSimpleBrowser(context: Context, url: String, title: String?) {
            context.startActivity(Intent(context, SimpleBrowserActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", title)
            })
        }

        @JvmStatic
        fun openLogin(context: Context, isOpenVip: Boolean, from: String) {
            context.startActivity(screen(context, "LoginActivity").apply {
                putExtra("isOpenVip", isOpenVip)
                putExtra("from", from)
            })
        }

        @JvmStatic
        @JvmOverloads
        fun openCalculator(context: Context, password: String = "", isFromLauncher: Boolean = false) {
            val intent = screen(context, "CalculatorActivity").apply {
                putExtra("password", password)
                putExtra("isFromLauncher", isFromLauncher)
            }
            // Starting from a context that is not an activity throws without
            // FLAG_ACTIVITY_NEW_TASK. The retry sets only that flag, and a second failure
            // propagates.
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun openLoginWithDefaults(context: Context, isOpenVip: Boolean = false, from: String = "") = openLogin(context, isOpenVip, from)
    }
}
