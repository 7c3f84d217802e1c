/*
 * Turns a RecyclerView into a horizontal picker of strings. A PickerLayoutManager lays out the
 * items and a LinearSnapHelper snaps scrolling to one item. Side padding of half the view's width
 * lets the first and last items reach the centre. setValue jumps to an item, then nudges it onto
 * the snap point once layout has run.
 */
package com.selvavo.pikapika.widgets.horizontalpicker

import android.content.Context
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class HorizontalPicker(
    private val recyclerView: RecyclerView,
    private val intervals: List<String>,
    ctx: Context
) {
    var pickerLayoutManager: PickerLayoutManager
    private var adapter: PickerAdapter
    private val snapHelper by lazy { LinearSnapHelper() }

    init {
        pickerLayoutManager = PickerLayoutManager(ctx, false).apply {
            setChangeAlpha(true)
            setScaleDownBy(0.8f)
            setScaleDownDistance(0.85f)
        }

        recyclerView.setHasFixedSize(true)
        adapter = PickerAdapter(intervals,recyclerView)
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.layoutManager = pickerLayoutManager
        recyclerView.adapter = adapter

        // Runs after the view is laid out, when measuredWidth is known; with a 1000px-wide view,
        // each side gets 500px of padding.
        recyclerView.post {
            val width = recyclerView.measuredWidth / 2
            recyclerView.setPadding(width, 0, width, 0)//set padding to center
        }
    }

    fun setValue(defaultValue: String) {
        println("smooth scroll to ${intervals.indexOf(defaultValue)}")
        // indexOf returns -1 for a missing value, so a value not in intervals falls back to the
        // first item, as index 0 does.
        val position = if(intervals.indexOf(defaultValue) != 0 && (intervals.indexOf(defaultValue) >= 0)) intervals.indexOf(defaultValue) else 0
        scrollToPosition(position)
    }

    private fun scrollToPosition(position: Int) {
        recyclerView.scrollToPosition(position)
        // scrollToPosition only brings the item into view; after the next layout pass, the
        // remaining offset to the snap point is measured and scrolled away so the item is centred.
        recyclerView.post {
            recyclerView.layoutManager?.findViewByPosition(position)?.let { targetView ->
                val snapDistance = snapHelper.calculateDistanceToFinalSnap(recyclerView.layoutManager!!, targetView)
                if (snapDistance == null || snapDistance[0] != 0 || snapDistance[1] != 0) {
                    recyclerView.scrollBy(snapDistance!![0], snapDistance[1])
                }
            }
        }
    }


}
