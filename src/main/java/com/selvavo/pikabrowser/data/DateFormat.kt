/*
 * Holds a date as day, month and year strings with value equality.
 */
package com.selvavo.pikabrowser.data

class DateFormat(var dd: String, var mm: String, var yyyy: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requiring the exact same class keeps subclasses unequal to a DateFormat.
        if (javaClass != other?.javaClass) return false

        other as DateFormat

        if (dd != other.dd) return false
        if (mm != other.mm) return false
        if (yyyy != other.yyyy) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, so equal dates hash alike.
        var result = dd.hashCode()
        result = 31 * result + mm.hashCode()
        result = 31 * result + yyyy.hashCode()
        return result
    }
}
