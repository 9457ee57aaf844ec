/*
 * Provides a generic base for view-bound dialog fragments. onCreateView inflates the binding
 * through the subclass's createBinding. onViewCreated calls bindClickListeners and then initData.
 * onStart sizes the window to full width and content height, using the overridable gravity and
 * dim. Showing commits without a state check, dismissing always uses dismissAllowingStateLoss, and
 * on dismiss the soft keyboard is hidden before onDismissAction runs.
 */
package com.landeno.rjyczj.hidden.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment() {

    // 视图绑定相关属性
    private var _binding: T? = null
    /**
     * This is valid only from onCreateView until onDestroyView; reading it outside that span
     * throws NullPointerException because _binding is null.
     */
    protected val binding get() = _binding!!

    // 配置属性
    protected open val gravity = Gravity.CENTER
    protected open val windowAnimStyle = 2131886387
    protected open val themeResId = 2131886389
    /**
     * This is passed to Window.setDimAmount in onStart, where 0 leaves the screen behind undimmed
     * and 1 makes it fully black.
     */
    protected open val dimAmount = 0.5f // 默认灰色占比

    // Dialog显示时的回调
    val onShowAction: () -> Unit = {}

    // Dialog关闭时的回调
    val onDismissAction: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = createBinding(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy; the
        // next onCreateView creates a new one.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after the binding exists: listeners are bound first, then initData.
        bindClickListeners()
        initData()
        // 设置Dialog的动画
        dialog?.window?.setWindowAnimations(windowAnimStyle)

        // 添加Dialog显示监听器
        dialog?.setOnShowListener { onShowAction() }
    }

    override fun onStart() {
        super.onStart()
        // 设置Dialog的样式
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            readScreenMetrics(window.context)
            // Width fills the screen while height follows the content; assigning window.attributes
            // below is what applies the edited parameters.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            readScreenMetrics(window.context)
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
            window.setDimAmount(dimAmount) // 设置灰色占比
            // The default window background is replaced with a transparent one, so only the
            // inflated layout is drawn.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 设置对齐方式
            window.setGravity(gravity) // 使用自定义的gravity
        }
    }

    /**
     * 读取屏幕尺寸信息
     */
    private fun readScreenMetrics(context: Context): DisplayMetrics {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(outMetrics)
        return outMetrics
    }

    companion object {
        /**
         * 显示Dialog
         */
        fun showFragment(fragment: BaseDialogFragment<*>, fragmentManager: FragmentManager) {
            // The tag joins the class's simple name with the instance hash, so two instances of
            // one dialog class get different tags.
            fragment.show(fragmentManager, fragment::class.java.simpleName + fragment.hashCode())
        }
    }

    override fun show(fragmentManager: FragmentManager, tag: String?) {
        try {
            val dialogFragment = DialogFragment::class.java.getConstructor().newInstance()
            val dfClazz = DialogFragment::class.java
            val fDismissed = dfClazz.getDeclaredField("mDismissed")
            fDismissed.isAccessible = true
            fDismissed[dialogFragment] = false
            val fShownByMe = dfClazz.getDeclaredField("mShownByMe")
            fShownByMe.isAccessible = true
            fShownByMe[dialogFragment] = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This fragment is added directly and committed allowing state loss, so showing after the
        // activity has saved its state does not throw IllegalStateException.
        val ft = fragmentManager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the dialog is dismissed.
        val activity = requireActivity()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden through the activity's decor view token, and only when the input
        // method is active and the window is attached.
        if (imm.isActive) {
            val view = activity.window.decorView
            val token = view.windowToken
            if (token != null) {
                imm.hideSoftInputFromWindow(
                    token,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
        onDismissAction()
    }

    /**
     * 初始化数据的抽象方法
     */
    abstract fun initData()

    /**
     * 绑定点击事件的抽象方法
     */
    abstract fun bindClickListeners()

    /**
     * 创建视图绑定对象的抽象方法
     */
    protected abstract fun createBinding(inflater: LayoutInflater): T
}
