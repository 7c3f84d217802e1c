/*
 * Shows up to six recently used apps as rows, each identified by a package name, with each row's
 * name and icon looked up through the extractor. Tapping a row passes that row's package name to
 * the callbacks. The adapter owns its own copy of the package list. addRecentsToList replaces that
 * copy, and the holders read from it by position.
 */
package com.selvavo.pikapika.ui.recents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.selvavo.pikapika.R
import com.selvavo.pikapika.databinding.RvRecentsItemBinding
import com.selvavo.pikapika.utils.ApkInfoExtractor

class PikaRecentsViewAdapter(
    val callbacks: RecentCallbacks,
    val extractor: ApkInfoExtractor
) : RecyclerView.Adapter<PikaRecentsViewAdapter.RecentsViewHolder>() {

    /**
     * Package names in display order. Both binding and click handling index into this list by
     * adapter position.
     */
    private var recentAppList: ArrayList<String> = ArrayList()

    // Keeps at most the first six recent apps
    internal fun addRecentsToList(recentAppList: List<String>) {
        // Replaces rather than appends: given nine names, the list ends up holding the first six,
        // copied out of the caller's list.
        this.recentAppList.clear()
        this.recentAppList.addAll(if (recentAppList.size > 6) recentAppList.subList(0, 6) else recentAppList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentsViewHolder {
        val binding: RvRecentsItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.rv_recents_item, null, false
        )
        return RecentsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecentsViewHolder, position: Int) {
        // Name and icon are both resolved from the package name at bind time, so every rebind
        // queries the extractor again.
        holder.binding.txtRecentAppName.text = extractor.getAppName(recentAppList[position])
        holder.binding.ivRecentLogo.setImageDrawable(
            extractor.getAppIconByPackageName(
                recentAppList[position]
            )
        )
    }

    override fun getItemCount(): Int {
        return recentAppList.size
    }

    inner class RecentsViewHolder(val binding: RvRecentsItemBinding) :
            RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // adapterPosition is -1 when the row has no current position, and the list may have
            // been replaced with a shorter one since this row was bound; these checks keep the
            // index in range.
            if (recentAppList.isNotEmpty() && adapterPosition >= 0 && recentAppList.size > adapterPosition) {
                callbacks.onRecentAppClicked(recentAppList[adapterPosition])
            }
        }
    }
}
