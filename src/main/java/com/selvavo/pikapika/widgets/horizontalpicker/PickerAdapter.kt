/*
 * Adapts a list of strings to picker rows, each inflated from a data-binding layout and showing
 * dataList at its position. Tapping a row asks the RecyclerView to smooth-scroll to that row. With
 * a null RecyclerView, taps do nothing.
 */
package com.selvavo.pikapika.widgets.horizontalpicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.selvavo.pikapika.R
import com.selvavo.pikapika.databinding.RvPickerItemLayoutBinding

class PickerAdapter(private  var dataList: List<String>, private val recyclerView: RecyclerView?) : RecyclerView.Adapter<PickerAdapter.ViewHolder>() {
    inner class ViewHolder(val binding : RvPickerItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // position ranges from 0 to getItemCount() - 1, so it indexes dataList directly.
            binding.pickerItem.text = dataList[position]
        }
        init {
            // Tapping an item smooth-scrolls to the holder's current adapter position, which
            // PickerLayoutManager brings to the centre.
            binding.pickerItem.setOnClickListener {
                recyclerView?.smoothScrollToPosition(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<RvPickerItemLayoutBinding>(LayoutInflater.from(parent.context), R.layout.rv_picker_item_layout, parent, false)
        return ViewHolder(binding).apply {
            // Marked non-recyclable, so RecyclerView does not put this holder in its pool for
            // reuse with other rows.
            setIsRecyclable(false)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = dataList.size

}
