/*
 * Displays browsing history entries in a RecyclerView. Entries whose timestamp is -2 are drawn as
 * bold, larger, tinted header rows that cannot be clicked. All other entries are drawn as normal
 * rows, and tapping one passes that entry to historyClickListener. The adapter reads listOfHistory
 * on every count and bind, so whoever changes that list must notify the adapter. Because views are
 * recycled, each branch of bindView resets every style the other branch sets.
 */
package com.selvavo.pikabrowser.adapters

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvavo.pikabrowser.R
import com.selvavo.pikabrowser.data.History
import com.selvavo.pikabrowser.util.listeners.HistoryClickListener

class HistoryAdapter(
    var historyClickListener: HistoryClickListener) : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until a caller fills or replaces this list.
     */
    var listOfHistory: MutableList<History> = ArrayList()

    inner class HistoryViewHolder(
        view: View) : RecyclerView.ViewHolder(view) {

        private val textViewTitle: TextView
        private val textViewUrl: TextView
        private val vw: View

        init {
            textViewTitle = view.findViewById(R.id.tvTitle)
            textViewUrl = view.findViewById(R.id.tvUrl)

            vw = view
        }

        fun bindView(position: Int) {
            // Entries with timestamp -2 are shown as non-clickable header rows
            if (listOfHistory[position].timestamp == (-2).toLong()) {
                textViewUrl.visibility = View.GONE
                textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.toFloat())
                textViewTitle.setTypeface(null, Typeface.BOLD)
                // A recycled holder may still carry the click handler from an earlier normal row,
                // so it is cleared here.
                vw.setOnClickListener(null)
                vw.setBackgroundColor(ContextCompat.getColor(vw.context, R.color.pikabrowserVeryLightBlue))
            }
            else {
                // These settings undo header styling that a recycled view may still hold: the URL
                // is shown again, the size goes back to 16sp and the weight to normal.
                textViewUrl.visibility = View.VISIBLE
                textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.toFloat())
                textViewTitle.setTypeface(null, Typeface.NORMAL)
                vw.setOnClickListener {
                    historyClickListener.onClickHistoryItem(listOfHistory[position])
                }
                vw.setBackgroundColor(ContextCompat.getColor(vw.context, android.R.color.transparent))
            }


            // An empty title is shown as "Untitled". Header rows still show their title even
            // though their URL line is hidden.
            textViewTitle.setText(if (listOfHistory[position].title.length != 0) listOfHistory[position].title else "Untitled")
            textViewUrl.setText(listOfHistory[position].url)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int): HistoryViewHolder {
        return HistoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listOfHistory.size
    }

    override fun onBindViewHolder(
        holder: HistoryViewHolder,
        position: Int) {
        holder.bindView(position)
    }

}
