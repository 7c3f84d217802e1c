/*
 * Lists the view model's users as rows in a RecyclerView and turns taps on a row into view model
 * calls. Each row shows one user through data binding. The view holder listens to the row, its
 * edit button and its delete button, and passes its current adapter position to onProfileSelected,
 * onProfileEdited or onProfileDeleted. The adapter keeps no copy of the list and reads
 * viewModel.users on every count and bind.
 */
package com.selvavo.pikapika.ui.onboarding.profiling

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.selvavo.pikapika.R
import com.selvavo.pikapika.databinding.RvKidProfileItemBinding

class KidProfileAdapter(private val viewModel: ProfilingViewModel) :
RecyclerView.Adapter<KidProfileAdapter.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: RvKidProfileItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.rv_kid_profile_item,
            parent,
            false
        )

        return ViewHolder(binding)
    }

    /**
     * A null users list gives zero rows, so no row is bound and no click can reach the view model.
     */
    override fun getItemCount() = viewModel.users?.size?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = viewModel.users?.get(position)
        // A null user leaves the holder with whatever user was bound to it last.
        if (user != null) holder.binding.user = user
    }

    inner class ViewHolder(internal val binding: RvKidProfileItemBinding)
        : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            // One listener object serves all three views, and onClick tells them apart by view id.
            binding.root.setOnClickListener(this)
            binding.btnEditProfile.setOnClickListener(this)
            binding.btnDeleteProfile.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            when(v?.id) {
                // The row is matched by its root view's id read at run time, and selection is only
                // reported while a users list exists.
                binding.root.id -> {
                    // on layout click
                    if (viewModel.users != null) {
                        // adapterPosition is read when the click happens, not saved at bind time,
                        // so it follows rows that later changes have moved.
                        viewModel.onProfileSelected(adapterPosition)
                    }
                }

                R.id.btnEditProfile -> {
                    viewModel.onProfileEdited(adapterPosition)
                }

                R.id.btnDeleteProfile -> {
                    viewModel.onProfileDeleted(adapterPosition)
                }
            }
        }
    }
}
