package com.selvavo.pikapika.widgets.horizontalpicker

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * A horizontal layout manager for the value picker: items shrink (and fade, when asked) with
 * their distance from the centre, and when a scroll settles the listener gets the text of the item
 * at the centre. A smooth scroll to a position (a tapped item) brings that item to the centre.
 */
class PickerLayoutManager(context: Context, reverseLayout: Boolean) :
    LinearLayoutManager(context, HORIZONTAL, reverseLayout) {

    interface OnValueChangeListener {
        fun selectedValue(value: String)
    }

    private var changeAlpha = false
    private var scaleDownBy = 0.66f
    private var scaleDownDistance = 0.9f
    private var onValueChangeListener: OnValueChangeListener? = null

    fun setChangeAlpha(changeAlpha: Boolean) {
        this.changeAlpha = changeAlpha
    }

    fun setScaleDownBy(scaleDownBy: Float) {
        this.scaleDownBy = scaleDownBy
    }

    fun setScaleDownDistance(scaleDownDistance: Float) {
        this.scaleDownDistance = scaleDownDistance
    }

    fun setOnValueChangeListener(listener: OnValueChangeListener) {
        onValueChangeListener = listener
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        scaleDownViews()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        scaleDownViews()
        return scrolled
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        startSmoothScroll(object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int) =
                (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2
        }.apply { targetPosition = position })
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            centreChild()?.let { child ->
                (child as? TextView)?.let { onValueChangeListener?.selectedValue(it.text.toString()) }
            }
        }
    }

    private fun centreChild() = (0 until childCount).mapNotNull { getChildAt(it) }
        .minByOrNull { abs(width / 2f - (getDecoratedLeft(it) + getDecoratedRight(it)) / 2f) }

    private fun scaleDownViews() {
        val mid = width / 2f
        val unitScaleDownDist = scaleDownDistance * mid
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            val distance = min(unitScaleDownDist, abs(mid - childMid))
            val scale = 1f - scaleDownBy * distance / unitScaleDownDist
            child.scaleX = scale
            child.scaleY = scale
            if (changeAlpha) child.alpha = scale
        }
    }
}
