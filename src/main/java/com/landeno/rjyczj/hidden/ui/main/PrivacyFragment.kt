/*
 * Lists the regular files of the app's internal files directory in a PrivacyAdapter and shows free
 * and total space. On first use it shows a privacy prompt in a BottomDialog that can be left only
 * through its two buttons. onCreateView builds the binding, and onViewCreated creates the adapter
 * and wires the bottom bar and item handlers. loadData then either shows the prompt once,
 * remembered in PreferenceStore, or calls resetSelectionState, which clears the selection and
 * reloads the list through loadStorageInfo. VIP events are ignored until isShowedDialog is set;
 * after that a VIP event sets adapter.vip at once, while a non-VIP one is applied at the next
 * onResume.
 */
package com.landeno.rjyczj.hidden.ui.main

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.allen.library.shape.ShapeTextView
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.landeno.rjyczj.hidden.R
import com.landeno.rjyczj.hidden.databinding.FragmentPrivacyBinding
import com.landeno.rjyczj.hidden.ui.BaseFragment
import com.landeno.rjyczj.hidden.ui.adapter.PrivacyAdapter
import com.landeno.rjyczj.hidden.ui.adapter.PrivacyTypeAdapter
import app.dialog2.AppStateHolder
import app.dialog2.DialogClickHandler
import app.dialog2.PreferenceStore
import app.dialog2.PrivacyImageEngine
import app.dialog2.ViewClickAction
import app.ui.BottomDialog
import events.VipChangeEvent
import app.util.gone
import app.util.onSingleClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.action.PreviewSelectionHandler
import app.action.PrivacyClickHandler
import app.action.PrivacyFragmentAction
import java.io.File

class PrivacyFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; onViewCreated, resetSelectionState and loadStorageInfo read it, so
     * none of them may run before the view exists.
     */
    lateinit var mDataBinding: FragmentPrivacyBinding

    /**
     * When true, resetSelectionState clears the adapter's selection and sets this back to false.
     */
    var isRefreshPrivacyFileList = false

    /**
     * Created anew in each onViewCreated; loadData, loadStorageInfo and resetSelectionState all
     * use it, so they must not run before that.
     */
    lateinit var mAdapter: PrivacyAdapter

    var privacyDialog: BottomDialog? = null

    /**
     * Set by a non-VIP event; onResume then sets adapter.vip to false and clears this flag.
     */
    private var pendingUpdate = false

    /**
     * Stays false until loadData has finished either branch; until then VipChangeEvent is dropped,
     * not queued.
     */
    private var isShowedDialog = false

    private val privacyAction by lazy(PrivacyFragmentAction(this, 6))

    private val adapterView by lazy(PrivacyFragmentAction(this, 0))

    public override fun loadData() {

        // The first read builds the footer through PrivacyFragmentAction code 0, and the cast
        // needs it to be a View.
        mAdapter.footerView = adapterView as View


        if (!PrivacyImageEngine.vipEnabled) {
            val dueTimeCompare = AppStateHolder.now().compareTo(
                PreferenceStore.get(0L, "KEY_VIP_DUE_TIME") as Long
            )
        }


        val isShowedPrivacyDialog =
            PreferenceStore.get(false, "KEY_IS_SHOWED_PRIVACY_DIALOG") as Boolean
        // The flag is written before the dialog is built, so the prompt is tried only once: even
        // if show is skipped or the lookups below throw, later runs take the else path.
        if (!isShowedPrivacyDialog) {

            // 首次进入时显示隐私提示弹窗
            PreferenceStore.put(true, "KEY_IS_SHOWED_PRIVACY_DIALOG")
            val activity: Activity = requireActivity()
            val onConfirm = PrivacyClickHandler(this, 10)
            val onClose = PrivacyFragmentAction(this, 5)
            val dialog = BottomDialog(activity)
            // Inflated without a parent, and the setContentView cast below needs its root to be a
            // FrameLayout.
            val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy_prompt, null, false)
            var missingId = R.id.ivClose
            val ivClose = ViewBindings.findChildViewById<ImageView>(dialogView, R.id.ivClose)
            if (ivClose != null) {
                missingId = R.id.tvAgree
                val tvAgree = ViewBindings.findChildViewById<ShapeTextView>(dialogView, R.id.tvAgree)
                if (tvAgree != null) {
                    dialog.setContentView(dialogView as FrameLayout)
                    tvAgree.onSingleClick(DialogClickHandler(onConfirm, dialog, 1))
                    ivClose.onSingleClick(ViewClickAction(dialog, { onClose() }, 15))
                    // With both set, neither the back key nor a touch outside dismisses the
                    // dialog; only tvAgree and ivClose handle it.
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setCancelable(false)

                    // show is skipped for a finishing activity, yet isShowedDialog is still set
                    // below.
                    if (!activity.isFinishing) {
                        dialog.show()
                    }

                    isShowedDialog = true
                    // Returning here skips resetSelectionState, so on the first run loadData does
                    // not load the file list.
                    return
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + dialogView.resources.getResourceName(missingId)
            )
        }
        resetSelectionState()
        isShowedDialog = true
    }

    /** A tap on a row of the type list reloads the files. */
    fun onTypeItemClick(adapter: PrivacyTypeAdapter, position: Int) {
        resetSelectionState()
    }

    fun loadStorageInfo() {

        // Without MANAGE_EXTERNAL_STORAGE the list is emptied and totalSpaceTv keeps its previous
        // text.
        val permissionList = XXPermissions.isGranted(
            requireContext(),
            Permission.MANAGE_EXTERNAL_STORAGE,
        )

        if (permissionList) {
            val filesDir = requireContext().filesDir
            var privacyFiles = ArrayList<File>()
            // Integer division truncates: 6,335,076,761 free bytes divided by 1,073,741,824 give
            // 5, shown as 5GB; both sizes are read before the coroutine starts.
            val availableGb = filesDir.freeSpace / (1024 * 1024 * 1024)
            val totalGb = filesDir.totalSpace / (1024 * 1024 * 1024)
            // lifecycleScope starts on the main thread; the directory is read on Dispatchers.IO,
            // and setData runs back on the main thread after withContext returns.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    // listFiles returns null if the directory cannot be read, which gives an empty
                    // list; subdirectories are filtered out.
                    privacyFiles = ArrayList(filesDir.listFiles()?.filter { it.isFile } ?: emptyList())
                }

                mAdapter.setData(privacyFiles)

                with(mDataBinding) {
                    totalSpaceTv.text = "可用空间:${availableGb}GB/总空间:${totalGb}GB"
                }
            }
        } else {
            mAdapter.setData(ArrayList())
        }
    }


    fun resetSelectionState() {
        // Selection is cleared only when the flag is set; the label, the bottom bar and the reload
        // below happen on every call.
        if (isRefreshPrivacyFileList) {
            isRefreshPrivacyFileList = false

            mAdapter.updateSelection(false)
        }

        with(mDataBinding) {
            mustSelectAllTv.text = "全选"
            mustBottomAny.gone()

            loadStorageInfo()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_privacy, container, false)
        // Same pattern as the other views: missingId follows each of the ten lookups so the
        // exception names the first one absent, and the root must be a LinearLayout.
        var missingId = R.id.mustBottomAny
        val mustBottomAny = ViewBindings.findChildViewById<LinearLayout>(root, R.id.mustBottomAny)
        if (mustBottomAny != null) {
            missingId = R.id.mustDeleteAny
            val mustDeleteAny = ViewBindings.findChildViewById<FrameLayout>(root, R.id.mustDeleteAny)
            if (mustDeleteAny != null) {
                missingId = R.id.mustExportAny
                val mustExportAny = ViewBindings.findChildViewById<FrameLayout>(root, R.id.mustExportAny)
                if (mustExportAny != null) {
                    missingId = R.id.btnHeadBack
                    val btnHeadBack = ViewBindings.findChildViewById<TextView>(root, R.id.btnHeadBack)
                    if (btnHeadBack != null) {
                        missingId = R.id.mustImportAny
                        val mustImportAny = ViewBindings.findChildViewById<ShapeTextView>(root, R.id.mustImportAny)
                        if (mustImportAny != null) {
                            missingId = R.id.loading
                            val loading = ViewBindings.findChildViewById<ProgressBar>(root, R.id.loading)
                            if (loading != null) {
                                missingId = R.id.privacyFileListRV
                                val privacyFileListRV = ViewBindings.findChildViewById<RecyclerView>(root, R.id.privacyFileListRV)
                                if (privacyFileListRV != null) {
                                    missingId = R.id.mustSelectAllTv
                                    val mustSelectAllTv = ViewBindings.findChildViewById<TextView>(root, R.id.mustSelectAllTv)
                                    if (mustSelectAllTv != null) {
                                        missingId = R.id.previewTv
                                        val previewTv = ViewBindings.findChildViewById<TextView>(root, R.id.previewTv)
                                        if (previewTv != null) {
                                            missingId = R.id.restoreTv
                                            val restoreTv = ViewBindings.findChildViewById<TextView>(root, R.id.restoreTv)
                                            if (restoreTv != null) {
                                                missingId = R.id.totalSpaceTv
                                                val totalSpaceTv = ViewBindings.findChildViewById<TextView>(root, R.id.totalSpaceTv)
                                                if (totalSpaceTv != null) {
                                                    return FragmentPrivacyBinding((root as LinearLayout), mustBottomAny, mustDeleteAny, mustExportAny, btnHeadBack, mustImportAny, loading, privacyFileListRV, mustSelectAllTv, previewTv, restoreTv, totalSpaceTv).also { mDataBinding = it  }.root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        // Registration in onViewCreated is guarded by isRegistered, so views created again do not
        // register twice; the one subscription is removed here, before super.onDestroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (pendingUpdate) {
            mAdapter.vip = false
            pendingUpdate = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // A new adapter replaces the old one each time the view is created, so anything held by
        // the previous adapter is dropped.
        mAdapter = PrivacyAdapter(requireActivity())
        mAdapter.init(mDataBinding.privacyFileListRV)
        with(mDataBinding) {
            mustImportAny.onSingleClick(PrivacyClickHandler(this@PrivacyFragment, 5))
            mustSelectAllTv.onSingleClick(PrivacyClickHandler(this@PrivacyFragment, 6))
            mustExportAny.onSingleClick(PrivacyClickHandler(this@PrivacyFragment, 7))
            mustDeleteAny.onSingleClick(PrivacyClickHandler(this@PrivacyFragment, 8))
        }
        // Taps and long presses go to PreviewSelectionHandler with codes 0 and 1.
        mAdapter.itemClickListener = PreviewSelectionHandler(this, 0)
        mAdapter.itemLongClickListener = PreviewSelectionHandler(this, 1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipChangeEvent(event: VipChangeEvent) {
        // Before loadData completes, the event has no effect here, and pendingUpdate is not set
        // either.
        if (isShowedDialog) {
            if (event.isVip) {
                mAdapter.vip = true
            } else {
                pendingUpdate = true
            }
        }
    }
}
