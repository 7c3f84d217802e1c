package com.selvavo.pikapika.data.models

class AppSessionLocal(var userId: String,
                      var packageName: String,
                      var startTime: Long,
                      var endTime: Long,
                      var uploaded: Boolean,
                      var sessionActive: Boolean
) {

    /**
     * Stays null until assigned. totalTime and label start at 0 and "".
     */
    var id: Int? = null

    var totalTime: Long = 0


    var label: String = ""
}
