package com.landeno.rjyczj.hidden.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.landeno.rjyczj.hidden.databinding.FragmentCtSpaceBinding
import com.landeno.rjyczj.hidden.ui.BaseFragment
import com.landeno.rjyczj.hidden.ui.adapter.MainAddApplicationAdapter
import app.ads.AdLoader
import app.action.CTSpaceClickListener
import app.action.CTSpaceLoadCoroutine
import click.ActivityAction
import events.AddApplicationEvent
import app.item.AppItem
import app.dialog2.AppUtils
import tools.showPreviewDialog
import utils.ToastUtils
import utils.setOnClick
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CTSpaceFragment : BaseFragment() {

    lateinit var mDataBinding: FragmentCtSpaceBinding

    val addApplicationAdapter = MainAddApplicationAdapter()

    /**
     * The lazy delegate is not thread-safe. It is only read from the preview dialog callback,
     * which starts from a MAIN-thread event. The instance is scoped to the host activity, so it is
     * shared with other fragments there.
     */
    private val activityViewModel by lazy(LazyThreadSafetyMode.NONE) {
        viewModels<MainViewModel>({ requireActivity() }).value
    }

    companion object {
        const val defaultMode = 0

        @JvmStatic
        fun launchApplication(fragment: CTSpaceFragment, appItem: AppItem) {
            val pm = fragment.requireContext().packageManager
            // 获取应用 APP 的启动类
            val it = pm.getLaunchIntentForPackage(appItem.entity.packageName)
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity. In that case the uninstalled toast is shown instead.
            if (it != null) {
                fragment.startActivity(it)
                return
            }
            ToastUtils.showToast(fragment, "手机应用已卸载无法使用")
        }
    }

    override fun loadData() {
        val it = requireActivity()
        val must_ad_fl = mDataBinding.mustAdFl
        AdLoader.showAd(it, must_ad_fl)
    }

    fun loadApplications() {
        val scope = lifecycleScope
        // This is called from every onResume, so the list is reloaded each time the fragment
        // returns to the foreground. The job runs in lifecycleScope and is cancelled when the
        // fragment is destroyed.
        scope.launch(block = CTSpaceLoadCoroutine(this, null))
    }

    /**
     * This must run on MAIN because it opens a dialog and shows toasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddApplicationEvent(event: AddApplicationEvent) {
        val activity = requireActivity()
        val context = requireContext()
        val entity = event.entity
        // 加载图标
        val icon = AppUtils.getAppIcon(context, entity.packageName)
        activity.showPreviewDialog(icon, entity.appName, { _ ->
            // 修改应用状态
            val mode = EntityHelper.dualModeLooseGreen
            val name = activityViewModel.appName
            // switchMode reports failure as false, and the toast tells the user which way it went.
            val success = entity.switchMode(mode, name)
            if (!success) {
                ToastUtils.showToast(this, "切换目录失败")
                return@showPreviewDialog
            }
            ToastUtils.showToast(this, "切换目录成功")
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = FragmentCtSpaceBinding.inflate(inflater, container, false)
        return mDataBinding.root
    }

    override fun onDestroy() {
        // This pairs with the guarded register in onViewCreated. The view can be recreated without
        // the fragment being destroyed, and EventBus throws if the same subscriber registers
        // twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // 加载应用列表
        loadApplications()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // 初始化界面
        val layoutManager = GridLayoutManager(requireContext(), 4)
        val recyclerView = mDataBinding.recyclerView
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = addApplicationAdapter
        // 初始化布局变量
        val tvAddSpace = mDataBinding.tvAddSpace
        tvAddSpace.setOnClick(ActivityAction(this, 11))
        // 点击多开
        addApplicationAdapter.g = CTSpaceClickListener(this)
        // 长按多开
        addApplicationAdapter.h = CTSpaceClickListener(this)
    }
}
