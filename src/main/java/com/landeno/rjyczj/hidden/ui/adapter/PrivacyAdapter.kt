/*
 * Feeds a four-column grid with a list of hidden files. setData sorts the files newest first and
 * builds one mixed row list: an optional header ad, a date row for each new local day, then the
 * files, or a single empty-state row when there are none. The items list drives view types, span
 * sizes and binding, while files keeps the plain sorted order used for click indices. Selection is
 * stored as row positions in items and reported through selectionListener. After init attaches the
 * list, a scroll listener waits for scrolling to stop, then rebinds the visible ad rows so that
 * binding can start their loads.
 */
package com.landeno.rjyczj.hidden.ui.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdLoader
import app.dialog.NetworkStateMonitor
import app.dialog2.PrivacyDialogHelper
import app.util.hide
import app.util.setClick
import app.util.show
import ads.bridge.PrivacyPickerListener
import bean.AdState
import com.bumptech.glide.Glide
import com.landeno.rjyczj.hidden.R
import kotlin.jvm.internal.Ref
import ui.home.AdLoadedStateHandler
import ui.home.AdShownStateHandler
import ui.home.AppDividerHolder
import ui.home.AppEmptyHolder
import ui.home.AppGridHolder
import ui.home.AppListHolder
import ui.home.EmptyBean
import ui.home.ClearAdStateAction
import ui.home.ClearAdStateTask
import ui.home.NoOpAdConsumer
import ui.home.TimestampHolder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class PrivacyAdapter(val context: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var recyclerView: RecyclerView? = null
    var footerView: View? = null
    /**
     * Receives the clicked file and its index in files, not its row position; it is not called in
     * edit mode.
     */
    var itemClickListener: ((file: File, position: Int) -> Unit)? = null
    var itemLongClickListener: ((file: File, position: Int) -> Unit)? = null
    /**
     * When true, file rows show a check mark and taps toggle selection instead of calling
     * itemClickListener.
     */
    var editMode = false
    var selectionListener: PrivacyPickerListener? = null
    /**
     * All files in newest-first order, with no ad or date rows; only setData fills it.
     */
    val files = ArrayList<File>()
    /**
     * View types returned by getItemViewType; the empty-state row uses type 0, which
     * onCreateViewHolder sends to its fallback layout.
     */
    val TYPE_AD = 1
    val TYPE_FILE = 2
    val TYPE_DATE = 3
    /**
     * Rows in display order, each an AdState, TimestampHolder, EmptyBean or File.
     */
    val items = ArrayList<Any>()
    /**
     * Row positions in items, not indices in files; getSelectedFiles maps them back to files.
     */
    val selectedPositions = ArrayList<Int>()
    /**
     * Cleared while the user drags so that binding starts no new ad loads; set again when
     * scrolling comes to rest.
     */
    var loadAdsEnabled = true
    /**
     * Set from the first idle scroll state only, while both values are still -1.
     */
    var firstVisiblePosition = -1
    var lastVisiblePosition = -1
    /**
     * A single header ad state reused across setData calls, so an ad that has loaded survives a
     * data reload.
     */
    var headerAdBean = AdState()

    /** VIP users get no ad rows: turning VIP on drops them, and later loads leave them out. */
    var vip = false
        set(value) {
            field = value
            if (value && items.removeAll { it is AdState }) notifyDataSetChanged()
        }

    /**
     * Resets the selection, then can select every file, one file, or both. position indexes files,
     * not rows, and indexOf turns it into a row position: with rows [ad, date, A, B], position 1
     * selects B and stores row 3. The new count is reported before the full rebind.
     */
    @JvmOverloads
    fun updateSelection(editMode: Boolean, isSelectAll: Boolean = false, position: Int = -1) {
        this.editMode = editMode
        // Any earlier selection is dropped, so select-all replaces it rather than adding to it.
        this.selectedPositions.clear()
        val items = this.items
        val files = this.files

        var index = 0
        if (isSelectAll) {
            for (file in files) {
                val next = index + 1
                // Each file is looked up by its index in files and stored as its row position in
                // items.
                this.selectedPositions.add(items.indexOf(this.files[index]))
                index = next
            }
        }
        if (position != -1) {
            this.selectedPositions.add(items.indexOf(this.files[position]))
        }

        val privacyPickerListener = this.selectionListener
        if (privacyPickerListener != null) {
            val size = this.selectedPositions.size
            privacyPickerListener.onSelectedCountChanged(size)
        }
        notifyDataSetChanged()
    }

    /**
     * Rebinds, rather than loads, the ad rows in the given visible range that have no ad and are
     * neither loading nor failed; onBindViewHolder then starts their loads. When loading is
     * disabled or either bound is -1, it only records the flag and returns.
     */
    fun refreshVisibleAds(firstVisiblePosition: Int, lastVisiblePosition: Int, loadAdsEnabled: Boolean) {
        this.loadAdsEnabled = loadAdsEnabled
        if (!loadAdsEnabled || firstVisiblePosition == -1 || lastVisiblePosition == -1) {
            return
        }
        val positions = ArrayList<Int>()
        var index = 0
        for (item in items) {
            val next = index + 1
            if (firstVisiblePosition <= index && index <= lastVisiblePosition && (item is AdState)) {
                val adState = item
                if (adState.ad == null && !adState.isLoading && !adState.isFailed) {
                    positions.add(Integer.valueOf(index))
                }
            }
            index = next
        }
        for (position in positions) {
            notifyItemChanged(position)
        }
    }

    /**
     * Maps each selected row position back to its row and skips any position that does not hold a
     * File.
     */
    fun getSelectedFiles(): ArrayList<File> {
        val selectedFiles = ArrayList<File>()
        for (i in selectedPositions) {
            val obj = items[i]
            if (obj is File) {
                selectedFiles.add(obj)
            }
        }
        return selectedFiles
    }

    /**
     * Attaches this adapter to the list with a four-column grid and a scroll listener. With a null
     * view it only clears recyclerView.
     */
    fun init(view: RecyclerView?) {
        recyclerView = view
        if (view != null) {
            view.adapter = this
            val gridLayoutManager = GridLayoutManager(this.context, 4)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                private val adapter = this@PrivacyAdapter
                private val itemSpan = 1

                private val columnCount = 4

                // A file row takes one of four columns, so four files share a line; ad, date and
                // empty rows span the full width.
                override fun getSpanSize(i: Int): Int {
                    return if (this.adapter.getItemViewType(i) == this.adapter.TYPE_FILE) {
                        itemSpan
                    } else columnCount
                }
            }
            view.layoutManager = gridLayoutManager
            view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, i: Int) {
                    // Both holders start at -1, so if the layout manager is not a grid, the
                    // delayed refresh returns without rebinding.
                    val firstPosition = Ref.IntRef().also { it.element = -1 }
                    val lastPosition = Ref.IntRef().also { it.element = -1 }
                    // State 0 is RecyclerView.SCROLL_STATE_IDLE and 1 is SCROLL_STATE_DRAGGING;
                    // the settling state is ignored.
                    when (i) {
                        0 -> {
                            recyclerView.layoutManager?.let {
                                if (it is GridLayoutManager) {
                                    firstPosition.element = it.findFirstVisibleItemPosition()
                                    lastPosition.element = it.findLastVisibleItemPosition()

                                    if (this@PrivacyAdapter.firstVisiblePosition == -1 && this@PrivacyAdapter.lastVisiblePosition == -1) {
                                        this@PrivacyAdapter.firstVisiblePosition = firstPosition.element
                                        this@PrivacyAdapter.lastVisiblePosition = lastPosition.element
                                    }
                                }
                            }
                            // Handled one second after scrolling has come to rest
                            val fadRunnable = Runnable {
                                this@PrivacyAdapter.refreshVisibleAds(firstPosition.element, lastPosition.element, true)
                            }

                            // The range captured at rest is used even if the list moves again
                            // before the delay ends.
                            view.postDelayed(fadRunnable, 1000L)
                        }
                        1 -> {
                            // Dragging turns off new ad loads until the next idle state turns them
                            // back on.
                            this@PrivacyAdapter.refreshVisibleAds(-1, -1, false)
                        }
                    }
                }
            })
        }
    }

    /**
     * Puts headerAdBean back at row 0. For each AdState row, clearAd true empties the current
     * bean's ad, and false replaces the bean with a fresh AdState so the next bind loads again.
     * Any AdState at row 0 is removed before the bean is reinserted, and VIP users get none.
     */
    fun refreshHeaderAd(clearAd: Boolean) {
        var index = 0
        for (item in items) {
            val next = index + 1
            if (item is AdState) {
                if (clearAd) {
                    headerAdBean.ad = null
                } else {
                    headerAdBean = AdState()
                }
            }
            index = next
        }
        // The header ad always sits at position 0
        if (items.isNotEmpty() && items[0] is AdState) {
            items.removeAt(0)
        }
        if (!vip) items.add(0, headerAdBean)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The type follows the row object's class; anything that is not an ad, date or empty row is
     * treated as a file.
     */
    override fun getItemViewType(i: Int): Int {
        val obj = items.get(i)
        return when (obj) {
            is AdState -> TYPE_AD
            is TimestampHolder -> TYPE_DATE
            is EmptyBean -> 0
            else -> TYPE_FILE
        }
    }

    /**
     * Binds by holder class, and each branch casts items[i] to the row type that its holder was
     * created for.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        if (viewHolder is AppGridHolder) {
            val adState = items[i] as AdState
            viewHolder.itemView.findViewById<ViewGroup?>(R.id.fl_ad)?.apply {
                // Clears views left over from a recycled holder before this row's ad is shown.
                removeAllViews()
                val adObject = adState.ad
                if (adObject?.getAdView() != null) {
                    if (NetworkStateMonitor.isAvailable()) {
                        // An ad view can have only one parent, so it is detached from the row it
                        // was last shown in before being added here.
                        adState.ad?.getAdView()?.parent.let {
                            if (it is ViewGroup) {
                                it.removeView(adState.ad?.getAdView())
                            }
                        }
                        addView(adState.ad?.getAdView())
                    }
                } else if (adObject != null) {
                    if (NetworkStateMonitor.isAvailable()) {
                        AdLoader.show(
                            this@PrivacyAdapter.context,
                            this,
                            adState.ad!!,
                            AdShownStateHandler(adState),
                            ClearAdStateAction(adState)
                        )
                    }
                } else if (!adState.isFailed && !adState.isLoading && !adState.isClosed && loadAdsEnabled) {
                    // Marked as loading before the call, so a rebind during loading, such as one
                    // from refreshVisibleAds, starts no second load.
                    adState.isLoading = true
                    AdLoader.load(
                        this@PrivacyAdapter.context,
                        this,
                        NoOpAdConsumer,
                        AdLoadedStateHandler(adState),
                        ClearAdStateTask(adState)
                    )
                }
            }
        } else if (viewHolder is AppEmptyHolder) {
            viewHolder.itemView.findViewById<LinearLayout?>(R.id.linear_ad)?.run {
                removeAllViews()
                // The footer is added at full width and at the list's current height, filling the
                // empty list.
                footerView?.let {
                    recyclerView?.let { list ->
                        addView(it, LinearLayout.LayoutParams(-1, list.height))
                    }
                }
            }
        } else if (viewHolder is AppListHolder) {
            val file = items[i] as File

            val ivTag = viewHolder.itemView.findViewById<ImageView?>(R.id.iv_tag)
            val isVideo = viewHolder.itemView.findViewById<View?>(R.id.is_video)
            val itemCheck = viewHolder.itemView.findViewById<View?>(R.id.item_check)

            if (editMode)
                itemCheck?.show()
            else
                itemCheck?.hide()

            // Row position i is the value selectedPositions holds, which matches updateSelection.
            itemCheck?.isSelected = selectedPositions.contains(i)

            itemClickListener?.let { listener ->
                viewHolder.itemView.setClick {
                    // Toggles only this row, updates its check mark and the count, then rebinds
                    // the row.
                    if (editMode) {
                        if (selectedPositions.contains(i))
                            selectedPositions.remove(i)
                        else
                            selectedPositions.add(i)

                        itemCheck?.isSelected = selectedPositions.contains(i)
                        selectionListener?.onSelectedCountChanged(selectedPositions.size)
                        notifyItemChanged(i)
                    } else {
                        // The listener is given the file's index in files, the list the preview is
                        // built from, not the row position that counts the ad and date rows.
                        listener.invoke(file, files.indexOf(file))
                    }
                }
            }

            itemLongClickListener?.let { listener ->
                // Long presses are ignored in edit mode but still consumed.
                viewHolder.itemView.setOnLongClickListener {
                    if (!editMode) listener.invoke(file, files.indexOf(file))
                    true
                }
            }

            // Only these extensions change the video badge; any other extension leaves the badge
            // as the recycled view had it.
            when (file.extension.lowercase()) {
                "avi", "mkv", "mp4" -> isVideo?.show()
                "gif", "jpg", "png", "jpeg" -> isVideo?.hide()
            }

            ivTag?.let {
                // Glide loads the file as a Drawable straight into the thumbnail view.
                Glide.with(it)
                    .`as`(Drawable::class.java)
                    .load(file)
                    .into(it)
            }
        } else if (viewHolder is AppDividerHolder) {
            val dateBean = items[i] as TimestampHolder
            val tvTs = viewHolder.itemView.findViewById<TextView?>(R.id.tv_ts)
            // The pattern writes the year, month and day with literal characters between them, and
            // the replace then removes any 周 from the formatted text.
            val simpleDateFormat =
                SimpleDateFormat("yyyy年M月d日", Locale.getDefault())

            tvTs?.text = simpleDateFormat.format(dateBean.timestamp).replace("周", "")
        }
    }

    /**
     * Types 1 to 3 get their own layouts; any other type, including 0 for the empty row, gets the
     * empty layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        when (type) {
            TYPE_AD -> return AppGridHolder(LayoutInflater.from(parent.context).inflate(R.layout.appx_ad_item, parent, false))
            TYPE_DATE -> return AppDividerHolder(LayoutInflater.from(parent.context).inflate(R.layout.appx_divider_layout, parent, false))
            TYPE_FILE -> return AppListHolder(LayoutInflater.from(parent.context).inflate(R.layout.appx_item_layout, parent, false))
        }
        return AppEmptyHolder(LayoutInflater.from(parent.context).inflate(R.layout.appx_empty_layout, parent, false))
    }

    /** The local day of [millis], counted like the epoch's days. */
    private fun localDay(millis: Long) = (millis + java.util.TimeZone.getDefault().getOffset(millis)) / 86400000L

    /**
     * Rebuilds both lists from scratch and resizes the list to 160dp for the empty state or to
     * wrap-content otherwise. For example, A and B from one day (A newer) and C from an earlier
     * day give rows [ad, date A, A, B, date C, C] and files [A, B, C].
     */
    fun setData(dataList: List<File>) {
        items.clear()
        files.clear()
        // The header ad is always row 0, even when the list is empty, unless the user is VIP.
        if (!vip) items.add(headerAdBean)
        if (dataList.isEmpty()) {
            items.add(EmptyBean())
            recyclerView?.apply {
                // Reassigning layoutParams makes the view request a new layout at the new height.
                this.layoutParams = this.layoutParams.also {
                    it.height = PrivacyDialogHelper.dpToPx(160)
                }
            }
        } else {
            recyclerView?.apply {
                this.layoutParams = this.layoutParams.also {
                    it.height = LinearLayout.LayoutParams.WRAP_CONTENT
                }
            }

            // Newest first.
            val sorted = dataList.sortedByDescending { it.lastModified() }
            var index = 0
            var day = 0L
            for (file in sorted) {
                val next = index + 1
                // A date header starts every new day
                if (index == 0) {
                    // Days are whole 86,400,000 ms periods of local time, the dates the headers show.
                    // For example, 90,000,000 ms falls in day 1 in UTC.
                    day = localDay(file.lastModified())
                    items.add(TimestampHolder(file.lastModified()))
                    items.add(file)
                } else {
                    // With an offset of +8 hours, 60,000,000 ms gives (60,000,000 + 28,800,000) /
                    // 86,400,000 = day 1, although the same time is day 0 in UTC.
                    val fileDay = localDay(file.lastModified())
                    if (fileDay != day) {
                        // Each date row takes the timestamp of the newest file of its day, because
                        // files arrive newest first.
                        items.add(TimestampHolder(file.lastModified()))
                        items.add(file)
                        day = fileDay
                    } else {
                        items.add(file)
                    }
                }
                index = next
            }

            // files keeps the same order as the file rows in items, so indexOf follows row order.
            files.addAll(sorted)
        }

        notifyDataSetChanged()
    }

}
