/*
 * Feeds a RecyclerView with report-card subjects, one data-bound row per subject; setSubjects
 * swaps in the whole list and redraws every row.
 */
package com.selvavo.pikapika.ui.parent.reportcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.models.reportcard.Subject
import com.selvavo.pikapika.databinding.RvReportCardSubjectItemBinding

class SubjectsAdapter : RecyclerView.Adapter<SubjectsAdapter.ViewHolder>() {

    private var subjects: List<Subject>? = null

    /**
     * Passing null empties the list, and the next layout pass shows no rows.
     */
    fun setSubjects(subjects: List<Subject>?) {
        this.subjects = subjects
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<RvReportCardSubjectItemBinding>(LayoutInflater.from(parent.context), R.layout.rv_report_card_subject_item, parent, false)
        return ViewHolder(binding)
    }

    /**
     * A null list counts as zero rows, so onBindViewHolder only receives positions inside the
     * current list.
     */
    override fun getItemCount(): Int = subjects?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        subjects?.let {
            // The row layout draws the subject's fields from this binding variable.
            holder.binding.subject = it[position]
        }
    }

    inner class ViewHolder(val binding: RvReportCardSubjectItemBinding) : RecyclerView.ViewHolder(binding.root)
}
