/*
 * Requests the report card on an I/O thread and hands the outcome to observers through a LiveData
 * of ApiResponse. A successful reply passes through toReportCardData. It sums app session time per
 * package and folds app, playlist and game time into subject totals through the reply's mapping
 * tables. It then grades each subject against its target, picks the most used apps and builds pie
 * entries. Every request is held in the shared CompositeDisposable, so dispose can cancel all of
 * them at once.
 */
package com.selvavo.pikapika.data.repos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.github.mikephil.charting.data.PieEntry
import com.selvavo.pikapika.data.models.ApiResponse
import com.selvavo.pikapika.data.models.reportcard.ReportCardData
import com.selvavo.pikapika.data.models.reportcard.ReportCardDataRequest
import com.selvavo.pikapika.data.models.reportcard.ReportCardDataRetrofit
import com.selvavo.pikapika.data.models.reportcard.Subject
import com.selvavo.pikapika.data.models.reportcard.TopApp
import com.selvavo.pikapika.data.remote.PikaPikaApi
import com.selvavo.pikapika.utils.ApkInfoExtractor
import com.selvavo.pikapika.utils.AppUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject

/**
 * Fetches the child's usage of the last days from the server and turns it into the report card:
 * the time spent on each subject (apps, videos and games are mapped to subjects by the server),
 * a grade for each subject against its weekly target in minutes (subjectsLogicMapping), the top
 * five apps, and the time and share of PikaTv and PikaGames. Errors come as status 404 (no network)
 * or 911, as the other repositories report them.
 */
