package com.selvavo.pikapika.data.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "AppSessions")
class AppSessionLocal(var userId: String,
                      @ColumnInfo(name = "appPackageName") var packageName: String,
                      @ColumnInfo(name = "sessionStart") var startTime: Long,
                      @ColumnInfo(name = "sessionEnd") var endTime: Long,
                      var uploaded: Boolean,
                      var sessionActive: Boolean
) {

    /**
     * Stays null until assigned. totalTime and label start at 0 and "".
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "numericId")
    var id: Int? = null

    /** A tracked entry of an app that is still open, kept while its session goes on. */
    var inProgress: Boolean = false

    var totalTime: Long = 0


    var label: String = ""
}
