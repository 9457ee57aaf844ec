/*
 * Runs the pay-state observer while the activity is at least CREATED, and suspends until the
 * activity is destroyed.
 */
package app.ui.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.landeno.rjyczj.hidden.ui.VipActivity

suspend fun vipLifecycleSuspend(activity: VipActivity) {
   activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
      vipStateObserveSuspend(activity)
   }
}
