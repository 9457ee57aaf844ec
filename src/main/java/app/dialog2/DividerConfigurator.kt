/*
 * Acts as a kind-selected callback: kinds 0 to 2 set spacing and grid style on the
 * DefaultDecoration passed in, and kind 3 dismisses and clears the shared vipDialog.
 */
package app.dialog2

import ui.spans.DecorationStyle
import com.landeno.rjyczj.hidden.extensions.DefaultDecoration

/**
 * kind 含义：
 *   0  -> 间距 14
 *   1  -> 间距 22
 *   2  -> 间距 30
 *   3  -> 关闭 PrivacyImageEngine.vipDialog
 *   其它 -> 仅接收回调，不执行
 */
class DividerConfigurator(private val kind: Int) : (Any) -> Unit {

    /** 按 kind 设置间距并使用 GRID 样式。 */
    fun configureDivider(decoration: DefaultDecoration) {
        when (kind) {
            0 -> {
                decoration.setSpacing(14)
                decoration.style = DecorationStyle.GRID
            }
            1 -> {
                decoration.setSpacing(22)
                decoration.style = DecorationStyle.GRID
            }
            else -> {
                decoration.setSpacing(30)
                decoration.style = DecorationStyle.GRID
            }
        }
    }

    override fun invoke(p1: Any) {
        when (kind) {
            // The argument must be a DefaultDecoration, or the cast throws.
            0, 1, 2 -> configureDivider(p1 as DefaultDecoration)
            3 -> {
                try {
                    val dialog = PrivacyImageEngine.vipDialog
                    // Dismisses only a dialog that is showing; a hidden dialog stays referenced.
                    if (dialog != null && dialog.isShowing) {
                        PrivacyImageEngine.vipDialog?.dismiss()
                        PrivacyImageEngine.vipDialog = null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            4 -> (p1 as () -> Unit)
            else -> (p1 as () -> Unit)
        }
    }

    companion object {
        /**
         * Holds kind 3, so invoking it dismisses the dialog rather than configuring a divider.
         */
        val GRID_DIVIDER = DividerConfigurator(3)
    }
}
