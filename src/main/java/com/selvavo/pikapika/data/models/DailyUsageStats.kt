/*
 * Holds one user's total usage time for one app on one day of the week. Only totalUsageTime can
 * change after construction.
 */
package com.selvavo.pikapika.data.models

class DailyUsageStats(val packageName: String,
                      val userId: String,
                      val dayOfWeek: Int,
                      var totalUsageTime: Long) {
    override fun toString(): String {
        return "DailyUsageStats(packageName='$packageName', userId='$userId', dayOfWeek=$dayOfWeek, totalUsageTime=$totalUsageTime)"
    }
}
