/*
 * Reports, for one RecyclerView item, which of its four sides lie on the list's outer edge,
 * returned as flags in a new SpanEdgeFlags. The result depends on the layout manager's kind and
 * orientation. isRtl swaps top with bottom in every branch except horizontal linear lists, which
 * ignore it.
 */
package ui.spans

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.math.ceil

abstract class SpanEdges {

    companion object {
        // Works out which sides of the item at [position] lie on the outer edge of the list.
        @JvmStatic
        fun computeEdges(
            position: Int,
            layoutManager: RecyclerView.LayoutManager,
            isRtl: Boolean
        ): SpanEdgeFlags {
            // currentPos is 1-based, so the first item is 1 and the last equals itemCount.
            val currentPos = position + 1
            val itemCount = layoutManager.itemCount
            // All flags start false, and that is the result when no branch matches.
            val edges = SpanEdgeFlags()
            edges.setLeft(false)
            edges.setTop(false)
            edges.setRight(false)
            edges.setBottom(false)
            when {
                layoutManager is StaggeredGridLayoutManager -> {
                    val spanCount = layoutManager.spanCount
                    // The item must already be laid out, or findViewByPosition returns null and !!
                    // throws; spanIndex is 0-based, hence the +1.
                    val currentSpanIndex = (layoutManager.findViewByPosition(position)!!
                        .layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex + 1
                    if (layoutManager.orientation == RecyclerView.VERTICAL) {
                        edges.setLeft(currentSpanIndex == 1)
                        edges.setRight(currentSpanIndex == spanCount)
                        if (isRtl) {
                            edges.setTop(currentPos > itemCount - spanCount)
                            edges.setBottom(currentPos <= spanCount)
                        } else {
                            // The first spanCount items count as top and the last spanCount as
                            // bottom. For example, with spanCount 3 and 10 items, positions 1–3
                            // are top and 8–10 are bottom.
                            edges.setTop(currentPos <= spanCount)
                            edges.setBottom(currentPos > itemCount - spanCount)
                        }
                    } else {
                        edges.setLeft(currentPos <= spanCount)
                        edges.setRight(currentPos > itemCount - spanCount)
                        if (isRtl) {
                            edges.setTop(currentSpanIndex == spanCount)
                            edges.setBottom(currentSpanIndex == 1)
                        } else {
                            edges.setTop(currentSpanIndex == 1)
                            edges.setBottom(currentSpanIndex == spanCount)
                        }
                    }
                }

                // GridLayoutManager extends LinearLayoutManager, so this branch must come before
                // the linear ones.
                layoutManager is GridLayoutManager -> {
                    val spanSizeLookup: GridLayoutManager.SpanSizeLookup = layoutManager.spanSizeLookup
                    val spanCount = layoutManager.spanCount
                    val currentSpanGroupIndex = spanSizeLookup.getSpanGroupIndex(position, spanCount)
                    // The group count assumes one span per item: 10 items over 3 spans gives
                    // ceil(3.33) = 4, so the last group index is 3.
                    val spanGroupCount =
                        ceil(itemCount.toFloat() / spanCount.toFloat()).toInt()
                    val currentSpanIndex = spanSizeLookup.getSpanIndex(position, spanCount) + 1
                    val currentSpanSize = spanSizeLookup.getSpanSize(position)
                    if (layoutManager.orientation == RecyclerView.VERTICAL) {
                        edges.setLeft(currentSpanIndex == 1)
                        // The right edge is where the item's last span ends: a 1-based index of 2
                        // with span size 2 in 3 spans gives 2 + 1 = 3.
                        edges.setRight(currentSpanIndex + (currentSpanSize - 1) == spanCount)
                        if (isRtl) {
                            edges.setTop(currentSpanGroupIndex == spanGroupCount - 1)
                            edges.setBottom(
                                position == 0 || position >= 1 && currentPos <= spanCount && currentSpanGroupIndex == spanSizeLookup.getSpanGroupIndex(
                                    position - 1,
                                    spanCount
                                )
                            )
                        } else {
                            // Top holds for position 0, or inside the first spanCount positions
                            // while sharing the group of the item before. If position 0 spans all
                            // 3 columns, position 1 starts group 1 and is not top.
                            edges.setTop(
                                position == 0 || position >= 1 && currentPos <= spanCount && currentSpanGroupIndex == spanSizeLookup.getSpanGroupIndex(
                                    position - 1,
                                    spanCount
                                )
                            )
                            edges.setBottom(currentSpanGroupIndex == spanGroupCount - 1)
                        }
                    } else {
                        // Horizontally, span groups are columns and span indices are rows, so the
                        // roles from the vertical case swap.
                        edges.setLeft(currentSpanGroupIndex == 0)
                        edges.setRight(currentSpanGroupIndex == spanGroupCount - 1)
                        if (isRtl) {
                            edges.setTop(currentSpanIndex + (currentSpanSize - 1) == spanCount)
                            edges.setBottom(currentSpanIndex == 1)
                        } else {
                            edges.setTop(currentSpanIndex == 1)
                            edges.setBottom(currentSpanIndex + (currentSpanSize - 1) == spanCount)
                        }
                    }
                }

                layoutManager is LinearLayoutManager && layoutManager.orientation == RecyclerView.VERTICAL -> {
                    // A vertical list item fills the width, so both sides always touch the edge.
                    edges.setLeft(true)
                    edges.setRight(true)
                    if (isRtl) {
                        edges.setTop(currentPos == itemCount)
                        edges.setBottom(currentPos == 1)
                    } else {
                        edges.setTop(currentPos == 1)
                        edges.setBottom(currentPos == itemCount)
                    }
                }

                layoutManager is LinearLayoutManager && layoutManager.orientation == RecyclerView.HORIZONTAL -> {
                    // isRtl is not consulted here; every item touches top and bottom.
                    edges.setLeft(currentPos == 1)
                    edges.setTop(true)
                    edges.setRight(currentPos == itemCount)
                    edges.setBottom(true)
                }
            }
            return edges
        }
    }
}
