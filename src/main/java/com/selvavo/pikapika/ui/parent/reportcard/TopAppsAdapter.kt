/*
 * Feeds a RecyclerView with the child's top apps, one data-bound row per app; setTopApps replaces
 * the whole list and redraws every row.
 */
package com.selvavo.pikapika.ui.parent.reportcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.models.reportcard.TopApp
import com.selvavo.pikapika.databinding.RvTopAppsItemBinding

class TopAppsAdapter : RecyclerView.Adapter<TopAppsAdapter.ViewHolder>() {

    private var topApps: List<TopApp>? = null

    /**
     * Null clears the list; the adapter then reports zero items.
     */
    fun setTopApps(topApps: List<TopApp>?) {
        this.topApps = topApps
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<RvTopAppsItemBinding>(LayoutInflater.from(parent.context), R.layout.rv_top_apps_item, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Null counts as zero, which keeps every bound position within the list's range.
     */
    override fun getItemCount(): Int = topApps?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        topApps?.let {
            // The row layout fills its views from this binding variable.
            holder.binding.app = it[position]
        }
    }

    inner class ViewHolder(val binding: RvTopAppsItemBinding) : RecyclerView.ViewHolder(binding.root)
}
