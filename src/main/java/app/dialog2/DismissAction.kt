/*
 * Dismisses the bottom dialog when invoked. If switches equals 2 it first extends VIP by one day;
 * any other value only dismisses.
 */
package app.dialog2

import app.ui.BottomDialog

class DismissAction(
    private val overlay: BottomDialog,
    private val switches: Int
) : () -> Unit {

    override fun invoke() {
        when (this.switches) {
            2 -> {
                PrivacyImageEngine.extendVipOneDay()
                this.overlay.dismiss()
            }
            else -> {
                this.overlay.dismiss()
            }
        }
    }
}
