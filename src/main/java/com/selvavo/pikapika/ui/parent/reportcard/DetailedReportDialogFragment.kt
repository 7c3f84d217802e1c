/*
 * Shows a dialog with a donut chart of the given pie entries, a hand-built two-column legend under
 * it, and the title in both the heading and the chart's centre. The title and entries come only
 * through the constructor. onCreateView inflates the binding. onViewCreated then wires the OK
 * button and calls setupCategoryChart, which styles the chart and passes each entry's label and
 * the data set's colours to setupCustomLegend, matched by index. The binding field is shared by
 * these methods and can be used only after onCreateView.
 */
package com.selvavo.pikapika.ui.parent.reportcard

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.selvavo.pikapika.R
import com.selvavo.pikapika.databinding.DialogFragmentDetailedReportBinding
import com.selvavo.pikapika.databinding.RvPieChartLegendItemBinding
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Acts as its own click listener, so the OK button needs no separate listener object; an empty
 * entry list adds no entries to the legend.
 */
class DetailedReportDialogFragment(private val title: String = "", private val chartData: List<PieEntry> = emptyList()) : DialogFragment(), View.OnClickListener {

    private lateinit var dataBinding: DialogFragmentDetailedReportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) without its title and entries: it
        // closes, and the parent taps the card again.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog window's default background is replaced with the transparent colour, so the
        // inflated layout's own background is what appears.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_detailed_report, container, false)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.btnOk.setOnClickListener(this)
        // The title is inserted into the formatted heading string resource.
        dataBinding.tvDetailedReport.text = getString(R.string.txt_detailed_report, title)
        // Runs after the binding exists, since the chart and legend views come from it.
        setupCategoryChart()
    }

    override fun onClick(v: View?) {
        // Only the OK button dismisses the dialog; any other view passed in is ignored.
        if (v?.id == R.id.btnOk)
            this@DetailedReportDialogFragment.dismiss()
    }

    private fun setupCategoryChart() {

        dataBinding.pieChartCategoryUsage.apply {

            val chartDataSet = PieDataSet(chartData, "Categories")
            val pieData = PieData(chartDataSet)

            // Labels are read in entry order, so legend entry i lines up with slice i and colour
            // i.
            val legendNames = chartDataSet.values.map { it.label }

            // The chart gives these five colours to the slices by index and starts over from the
            // first colour if there are more slices.
            chartDataSet.colors = listOf<Int>(
                    Color.parseColor("#FC7FD1"),
                    Color.parseColor("#4066EA"),
                    Color.parseColor("#3ABDFA"),
                    Color.parseColor("#FD8800"),
                    Color.parseColor("#FF6262"))
            val colorsList = chartDataSet.colors
            setupCustomLegend(legendNames, colorsList)

            // The chart's data must be set first, because the next three calls style whatever data
            // the chart holds.
            data = pieData
            data.setValueTextSize(12f)
            data.setValueTextColor(Color.WHITE)
            // With percent values on, the value passed in is the slice's share of the total; toInt
            // truncates, so 33.7 shows as "33%", and the shown values may not add up to 100.
            data.setValueFormatter(object : ValueFormatter() {
                override fun getPieLabel(value: Float, pieEntry: PieEntry?): String {
                    return value.toInt().toString() + "%"
                }
            })
            setUsePercentValues(true)
            description.isEnabled = false
            dragDecelerationFrictionCoef = 0.95f
            isDrawHoleEnabled = true
            centerText = title
            setHoleColor(Color.WHITE)
            setDrawEntryLabels(false)
            setCenterTextSize(24f)
            setCenterTextColor(Color.parseColor("#4066ea"))
            // The built-in legend is turned off because setupCustomLegend fills chartLegend
            // instead.
            legend.isEnabled = false
            // The slices grow in over 1000 ms with an ease-in-out curve.
            animateY(1000, Easing.EaseInOutCubic)
        }
    }

    private fun setupCustomLegend(items: List<String>, colors: List<Int>) {
        val containerParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val childViewParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val legendRowsList = arrayListOf<LinearLayout>()

        // Row 0 is added before the loop, and the loop opens a new row at each even index, so
        // three labels put entries 0 and 1 in row 1 and entry 2 in row 2; context!! requires the
        // fragment to be attached.
        legendRowsList.add(LinearLayout(context!!))
        legendRowsList[0].layoutParams = containerParams
        legendRowsList[0].orientation = LinearLayout.HORIZONTAL

        var rowPointer = 0
        for (i in items.indices) {
            // Two legend entries per row
            if (i % 2 == 0) {
                legendRowsList.add(LinearLayout(context!!))
                rowPointer++
                legendRowsList[rowPointer].layoutParams = containerParams
                legendRowsList[rowPointer].orientation = LinearLayout.HORIZONTAL
            }
            // Inflated without a parent; its layout params are supplied later by addView.
            val rvItem = DataBindingUtil.inflate<RvPieChartLegendItemBinding>(layoutInflater, R.layout.rv_pie_chart_legend_item, null, false).apply {
                tvLabel.text = items[i]
                ivForm.setImageResource(R.drawable.ic_circle)
                // The drawable is wrapped so it can be tinted with the colour at the same index as
                // the label.
                DrawableCompat.setTint(DrawableCompat.wrap(ivForm.drawable), colors[i])
            }
            legendRowsList[rowPointer].addView(rvItem.root, childViewParams)
        }
        // The rows are attached to chartLegend in order; clearing the list afterwards drops only
        // the local references, and the views stay on screen.
        legendRowsList.forEach { dataBinding.chartLegend.addView(it) }
        legendRowsList.clear()
    }
}
