/*
 * Bundles recorded app sessions with an analytics version that defaults to -1.
 */
package com.selvavo.pikapika.data.models

import java.util.ArrayList

data class AnalyticsData(var appUsageData: ArrayList<AppSessionLocal>, var analyticsVersion: Int = -1)
