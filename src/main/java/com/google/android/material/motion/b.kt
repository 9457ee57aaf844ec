/*
 * Forwards each animation frame to one of three views chosen by a: 0 sets a rounded-corner
 * layout's corner radius from the animated Float, 1 passes the frame to the drawer's scrim-close
 * listener, and any other value sets a LetterIndexView's ratio and redraws it. The view in b must
 * match the mode, or the cast throws ClassCastException.
 */
package com.google.android.material.motion

import android.animation.ValueAnimator
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.navigation.DrawerLayoutUtils
import app.ui.LetterIndexView

/**
 * This class dispatch animation callback to specific type of object
 */
class b constructor(
    @JvmField val b: View,
    @JvmField val a: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (a) {
            0 -> {
                (b as ClippableRoundedCornerLayout).updateCornerRadius(animator.animatedValue as Float)
            }
            1 -> {
                DrawerLayoutUtils.getScrimCloseAnimatorUpdateListener(b as DrawerLayout).onAnimationUpdate(animator)
            }
            else -> {
                (b as LetterIndexView).apply {
                    ratio = (animator.animatedValue as Float)
                    // A selection is committed only on a frame whose animated value is exactly 1f;
                    // every other frame just redraws.
                    if (ratio == 1f) {
                        // Skips unchanged or out-of-range positions, so letters[selectedIndex] cannot
                        // throw and no duplicate select fires.
                        if (previousIndex != touchedIndex
                            && touchedIndex >= 0 && touchedIndex < letters.size
                        ) {
                            selectedIndex = touchedIndex
                            listener?.let {
                                it.onLetterSelected(letters[selectedIndex])
                            }
                        }
                    }
                    invalidate()
                }
            }
        }
    }

}
