/*
 * Finishes the given account settings activity when invoked; every classId branch, including the
 * nested ones, ends in the same finish call.
 */
package app.ui.handlers

import com.landeno.rjyczj.hidden.ui.AccountSettingActivity

class FinishActivityAction(
   val activity: AccountSettingActivity,
   val classId: Int,
) : () -> Unit {
   override fun invoke() {
      when (classId) {
         0 -> when (classId) {
            0 -> activity.finish()
            else -> activity.finish()
         }

         else -> when (classId) {
            0 -> activity.finish()
            else -> activity.finish()
         }
      }
   }
}
