/*
 * Bundles a finished report card: subjects, average mark, final grade, top apps, and games and TV
 * chart slices with weekly times.
 */
package com.selvavo.pikapika.data.models.reportcard

import com.github.mikephil.charting.data.PieEntry

class ReportCardData(
    val subjects: List<Subject>,
    val avgMarks : Int,
    val finalGrade: String,
    val topApps: List<TopApp>,
    val pikaGamesPieChartData : List<PieEntry>,
    val pikaTvPieChartData : List<PieEntry>,
    val pikaTvWeeklyTime:Long,
    val pikaGamesWeeklyTime:Long,
)
