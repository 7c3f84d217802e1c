/*
 * Lists the view model's users in a RecyclerView, one data-bound row per user, and reports each
 * row tap back to the view model as its position. The adapter keeps no copy of the list: it reads
 * viewModel.users on every count, bind and click, so any code that replaces users must also notify
 * the adapter.
 */
package com.selvavo.pikapika.ui.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.models.User
import com.selvavo.pikapika.databinding.RvKidProfileSelectItemBinding

class ProfileSelectorAdapter constructor(private val viewModel: ProfileSelectorViewModel) :
    RecyclerView.Adapter<ProfileSelectorAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: RvKidProfileSelectItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.rv_kid_profile_select_item, parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null users list counts as empty, so no rows appear until it is set.
        return viewModel.users?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        viewModel.users?.get(position)?.let {
            holder.binding.user = it
        }
    }

    inner class ViewHolder(val binding: RvKidProfileSelectItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // Taps are ignored while users is null.
                viewModel.users?.let {
                    viewModel.setProfileSelected(adapterPosition)
                }
            }
        }
    }
}
