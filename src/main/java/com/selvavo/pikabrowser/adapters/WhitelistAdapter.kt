/*
 * Shows whitelisted websites in a RecyclerView, with a delete button on each row that only appears
 * when the entry is removable and parentMode is true. A delete updates three stores in order. It
 * first removes the matching entry from originalList by URL, then removes the website through
 * dbHelper for userId, then removes it from the displayed listOfWebsites. Finally it notifies the
 * RecyclerView. Tapping a row passes its entry to clickListener.
 */
package com.selvavo.pikabrowser.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvavo.pikabrowser.R
import com.selvavo.pikabrowser.data.WhitelistUrl
import com.selvavo.pikabrowser.util.BrowserDbHelper
import com.selvavo.pikabrowser.util.listeners.WhitelistClickListener

class WhitelistAdapter(
    var dbHelper: BrowserDbHelper,
    var originalList: ArrayList<WhitelistUrl>,
    var clickListener: WhitelistClickListener,
    var userId: String,
    var parentMode: Boolean) : RecyclerView.Adapter<WhitelistAdapter.WhitelistViewHolder>() {

    /**
     * This is the list actually displayed and counted, kept apart from originalList. It starts
     * empty until a caller fills it.
     */
    var listOfWebsites: ArrayList<WhitelistUrl> = ArrayList()

    inner class WhitelistViewHolder(
        view: View) : RecyclerView.ViewHolder(view) {

        private val textView: TextView
        private val button: ImageButton
        private val vw: View

        init {
            textView = view.findViewById(R.id.tvUrl)
            button = view.findViewById(R.id.btnDelete)

            vw = view
        }

        fun bindView(position: Int) {
            textView.text = listOfWebsites[position].url
            // For example, a removable entry shown while parentMode is false has no delete button.
            button.visibility = if (listOfWebsites[position].removable && parentMode) View.VISIBLE else View.GONE

            button.setOnClickListener {
                // Find the same website in the unfiltered list so it is removed there too
                var i = 0
                for (item in 0 until originalList.size) {
                    if (originalList[item].url.equals(listOfWebsites[position].url)) {
                        i = item
                        break
                    }
                }
                originalList.removeAt(i)
                dbHelper.removeWebsite(listOfWebsites[position].url, userId)
                listOfWebsites.removeAt(position)

                notifyItemRemoved(position)
                // Rows after the removed one shift down by one. Rebinding them from this position
                // gives their click handlers, which capture the position at bind time, the new
                // indices.
                notifyItemRangeChanged(position, listOfWebsites.size)
            }

            vw.setOnClickListener {
                // Passes the entry at the position captured when this row was bound.
                clickListener.onClickWhitelistItem(listOfWebsites[position])
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int): WhitelistViewHolder {
        return WhitelistViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_whitelist, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listOfWebsites.size
    }

    override fun onBindViewHolder(
        holder: WhitelistViewHolder,
        position: Int) {
        holder.bindView(position)
    }
}
