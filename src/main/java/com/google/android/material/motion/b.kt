package com.google.android.material.motion

import android.animation.ValueAnimator
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.navigation.DrawerLayoutUtils
import indexbar.LetterIndexView

/**
 * This class dispatch animation callback to specific type of object
 */
class b constructor(
    @JvmField val b: View,
    @JvmField val a: Int
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * The value of a picks the cast for b; a mismatched pair throws ClassCastException on the
     * first frame.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (a) {
            0 -> {
                MaterialMainContainerBackHelper.a(b as ClippableRoundedCornerLayout, animator)
            }
            1 -> {
                DrawerLayoutUtils.a(b as DrawerLayout, animator)
            }
            else -> {
                (b as LetterIndexView).apply {
                    // Assumes the animator runs over float values; an int animator fails this
                    // cast.
                    percent = (animator.animatedValue as Float)
                    // Selection is committed only on the final frame, so intermediate frames just
                    // redraw.
                    if (percent == 1f) {
                        // Skips unchanged or out-of-range positions, so words[selectPos] cannot
                        // throw and no duplicate select fires.
                        if (previousPos != fingerPos
                            && fingerPos >= 0 && fingerPos < words.size
                        ) {
                            selectPos = fingerPos
                            selectListener?.let {
                                it.onSelect(words[selectPos])
                            }
                        }
                    }
                    invalidate()
                }
            }
        }
    }

}