class ReportCardRepositoryImpl @Inject constructor(
    private val pikaPikaApi: PikaPikaApi,
    private val extractor: ApkInfoExtractor
) : ReportCardRepository {

    /**
     * getReportCardData adds each subscription here, and dispose clears them together.
     */
    override val disposable = CompositeDisposable()

    override fun getReportCardData(request: ReportCardDataRequest): LiveData<ApiResponse<ReportCardData?>> {
        // Each call gets a fresh LiveData, so a caller observes only its own request. Nothing is
        // posted until that request ends.
        val data = MutableLiveData<ApiResponse<ReportCardData?>>()
        disposable.add(
            pikaPikaApi.getReportCardData(request)
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    val body = response.body
                    // A 200 reply whose body is null is treated like any other failed reply and
                    // reported as 911.
                    if (response.statusCode == 200 && body != null) {
                        // postValue is needed because the subscriber runs on the io scheduler, not
                        // the main thread. The mapping, including the app name and icon lookups,
                        // runs on that thread too.
                        data.postValue(ApiResponse(200, toReportCardData(body)))
                    } else {
                        data.postValue(ApiResponse(911))
                    }
                }, { e ->
                    e.printStackTrace()
                    // Only an unknown host or a socket timeout becomes 404. Any other error, such
                    // as a failed parse, becomes 911.
                    data.postValue(ApiResponse(if (e is UnknownHostException || e is SocketTimeoutException) 404 else 911))
                })
        )
        return data
    }

    /**
     * appSeconds must be complete before subjects and top apps are derived from it. The playlist
     * and game maps are read twice: once for subjects and once for the pie shares.
     */
    private fun toReportCardData(usage: ReportCardDataRetrofit): ReportCardData {
        // seconds per app package
        val appSeconds = LinkedHashMap<String, Long>()
        // Sessions of the same package are summed into one entry. Each session is cut to whole
        // seconds before adding, so 90000 ms and 30500 ms give 90 + 30 = 120 s.
        usage.appUsage.forEach { session ->
            val millis = if (session.totalTime > 0) session.totalTime else session.endTime - session.startTime
            appSeconds[session.packageName] = (appSeconds[session.packageName] ?: 0L) + millis / 1000
        }

        val subjectSeconds = HashMap<String, Long>()
        fun addToSubject(subject: String?, seconds: Long) {
            // Time whose item has no entry in its mapping table joins no subject. It still counts
            // toward top apps, pie shares and totals.
            if (subject != null) subjectSeconds[subject] = (subjectSeconds[subject] ?: 0L) + seconds
        }
        appSeconds.forEach { (pkg, seconds) -> addToSubject(usage.appReportCardSubjectMapping[pkg], seconds) }
        // Playlist and game values are added without division, so they are taken as seconds,
        // unlike app sessions.
        usage.tvUsage.forEach { (playlist, seconds) -> addToSubject(usage.tvReportCardSubjectMapping[playlist], seconds.toLong()) }
        usage.gamesUsage.forEach { (game, seconds) -> addToSubject(usage.gamesReportCardSubjectMapping[game], seconds.toLong()) }

        val marks = ArrayList<Int>()
        // Subjects follow subjectsLogicMapping, one per entry. A subject that has time but no
        // entry here is not shown.
        val subjects = usage.subjectsLogicMapping.map { (name, targetMinutes) ->
            val playTime = subjectSeconds[name] ?: 0L
            // A target that is not a number becomes 0, and a target of 0 gives full marks.
            val target = (targetMinutes.toLongOrNull() ?: 0L) * 60
            // The mark is the percent of the target, floored and capped at 100. With target "30"
            // (1800 s), 900 s gives 900*100/1800 = 50, which grades C. 4000 s gives 222, which is
            // capped to 100 and grades A.
            val mark = if (target <= 0) 100 else minOf(100L, playTime * 100 / target).toInt()
            marks.add(mark)
            Subject(name, playTime, null, grade(mark))
        }
        // The average also floors: marks 100, 50 and 45 give 195 / 3 = 65, grade B. An empty
        // mapping gives 0, grade D.
        val avgMarks = if (marks.isEmpty()) 0 else marks.sum() / marks.size

        // The sort is stable, so tied packages keep the order of their first session. With fewer
        // than TOP_APPS packages, the list is shorter.
        val topApps = appSeconds.entries.sortedByDescending { it.value }.take(TOP_APPS).map { (pkg, seconds) ->
            TopApp(extractor.getAppName(pkg), extractor.getAppIconByPackageName(pkg), AppUtils.formatSecondsToString(seconds))
        }

        // PikaTv's share per playlist name (the first part of "name,language,ageGroup,type")
        val tvShares = LinkedHashMap<String, Long>()
        usage.tvUsage.forEach { (playlist, seconds) ->
            val name = playlist.substringBefore(",")
            tvShares[name] = (tvShares[name] ?: 0L) + seconds
        }
        // PikaGames' share per game category
        val gameShares = LinkedHashMap<String, Long>()
        usage.gamesUsage.forEach { (game, seconds) ->
            val category = usage.gamesPieChartCategoryMapping[game] ?: game
            gameShares[category] = (gameShares[category] ?: 0L) + seconds
        }

        // The last two values total every playlist and game entry, including those without a
        // subject mapping.
        return ReportCardData(
            subjects,
            avgMarks,
            grade(avgMarks),
            topApps,
            gameShares.map { PieEntry(it.value.toFloat(), it.key) },
            tvShares.map { PieEntry(it.value.toFloat(), it.key) },
            usage.tvUsage.values.sumOf { it.toLong() },
            usage.gamesUsage.values.sumOf { it.toLong() }
        )
    }

    /**
     * Each bound is inclusive: 80 gives A, 79 gives B and 39 gives D.
     */
    private fun grade(mark: Int): String = when {
        mark >= 80 -> "A"
        mark >= 60 -> "B"
        mark >= 40 -> "C"
        else -> "D"
    }

    override fun dispose() {
        // clear cancels running requests but leaves the container usable, so getReportCardData
        // still works afterwards.
        disposable.clear()
    }

    private companion object {
        /**
         * This caps the number of entries in topApps.
         */
        const val TOP_APPS = 5
    }
}
