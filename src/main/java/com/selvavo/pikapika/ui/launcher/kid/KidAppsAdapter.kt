/*
 * Shows the view model's filtered kid app list as data-bound rows and reports row taps back to the
 * view model by position. The count and each bound item are both read from kidsAppListFiltered at
 * call time, so list and adapter stay in step only if the adapter is notified when the list
 * changes.
 */
package com.selvavo.pikapika.ui.launcher.kid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.selvavo.pikapika.R
import com.selvavo.pikapika.databinding.RvAppKidItemBinding
import com.selvavo.pikapika.ui.launcher.LauncherViewModel

class KidAppsAdapter(private val viewModel: LauncherViewModel) :
    RecyclerView.Adapter<KidAppsAdapter.AppViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val binding: RvAppKidItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.rv_app_kid_item,
            parent,
            false)
        return AppViewHolder(binding)
    }

    override fun getItemCount(): Int = viewModel.kidsAppListFiltered.size

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        holder.binding.app = viewModel.kidsAppListFiltered[position]
    }

    /**
     * Inner, so each holder can reach the adapter's viewModel.
     */
    inner class AppViewHolder(internal val binding: RvAppKidItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Reports the holder's current adapter position at tap time, not the position captured
            // when it was bound.
            viewModel.onAppClicked(adapterPosition)
        }
    }
}
