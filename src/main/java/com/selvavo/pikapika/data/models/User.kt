/*
 * Models a child user that is stored through Room and mapped by Gson. It holds the identity and
 * contact columns plus request-only fields that Room ignores. Objects are built through either
 * constructor. A list of them can be ordered by numeric child age with UserComparator.
 */
package com.selvavo.pikapika.data.models

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Room entity of table LocalUserTable; only userId, childAge, parentPhone, parentEmail, childName
 * and refCode are columns.
 */
@Entity(tableName = "LocalUserTable")
class User {
    @PrimaryKey
    var userId : String
    var childAge : String?
    @SerializedName("phone")
    var parentPhone : Long?
    var parentEmail : String?
        get() {
            return field
        }
    var childName : String?
    @Ignore
    var selected : Boolean = false
    @Ignore
    var requestOtp : Boolean = false
    @Ignore
    var otpForVerification : String? = null
    @Ignore
    var fcmToken : String? = null
    @Ignore
    var secureOtpVerification : Boolean = false
    @Ignore
    @SerializedName("parentPhone")
    var phoneString : String? = null
    @Ignore
    var vendorName : String? = null
    /**
     * Private but still a column, so Room reaches it through getRefCode and setRefCode.
     */
    private var refCode : String? = null
    @Ignore
    var updateOnly : Boolean = false
        get() {
            return field
        }
    @Ignore
    var androidId : String? = null
    @Ignore
    var convertGuestToRealUser : Boolean = false


    constructor(userId: String, childAge: String?, parentPhone: Long?, parentEmail: String?, childName: String?){
        this.userId = userId
        this.childAge = childAge
        this.parentPhone = parentPhone
        this.parentEmail = parentEmail
        this.childName = childName
    }

    /**
     * For email-only users, userId becomes empty and parentPhone becomes the marker -1.
     */
    constructor(parentEmail: String) : this("", null, -1, parentEmail, null)

    fun getRefCode() : String? {
        return refCode
    }
    fun setRefCode(refCode: String?) {
        this.refCode = refCode
    }

    class UserComparator : Comparator<User>{
        /**
         * Sorts ascending by childAge parsed as an Int, for example "7" before "9" (7 - 9 = -2).
         * Both ages must be non-null decimal strings.
         */
        override fun compare(firstApp: User, secondApp: User): Int {
            var firstVal: Int =  firstApp.childAge?.let { Integer.parseInt(it) }!!
            var secVal: Int = secondApp.childAge?.let { Integer.parseInt(it) }!!

            return firstVal - secVal
        }
    }

    override fun toString(): String {
        return "User(userId='$userId', childAge=$childAge, parentPhone=$parentPhone, parentEmail=$parentEmail, childName=$childName, refCode=$refCode, fcmToken=$fcmToken, selected=$selected)"
    }


}
