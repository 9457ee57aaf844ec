/*
 * Closes VerifyPassWordActivity on a code-0 password String or a View click. For code 0 it first
 * posts a LaunchTypeEvent carrying the launchType extra to the default EventBus, with 0 used when
 * the extra is absent.
 */
package passwordui

import android.view.View
import com.landeno.rjyczj.hidden.ui.password.VerifyPassWordActivity
import org.greenrobot.eventbus.EventBus
import events.LaunchTypeEvent
import kotlin.jvm.internal.Lambda

class VerifyPassWordListener(val activity: VerifyPassWordActivity, val action: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override operator fun invoke(o: Any?) {
        when (action) {
            0 -> {
                o as String
                EventBus.getDefault().post(LaunchTypeEvent(activity.getIntent().getIntExtra("launchType", 0)))
                activity.finish()
            }
            else -> {
                o as View
                activity.finish()
            }
        }
    }
}
