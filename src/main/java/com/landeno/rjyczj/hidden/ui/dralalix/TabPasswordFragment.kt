/*
 * Shows one password-protected tab whose labels and button action depend on tabType and on whether
 * an entry password exists, plus a banner slot flAd for users without VIP. loadData fills the
 * banner when VIP is off and the current time is past the stored KEY_VIP_DUE_TIME. A
 * VipChangeEvent either empties and hides the slot or defers a banner reload to the next onResume.
 * onResume also re-picks the labels and the mustSetAny click handler each time, after the one set
 * in onViewCreated.
 */
package com.landeno.rjyczj.hidden.ui.dralalix

import app.ads.AdLoader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.allen.library.shape.ShapeTextView
import com.landeno.rjyczj.hidden.R
import com.landeno.rjyczj.hidden.databinding.FragmentTabPasswordBinding
import com.landeno.rjyczj.hidden.ui.BaseFragment
import app.dialog2.AppStateHolder
import app.dialog2.EntryPassword
import app.dialog2.PreferenceStore
import app.dialog2.PrivacyImageEngine
import org.koin.core.component.KoinComponent
import events.VipChangeEvent
import app.util.gone
import app.util.onSingleClick
import app.util.visible
import app.dralalix.util.KoinServiceProvider
import app.dralalix.util.PasswordTabClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TabPasswordFragment : BaseFragment(), KoinComponent {

    /**
     * 0 selects the first pair of labels in onResume; any other value selects the second pair.
     */
    var tabType = 0

    private lateinit var mDataBinding: FragmentTabPasswordBinding

    private var isNeedReloadAd = false

    /**
     * SYNCHRONIZED makes the KoinServiceProvider initializer run at most once, even when several
     * threads read the value first at the same time.
     */
    val lazyHelper =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinServiceProvider(this, 0))

    public override fun loadData() {
        if (!PrivacyImageEngine.vipEnabled) {
            // A missing key yields 0L, so any positive now() passes and the banner shows; the as
            // Long cast throws if a non-Long value is stored.
            if (AppStateHolder.now() > PreferenceStore.get(0L, "KEY_VIP_DUE_TIME") as Long) {
                //显示广告
                mDataBinding.flAd.visible()
                AdLoader.showBanner(requireActivity(), mDataBinding.flAd)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_tab_password, container, false)
        var missingId = R.id.flAd
        val flAd = ViewBindings.findChildViewById<FrameLayout>(root, R.id.flAd)
        if (flAd != null) {
            missingId = R.id.btnAdToVip
            if (ViewBindings.findChildViewById<FrameLayout>(root, R.id.btnAdToVip) != null) {
                missingId = R.id.mustSetAny
                val mustSetAny = ViewBindings.findChildViewById<ShapeTextView>(root, R.id.mustSetAny)
                if (mustSetAny != null) {
                    missingId = R.id.title
                    val title = ViewBindings.findChildViewById<TextView>(root, R.id.title)
                    if (title != null) {
                        // also stores the binding in mDataBinding before its root is returned; a
                        // missing view instead ends at the throw below, which names the last ID
                        // checked.
                        return FragmentTabPasswordBinding((root as ConstraintLayout), flAd, mustSetAny, title).also { mDataBinding = it  }.root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }


    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Set only by a non-VIP event; the banner is reloaded once and then the flag is cleared.
        if (isNeedReloadAd) {

            //显示广告
            mDataBinding.flAd.visible()
            AdLoader.showBanner(requireActivity(), mDataBinding.flAd)
            isNeedReloadAd = false
        }

        // Checked on every resume, so a password set while the tab was in the background changes
        // the labels and picks handler code 1 instead of 2.
        if (EntryPassword.hasEntryPassword()) {
            mDataBinding.mustSetAny.text =
                if (tabType == 0) "解锁密码箱" else "解锁备份空间"
            mDataBinding.title.text =
                if (tabType == 0) "密码箱" else "备份空间"
            mDataBinding.mustSetAny.onSingleClick(PasswordTabClickListener(this, 1))
        } else {
            mDataBinding.mustSetAny.text = "设置密码"
            mDataBinding.title.text = "设置密码"
            mDataBinding.mustSetAny.onSingleClick(PasswordTabClickListener(this, 2))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        // onResume, which runs after this, sets a handler with code 1 or 2 on the same view.
        mDataBinding.mustSetAny.onSingleClick(PasswordTabClickListener(this, 0))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipChangeEvent(event: VipChangeEvent) {
        if (!event.isVip) {
            isNeedReloadAd = true
        } else {
            //不要广告了
            mDataBinding.flAd.removeAllViews()
            mDataBinding.flAd.gone()
        }
    }
}
