/*
 * Swaps a RecyclerView between its real adapter and a built-in adapter of grey placeholder rows.
 * setAdapter records every adapter except the placeholder one. That lets showShimmerAdapter take
 * over the list and hideShimmerAdapter restore whatever was last set from outside. Both call
 * super.setAdapter directly, so switching never touches the saved adapter.
 */
package com.selvavo.shimmerrecyclerview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that shows grey placeholder rows while its list is loading:
 * showShimmerAdapter() puts them in place of the adapter, hideShimmerAdapter() brings the
 * adapter back.
 */
class ShimmerRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Last adapter set from outside. While it is null, hideShimmerAdapter leaves the list with no
     * adapter at all.
     */
    private var actualAdapter: Adapter<*>? = null
    private val shimmerAdapter = PlaceholderAdapter()

    override fun setAdapter(adapter: Adapter<*>?) {
        // The identity check stops the placeholder adapter from replacing the saved one if it is
        // ever passed in here.
        if (adapter !== shimmerAdapter) actualAdapter = adapter
        super.setAdapter(adapter)
    }

    fun showShimmerAdapter() {
        super.setAdapter(shimmerAdapter)
    }

    fun hideShimmerAdapter() {
        super.setAdapter(actualAdapter)
    }

    private class PlaceholderAdapter : Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Converts 72 dp to pixels, so at density 2.0 a row is 144 px tall.
            val height = (72 * parent.resources.displayMetrics.density).toInt()
            val row = View(parent.context).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, height)
                setBackgroundColor(Color.LTGRAY)
            }
            return object : ViewHolder(row) {}
        }

        /**
         * Rows are plain coloured views with nothing to bind.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {}

        override fun getItemCount(): Int = PLACEHOLDER_ROWS
    }

    private companion object {
        const val PLACEHOLDER_ROWS = 8
    }
}
