/*
 * Serves the parent's report-card screen: each request goes straight to one of the two
 * repositories, which returns an observable ApiResponse stream. The two internal fields hold the
 * last loaded report card and the child's age for as long as the ViewModel lives.
 */
package com.selvavo.pikapika.ui.parent.reportcard

import androidx.lifecycle.LiveData
import com.selvavo.pikapika.data.SingleLiveEvent
import com.selvavo.pikapika.data.models.ApiResponse
import com.selvavo.pikapika.data.models.AppSessionLocal
import com.selvavo.pikapika.data.models.reportcard.ReportCardData
import com.selvavo.pikapika.data.models.reportcard.ReportCardDataRequest
import com.selvavo.pikapika.data.repos.AppRepository
import com.selvavo.pikapika.data.repos.ReportCardRepository
import com.selvavo.pikapika.ui.base.BaseViewModel
import javax.inject.Inject

class ReportCardViewModel @Inject constructor(private val reportCardRepository: ReportCardRepository, private val appRepository: AppRepository) : BaseViewModel() {

    internal var reportCardData: ReportCardData? = null
    internal var childAge: Int = 0

    fun getReportCardData(request: ReportCardDataRequest): LiveData<ApiResponse<ReportCardData?>> = reportCardRepository.getReportCardData(request)

    fun getAppWeeklyUsageStats(userId: String): SingleLiveEvent<ApiResponse<List<AppSessionLocal>>> = appRepository.getAppWeeklyUsageStats(userId)

    /**
     * Disposes the report-card repository's pending work when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        reportCardRepository.dispose()
    }
}
