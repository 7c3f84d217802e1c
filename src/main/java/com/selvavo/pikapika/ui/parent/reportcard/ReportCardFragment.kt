/*
 * Shows a parent a child's report card for the past week: the most used apps, weekly TV and games
 * totals, and a seven-day usage chart for this app. onViewCreated copies the child age from the
 * arguments into the view model, sets up the top-apps list, then starts two independent loads
 * whose LiveData results fill the layout. The companion object turns raw sessions into seven daily
 * buckets, draws them as bars with a line on top, and leaves the average daily time in a shared
 * field that the fragment reads right after. The layout switches between no-internet, loading and
 * loaded states through the loadingStage binding.
 */
package com.selvavo.pikapika.ui.parent.reportcard

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.data.models.AppSessionLocal
import com.selvavo.pikapika.data.models.reportcard.ReportCardData
import com.selvavo.pikapika.data.models.reportcard.ReportCardDataRequest
import com.selvavo.pikapika.databinding.FragmentReportCardBinding
import com.selvavo.pikapika.ui.base.BaseFragment
import com.selvavo.pikapika.ui.parent.apps.MyCustomSet
import com.selvavo.pikapika.utils.AppUtils
import com.selvavo.pikapika.utils.FirebaseEventsUtils
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.model.GradientColor
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import javax.inject.Inject

class ReportCardFragment : BaseFragment<ReportCardViewModel, FragmentReportCardBinding>(), View.OnClickListener {

    @Inject
    lateinit var helper: PreferencesHelper
    private lateinit var topAppsRecycler: RecyclerView
    private lateinit var topAppsAdapter: TopAppsAdapter
    /**
     * Built on first access, which happens after onViewCreated has stored childAge, and then
     * reused unchanged by every retry.
     */
    private val request: ReportCardDataRequest by lazy {
        ReportCardDataRequest(helper.appUid, viewModel.childAge, 7)
    }

