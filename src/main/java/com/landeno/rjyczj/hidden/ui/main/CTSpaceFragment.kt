/*
 * Shows the added apps in a four-column grid and reloads that list on every resume by launching
 * CTSpaceLoadCoroutine in lifecycleScope. loadData places an ad into the mustAdFl container. The
 * fragment registers with the default EventBus when its view is created and unregisters in
 * onDestroy, so onAddApplicationEvent is delivered on the main thread only between those two
 * points. Both item clicks and long clicks on the grid go to a CTSpaceClickListener built with
 * this fragment.
 */
package com.landeno.rjyczj.hidden.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.landeno.rjyczj.hidden.databinding.FragmentCtSpaceBinding
import com.landeno.rjyczj.hidden.ui.BaseFragment
import com.landeno.rjyczj.hidden.ui.adapter.MainAddApplicationAdapter
import app.ads.AdLoader
import app.action.CTSpaceClickListener
import app.action.CTSpaceLoadCoroutine
import app.action.ActivityAction
import events.AddApplicationEvent
import app.item.AppItem
import app.dialog2.AppUtils
import app.dialog2.showPreviewDialog
import app.ui.handlers.SwitchLambda
import app.util2.ToastUtils
import app.util.setOnClick
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CTSpaceFragment : BaseFragment() {

    /**
     * This is assigned in onCreateView, so any read before the view is created throws because the
     * property is lateinit.
     */
    lateinit var mDataBinding: FragmentCtSpaceBinding

    @JvmField
    val addApplicationAdapter = MainAddApplicationAdapter()

    companion object {
        const val defaultMode = 0

        @JvmStatic
        fun launchApplication(fragment: CTSpaceFragment, appItem: AppItem) {
            val pm = fragment.requireContext().packageManager
            // 获取应用 APP 的启动类
            val it = pm.getLaunchIntentForPackage(appItem.entity.packageName)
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
        // Because the coroutine runs in lifecycleScope, it is cancelled when the fragment is
        // destroyed, and a new one starts on each resume.
        scope.launch(block = CTSpaceLoadCoroutine(this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddApplicationEvent(event: AddApplicationEvent) {
        val activity = requireActivity()
        val context = requireContext()
        val entity = event.entity
        // 加载图标
        val icon = AppUtils.getAppIcon(context, entity.packageName)
        // 添加到空间: the choice dialog (SwitchLambda kind 3) then stores the app
        showPreviewDialog(activity, icon, entity.name) { SwitchLambda(3, entity, this)({}) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = FragmentCtSpaceBinding.inflate(inflater, container, false)
        return mDataBinding.root
    }

    override fun onDestroy() {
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
        // Without this check, a recreated view would register the same subscriber a second time,
        // and EventBus rejects that with an exception.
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
        addApplicationAdapter.setOnItemClickListener(CTSpaceClickListener(this))
        // 长按多开
        addApplicationAdapter.setOnItemLongClickListener(CTSpaceClickListener(this))
    }
}
