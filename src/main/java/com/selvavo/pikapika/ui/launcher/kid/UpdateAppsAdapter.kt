/*
 * Shows a list of AllowedAppLocal items in a RecyclerView, binding each one to a data-bound item
 * layout and passing taps on the item's root to ClickCallback.
 */
package com.selvavo.pikapika.ui.launcher.kid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvavo.pikapika.data.models.AllowedAppLocal
import com.selvavo.pikapika.databinding.ItemUpdateAppBinding

class UpdateAppsAdapter(var apps: List<AllowedAppLocal>, var clickCallback: ClickCallback) :
    RecyclerView.Adapter<UpdateAppsAdapter.UpdateAppViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpdateAppViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val itemBinding = ItemUpdateAppBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return UpdateAppViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: UpdateAppViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return apps.size
    }

    inner class UpdateAppViewHolder(var binding: ItemUpdateAppBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The click lambda indexes apps again at tap time with the position captured when the item
         * was bound.
         */
        fun onBind(position: Int) {
            binding.app = apps[position]
            binding.clRoot.setOnClickListener {
                clickCallback.onUpdateItemClick(apps[position])
            }
        }
    }

    /**
     * Receives the tapped app, taken from the adapter's current list.
     */
    interface ClickCallback {
        fun onUpdateItemClick(app: AllowedAppLocal)
    }
}
