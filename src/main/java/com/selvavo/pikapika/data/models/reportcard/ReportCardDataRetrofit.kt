/*
 * Holds raw report card inputs: app sessions, TV and game usage counts, and string maps linking
 * items to subjects, games to pie-chart categories, and subjects to logic.
 */
package com.selvavo.pikapika.data.models.reportcard

import com.selvavo.pikapika.data.models.AppSessionLocal

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

class ReportCardDataRetrofit(
    val appUsage: ArrayList<AppSessionLocal>,
    val appReportCardSubjectMapping: HashMap<String, String>,
    val tvUsage: HashMap<String, Int>,
    val tvReportCardSubjectMapping: HashMap<String, String>,
    val gamesUsage: HashMap<String, Int>,
    val gamesReportCardSubjectMapping: HashMap<String, String>,
    val gamesPieChartCategoryMapping: HashMap<String, String>,
    val subjectsLogicMapping: LinkedHashMap<String, String>
)
