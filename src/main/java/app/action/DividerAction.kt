/*
 * Applies one effect chosen by an integer kind. Kinds 0, 5 and any unlisted kind style a
 * DefaultDecoration. Kinds 1 to 3 post a MessageEvent to the default EventBus and ignore the
 * argument, and kind 4 does nothing.
 */
package app.action

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import events.MessageEvent
import com.landeno.rjyczj.hidden.extensions.DefaultDecoration
import org.greenrobot.eventbus.EventBus
import kotlin.math.roundToInt

// Divider setups and click handlers, picked by kind
class DividerAction(private val kind: Int) : Function1<Any, Unit> {
    override fun invoke(arg: Any) = invokeAction(arg)

    private fun invokeAction(scope: Any) {
        when (kind) {
            // The argument must be a DefaultDecoration for the decoration kinds, or the cast
            // throws ClassCastException.
            0 -> (scope as DefaultDecoration).apply {
                setDivider(1)
                this.divider = ColorDrawable(Color.parseColor("#FFEEEEEE"))
                // Converts 16 dp to pixels for both margins: at density 2.0 this is 32 px, and at
                // 1.5 it rounds to 24 px.
                val margin = 16 * context.resources.displayMetrics.density
                this.marginStart = margin.roundToInt()
                this.marginEnd = margin.roundToInt()
            }
            5 -> (scope as DefaultDecoration).setDivider(30)
            1 -> EventBus.getDefault().post(MessageEvent(2))
            2, 3 -> EventBus.getDefault().post(MessageEvent(1))
            4 -> {}
            else -> (scope as DefaultDecoration).setDivider(10)
        }
    }

    companion object {
        /**
         * This is a shared kind-2 instance, so it posts MessageEvent(1) whatever argument it is
         * given.
         */
        val instance = DividerAction(2)
    }
}