    override fun provideViewModelClass(): Class<ReportCardViewModel> = ReportCardViewModel::class.java
    override fun provideLayout() = R.layout.fragment_report_card

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).setSupportActionBar(dataBinding.toolbar)
        dataBinding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        dataBinding.toolbar.title = null
        dataBinding.noInternetView.findViewById<Button>(R.id.btnRetry).setOnClickListener(this)
        dataBinding.cardPikaTvUsage.setOnClickListener(this)
        dataBinding.cardPikaGamesUsage.setOnClickListener(this)

        val bundle = arguments
        bundle?.let {
            val args = ReportCardFragmentArgs.fromBundle(it)
            viewModel.childAge = args.childAge
        }

        // On these device models the TV and games cards are hidden; both branches then run the
        // same three steps.
        if(helper.model.equals("DOMO Slate SS4 (32GB Edition)", ignoreCase = true)
            || helper.model.equals("Lenovo TB-7305X", ignoreCase = true)
            || helper.model.equals("Lenovo TB-7305F", ignoreCase = true)
            || helper.model.equals("Lenovo TB-7504X", ignoreCase = true)) {
            dataBinding.cardPikaTvUsage.visibility = View.GONE
            dataBinding.cardPikaGamesUsage.visibility = View.GONE

            // The adapter must exist before any report card response arrives, because
            // populateWithReportCardData calls topAppsAdapter and a lateinit field that was never
            // set would throw.
            setupTopAppsRecyclerView()
            loadReportCardData(request)
            loadPikaPikaGraphData()

        } else {
            setupTopAppsRecyclerView()
            loadReportCardData(request)
            loadPikaPikaGraphData()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs the screen opening with the user type and the simple class name of the host
        // activity, or an empty name when there is no activity.
        val childType: String = helper.userType
        val fromScreen: String = activity?.javaClass?.simpleName ?: ""
        FirebaseEventsUtils.logFirebaseCustomEvent("open_report_card_from_pcf", childType, fromScreen, true, context, helper)
    }

    private fun loadPikaPikaGraphData() {
        // The spinner stays visible until the weekly stats observer fires.
        dataBinding.progressWaitSpinnerChart.visibility = View.VISIBLE
        viewModel.getAppWeeklyUsageStats(
                helper.appUid
        )
            .observe(viewLifecycleOwner,
                { response->
                    run {
                        println("Weekly stats $response")
                        dataBinding.progressWaitSpinnerChart.visibility = View.GONE
                        // When the context is null the comparison is false, so the chart falls
                        // back to Spanish day labels.
                        val isEnglish = context?.resources?.getString(R.string.english).equals("yes", ignoreCase = true)
                        // chartVisible is false when the response body is null or empty.
                        dataBinding.chartVisible = setupPikaPikaUsageChart(dataBinding.chartPikaPika, response.body, isEnglish)
                        dataBinding.monthHeading.text = getMonthHeading()
                        // The average must be read after setupPikaPikaUsageChart, which resets and
                        // recomputes it; with no data it shows zero.
                        dataBinding.averageTimeHeading.text = getString(R.string.txt_avg_daily_time, AppUtils.formatSecondsToString(pikaPikaAverageTime))
                    }
                })
    }

    private fun getMonthHeading(): String {
        // Uses the device's default locale for month names.
        val simpleDateFormat = SimpleDateFormat("dd MMMM")
        val endDate = simpleDateFormat.format(Date())
        // six days before now
        val startDate = simpleDateFormat.format(Date(System.currentTimeMillis() - (6 * 24 * 60 * 60 * 1000L)))
        // For example, if today is 10 March this gives "04 March - 10 March", the same seven days
        // the chart covers.
        return "$startDate - $endDate"
    }

    private fun loadReportCardData(request: ReportCardDataRequest) {
        setLoadingStage(STAGE_DATA_LOADING)
        viewModel.getReportCardData(request)
            .observe(viewLifecycleOwner, {
                // Because the response is handled 500 ms later, the fragment may have lost its
                // view or been detached by then, so it is checked again.
                Handler(Looper.getMainLooper()).postDelayed({ // handle the response after a short delay
                    if (view == null || !isAdded) return@postDelayed
                    // Any status not listed leaves the loading stage unchanged.
                    when (it.statusCode) {
                        200 -> {
                            val reportCardData = it.body
                            reportCardData?.let {
                                populateWithReportCardData(reportCardData)
                            }
                            // Stored even when null; the TV and games card clicks read their pie
                            // data from here.
                            viewModel.reportCardData = reportCardData
                        }
                        404 -> {
                            setLoadingStage(STAGE_NO_INTERNET)
                        }
                        // Only a toast is shown, and the loading stage is not changed.
                        500, 911 -> {
                            AppUtils.showPikaPikaToast(context, getString(R.string.error_some_random_error), Toast.LENGTH_LONG)
                        }
                    }
                }, 500)
            })
    }

    private fun setupTopAppsRecyclerView() {
        topAppsRecycler = dataBinding.rvTopFiveApps
        topAppsRecycler.setHasFixedSize(true)
        topAppsRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        topAppsRecycler.itemAnimator = DefaultItemAnimator()
        topAppsAdapter = TopAppsAdapter()
        topAppsRecycler.adapter = topAppsAdapter
    }

    /**
     * Fills the top-apps list, writes the weekly totals and marks the screen as loaded.
     */
    fun populateWithReportCardData(reportCardData: ReportCardData) {
        if (reportCardData.topApps.isEmpty()) {
            dataBinding.tvNoTopApps.visibility = View.VISIBLE
        } else {
            topAppsAdapter.setTopApps(reportCardData.topApps)
        }

        // The weekly totals are displayed divided by 60.
        val pikaTvUsageTime = reportCardData.pikaTvWeeklyTime / 60
        val pikaGamesUsageTime = reportCardData.pikaGamesWeeklyTime / 60

        dataBinding.tvPikaTvUsageTime.text = pikaTvUsageTime.toString()
        dataBinding.tvPikaGamesUsageTime.text = pikaGamesUsageTime.toString()

        setLoadingStage(STAGE_DATA_LOADED)
    }

    private fun showDetailedReportDialog(title: String, chartData: List<PieEntry>?) {
        // Covers clicks made before the report data arrives, when the view model still has no
        // reportCardData.
        if (chartData.isNullOrEmpty()) {
            AppUtils.showPikaPikaToast(context, getString(R.string.not_ejnough_data), Toast.LENGTH_SHORT)
        } else {
            activity?.supportFragmentManager?.let {
                DetailedReportDialogFragment(title, chartData)
                        .show(it, "detailed_report_dialog")
            }
        }
    }

    /**
     * The layout binding picks its visible views from one of the three STAGE_ constants.
     */
    fun setLoadingStage(stage: Int) {
        dataBinding.loadingStage = stage
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cardPikaTvUsage -> showDetailedReportDialog(getString(R.string.app_name_tv), viewModel.reportCardData?.pikaTvPieChartData)
            R.id.cardPikaGamesUsage -> showDetailedReportDialog(getString(R.string.pika_games_app_name), viewModel.reportCardData?.pikaGamesPieChartData)
            R.id.btnRetry -> {
                // Retry reloads both the report card and the weekly chart.
                loadReportCardData(request)
                loadPikaPikaGraphData()
            }
        }
    }

    companion object {
        const val STAGE_NO_INTERNET = -1
        const val STAGE_DATA_LOADING = 0
        const val STAGE_DATA_LOADED = 1
        /**
         * Shared by every instance of the fragment. It is written only by setupPikaPikaUsageChart
         * and read by loadPikaPikaGraphData.
         */
        internal var pikaPikaAverageTime: Long = 0

        /**
         * Returns false with an empty chart when there are no sessions. Otherwise it buckets each
         * session into one of seven days, where index 0 is six days ago and index 6 is today, and
         * then configures the chart.
         */
        fun setupPikaPikaUsageChart(chart: CombinedChart, appUsageStats: List<AppSessionLocal>?, english: Boolean): Boolean {
            pikaPikaAverageTime = 0
            if (appUsageStats.isNullOrEmpty()) return false
            // The comment below numbers days 1 to 7 from Sunday, so on a Wednesday this value is
            // -4.
            val dayOfWeek = -AppUtils.getDayOfWeekFromTimestamp(System.currentTimeMillis()) // a negative value to start array from today
            // initialize graph data for the week
            val graphData = ArrayList<BarEntry>()
            // Seven buckets start at zero, so days with no sessions still get a bar.
            for (i in 0..6) graphData.add(BarEntry(i.toFloat(), 0f))
            // add usage seconds of each day to the graph data
            appUsageStats.forEach {
                // Only this app's own sessions are counted; every other package is ignored.
                if (it.packageName == "com.selvavo.pikapika") {
                    val startOfTime = AppUtils.getStartTimeOfDay(it.startTime)
                    val endOfTime = AppUtils.getStartTimeOfDay(it.endTime)
                    // A session that crosses midnight adds nothing to the buckets or to the
                    // average.
                    if (startOfTime == endOfTime) {
                        pikaPikaAverageTime += it.totalTime // calculate total usage time of PikaPika
                        val startDay = AppUtils.getDayOfWeekFromTimestamp(startOfTime) // 1 - 7 = Sun - Sat
                        // The index depends only on the weekday. With today a Wednesday (dayOfWeek
                        // -4), a Wednesday session gives 4-1-4=-1, which wraps to 6. A Thursday
                        // session gives 5-1-4=0.
                        val index = (startDay - 1 + dayOfWeek).let { i -> if (i < 0) i + 7 else i }
                        // totalTime is treated as milliseconds here and added as seconds.
                        graphData[index].y += (it.totalTime / 1000) // add to previous seconds
                    }
                }
            }
            // change seconds to minutes
            for (i in 0..6) {
                // Converts seconds to minutes, so 5400 seconds becomes a bar of 90.
                graphData[i].y = graphData[i].y / 60
            }
            // milliseconds of the week to average seconds per day
            pikaPikaAverageTime /= (7 * 1000)

            val xAxisLabels = getListOfDays(english)

            // A negative distance rotates the list left. On a Wednesday, -4 gives Thu, Fri, Sat,
            // Sun, Mon, Tue, Wed, which matches the bucket order above.
            Collections.rotate(xAxisLabels, dayOfWeek)

            // if everything seems fine, let's set the data
            return setupChartAttributes(chart, graphData, xAxisLabels)
        }

        /**
         * Applies the fixed styling and attaches the data. It always returns true, so chart
         * visibility depends only on the empty check in the caller.
         */
        private fun setupChartAttributes(chart: CombinedChart, dataSet: List<BarEntry>, xAxisValues: List<String>): Boolean {
            // Bars are drawn first so the line and its labels appear on top of them.
            chart.setDrawOrder(arrayOf(CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE))
            val leftAxis = chart.axisLeft
            leftAxis.isEnabled = false
            val rightAxis = chart.axisRight
            rightAxis.isEnabled = false
            val description = chart.description
            description.isEnabled = false
            chart.axisRight.setDrawLabels(false)
            chart.axisLeft.setDrawLabels(false)
            chart.xAxis.setDrawLabels(true)
            val xAxis = chart.xAxis
            xAxis.textColor = Color.parseColor("#FFFFFF")
            val legend = chart.legend
            legend.isEnabled = false
            chart.setTouchEnabled(false)
            chart.animateY(1000)
            val data = CombinedData()
            println("GRAPHDATA ORIGINAL DATA : $dataSet")
            // The line and the bars share the same entry list, so each daily value appears as both
            // a bar and a point on the line.
            data.setData(generateLineData(dataSet))
            data.setData(generateBarData(dataSet))

            xAxis.position = XAxis.XAxisPosition.BOTTOM
            // The quarter-unit padding on each side keeps the first and last bars from being
            // clipped; with seven entries xMax is 6, so the axis ends at 6.25.
            xAxis.axisMinimum = -0.25f
            xAxis.axisMaximum = data.xMax + 0.25f
            xAxis.granularity = 1f
            xAxis.setDrawGridLines(false)
            leftAxis.axisMinimum = 0f
            val xLabel = xAxisValues.toMutableList()
            println("GRAPHDATA Label List : $dataSet")
            // Maps each integer x position to the label at that index, which is why granularity is
            // 1.
            xAxis.valueFormatter = IndexAxisValueFormatter(xLabel)
            xAxis.setDrawAxisLine(false)
            chart.data = data
            return true
        }

        /**
         * Builds a white curved line over the daily minutes and labels each point.
         */
        private fun generateLineData(dataSet: List<BarEntry>): LineData {
            println("GRAPHDATA: Line Data $dataSet")
            val lineDataSet = LineDataSet(dataSet, "LineData")
            lineDataSet.setDrawValues(true)
            lineDataSet.valueTextColor = Color.argb(240, 255, 255, 255)
            lineDataSet.valueTextSize = 14f
            lineDataSet.color = Color.argb(240, 255, 255, 255)
            lineDataSet.lineWidth = 4f
            lineDataSet.setCircleColor(Color.argb(240, 255, 255, 255))
            lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            lineDataSet.isHighlightEnabled = true
            val lineData = LineData()
            lineData.addDataSet(lineDataSet)
            lineData.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // Rounds up so that any usage shows at least a minute: 2.1 becomes "3m", while
                    // zero gives no label.
                    return if (value > 0) Math.ceil(value.toDouble()).toInt().toString() + "m" else ""
                }
            })
            return lineData
        }

        /**
         * Wraps the same daily entries in MyCustomSet with three gradient colours, bars on the
         * left axis, and each bar 0.38 of an x unit wide.
         */
        private fun generateBarData(dataSet: List<BarEntry>): BarData {
            println("Original Bar Data $dataSet")
            println("Modified Bar Data $dataSet")
            val greenGradient = MyCustomSet(dataSet, "BarData")
            greenGradient.setDrawValues(false)
            greenGradient.valueTextColor = Color.rgb(255, 255, 255)
            greenGradient.valueTextSize = 12f
            greenGradient.axisDependency = YAxis.AxisDependency.LEFT
            val list: MutableList<GradientColor> = ArrayList()
            list.add(GradientColor(Color.parseColor("#cc1BC6B3"), Color.parseColor("#cc8febcf")))
            list.add(GradientColor(Color.parseColor("#ccfdcd02"), Color.parseColor("#ccfff0b1")))
            list.add(GradientColor(Color.parseColor("#ccff6262"), Color.parseColor("#ccfdb28a")))
            greenGradient.gradientColors = list
            val barData = BarData(greenGradient)
            barData.barWidth = 0.38f
            barData.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return if (value > 0) value.toInt().toString() + "m" else ""
                }
            })
            return barData
        }

        /**
         * The lists start on Sunday to match the 1 = Sunday numbering used above. They are mutable
         * because Collections.rotate reorders them in place.
         */
        private fun getListOfDays(isEnglish: Boolean): MutableList<String> =
                if (isEnglish) mutableListOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
                else mutableListOf("Dom", "Lun", "Mar", "Mié", "Jue", "Vie", "Sáb")
    }
}
