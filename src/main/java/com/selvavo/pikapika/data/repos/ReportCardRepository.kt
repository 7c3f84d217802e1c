/*
 * Declares one report-card lookup whose payload is a nullable ReportCardData, a different type
 * from the ReportCardDataRetrofit that the remote API returns.
 */
package com.selvavo.pikapika.data.repos

import androidx.lifecycle.LiveData
import com.selvavo.pikapika.data.BaseRepository
import com.selvavo.pikapika.data.models.ApiResponse
import com.selvavo.pikapika.data.models.reportcard.ReportCardData
import com.selvavo.pikapika.data.models.reportcard.ReportCardDataRequest

interface ReportCardRepository : BaseRepository {
    fun getReportCardData(
        request: ReportCardDataRequest
    ): LiveData<ApiResponse<ReportCardData?>>
}
