/*
 * Hosts four pages in a ViewPager2 with swiping off, so code alone picks the page: two
 * TabPasswordFragment tabs with tabType 0 and 1, then MyAppFragment and PrivacyFragment. Each
 * resume jumps to page 2 only when an entry password exists, a code-0 LaunchTypeEvent has cleared
 * vipDirty since the last VIP loss, and VIP access holds. In every other case it jumps to page 0.
 */
package com.landeno.rjyczj.hidden.ui.dralalix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.landeno.rjyczj.hidden.databinding.FragmentTabViewPagerBinding
import com.landeno.rjyczj.hidden.ui.BaseFragment
import com.landeno.rjyczj.hidden.ui.main.PrivacyFragment
import app.dialog2.AppStateHolder
import app.dialog2.EntryPassword
import app.dialog2.PreferenceStore
import app.dialog2.PrivacyImageEngine
import events.LaunchTypeEvent
import events.VipChangeEvent
import org.greenrobot.eventbus.EventBus as EventBusSource
import org.greenrobot.eventbus.Subscribe as EventSubscribe
import app.util2.ToastUtils
import org.koin.core.component.KoinComponent
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.Koin

class TabViewPagerFragment : BaseFragment(), KoinComponent {

    lateinit var mDataBinding: FragmentTabViewPagerBinding

    /**
     * Starts true, so the first resume shows page 0 until a code-0 LaunchTypeEvent arrives.
     */
    private var vipDirty = true

    override fun getKoin(): Koin {
        return ToastUtils.getKoin()
    }

    override fun loadData() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = FragmentTabViewPagerBinding.inflate(inflater, container, false)
        return mDataBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBusSource.getDefault().isRegistered(this)) EventBusSource.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Example: with a password set but vipDirty still true, showVip is false and page 0 is
        // shown.
        var showVip = EntryPassword.hasEntryPassword() && !vipDirty

        // Page 2 needs either a permanent VIP or a VIP period that has not run out
        if (showVip) {
            showVip = PrivacyImageEngine.vipEnabled ||
                AppStateHolder.now() <= (PreferenceStore.get(0L, "KEY_VIP_DUE_TIME") as Long)
        }

        // Jumps without animation.
        mDataBinding.viewPager.setCurrentItem(if (showVip) 2 else 0, false)
    }


    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onVerifyEvent(verifyEvent: LaunchTypeEvent) {
        // Other codes leave the flag unchanged.
        if (0 == verifyEvent.code) {
            vipDirty = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBusSource.getDefault().isRegistered(this)) EventBusSource.getDefault().register(this)

        // Created once here; createFragment hands back these same instances.
        val list = listOf<BaseFragment>(
            TabPasswordFragment().also {
                it.arguments = Bundle()
                it.tabType = 0
            },
            TabPasswordFragment().also {
                it.arguments = Bundle()
                it.tabType = 1
            },
            MyAppFragment().also {
                it.arguments = Bundle()
            },
            PrivacyFragment().also {
                it.arguments = Bundle()
            }
        )
        // A limit equal to the page count keeps all four pages alive off screen.
        mDataBinding.viewPager.offscreenPageLimit = list.size
        mDataBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = list.size
            override fun createFragment(position: Int) = list[position]
        }

        mDataBinding.viewPager.isUserInputEnabled = false
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onVipChangeEvent(vipChangeEvent: VipChangeEvent) {
        if (!vipChangeEvent.vip) {
            // A VIP gain leaves the flag alone; only a later code-0 event clears it.
            vipDirty = true
        }
    }
}
