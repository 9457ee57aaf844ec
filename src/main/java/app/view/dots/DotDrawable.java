/*
 * GradientDrawable subclass that adds no members of its own.
 */
package app.view.dots;

import android.graphics.drawable.GradientDrawable;

public final class DotDrawable extends GradientDrawable {
}
