/*
 * Shows the view model's security questions as list rows and reports which row was tapped through
 * the spinner callbacks. Rows are read from the view model's array at count and bind time, so the
 * list reflects whatever array the view model holds when it binds.
 */
package com.selvavo.pikapika.ui.authentication

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.selvavo.pikapika.R
import com.selvavo.pikapika.databinding.RvSecurityItemBinding

class SecurityQuestionAdapter(
    private val viewModel: AuthenticationViewModel,
    private val spinnerCallbacks: SpinnerCallbacks
): RecyclerView.Adapter<SecurityQuestionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.rv_security_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // A null question array yields an empty list.
        return viewModel.securityQuestions?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvQuestion.text = viewModel.securityQuestions?.get(position)

        // Hides the divider below the last row only; the other rows show it.
        if(position == itemCount - 1){
            holder.binding.divider.visibility = View.INVISIBLE
        } else {
            holder.binding.divider.visibility = View.VISIBLE
        }
    }

    /**
     * Each holder registers itself as the click listener of its whole row.
     */
    inner class ViewHolder(internal val binding: RvSecurityItemBinding): RecyclerView.ViewHolder(binding.root), View.OnClickListener{

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // adapterPosition can be RecyclerView.NO_POSITION if the row is tapped while its
            // position is pending or after it was removed.
            spinnerCallbacks.onItemSelected(adapterPosition)
        }

    }

}
