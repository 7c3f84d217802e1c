/*
 * Parameters for requesting a user's report card covering a number of days.
 */
package com.selvavo.pikapika.data.models.reportcard

class ReportCardDataRequest(
    val userId : String,
    val childAge : Int,
    val days: Int,
    val requestVersion: Int = 1
)
