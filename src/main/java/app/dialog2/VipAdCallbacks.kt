package app.dialog2

import android.util.Log
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 按 kind 区分行为的无参回调。
 */
class VipAdCallbacks(private val kind: Int) : () -> Any? {

    /**
     * Kind 1 returns MMKV.defaultMMKV(); all other kinds return Unit after their action.
     */
    override fun invoke(): Any? = when (kind) {
        1 -> MMKV.defaultMMKV()
        else -> run { runAction(); Unit }
    }

    private fun runAction() {
        when (kind) {
            // Kinds 2, 3 and any unlisted kind, such as 8, do nothing.
            2 -> {}
            3 -> {}
            4 -> {
                val scope = AppStateHolder.scope
                // The clock is synced: from now on it advances by itself (UptimeCounterCoroutine).
                @Suppress("UNCHECKED_CAST")
                scope.launch(Dispatchers.IO, block = UptimeCounterCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
            }
            5 -> {
                Log.e("xgx-vip-need", " -> onAdShow")
            }
            // Dismisses only a showing dialog and clears the static reference so it is not
            // dismissed twice; exceptions from dismiss are logged instead of propagating.
            6, 7 -> {
                try {
                    val engine = PrivacyImageEngine.vipDialog
                    if (engine != null && engine.isShowing) {
                        val engine2 = PrivacyImageEngine.vipDialog
                        engine2?.dismiss()
                        PrivacyImageEngine.vipDialog = null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Shared instances, one per kind; kind 2 has no instance here.
     */
    companion object {
        /** 返回 MMKV.defaultMMKV() */
        val INIT_MMKV = VipAdCallbacks(1)

        /** 空操作 */
        val NO_OP_3 = VipAdCallbacks(3)

        /** 在 AppStateHolder.scope 中以 IO 调度启动 UptimeCounterCoroutine */
        @JvmField val CANCEL_SCOPE = VipAdCallbacks(4)

        /** LOG_AD_SHOW：打印 onAdShow 日志 */
        val LOG_AD_SHOW = VipAdCallbacks(5)

        /** DISMISS_DIALOG：关闭 PrivacyImageEngine 的 vipDialog */
        val DISMISS_DIALOG = VipAdCallbacks(6)

        /** DISMISS_DIALOG_ALT：同上 */
        val DISMISS_DIALOG_ALT = VipAdCallbacks(7)

        /** 空操作 */
        val NO_OP_8 = VipAdCallbacks(8)
    }
}
