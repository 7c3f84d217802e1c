package com.selvavo.pikapika.data.models

import com.google.gson.annotations.SerializedName

class User {
    var userId : String
    var childAge : String?
    @SerializedName("phone")
    var parentPhone : Long?
    var parentEmail : String?
        get() {
            return field
        }
    var childName : String?
    var selected : Boolean = false
    var requestOtp : Boolean = false
    var otpForVerification : String? = null
    var fcmToken : String? = null
    var secureOtpVerification : Boolean = false
    /**
     * The JSON keys are swapped: parentPhone (Long) uses "phone", while this string uses
     * "parentPhone".
     */
    @SerializedName("parentPhone")
    var phoneString : String? = null
    var vendorName : String? = null
    /**
     * Private, so callers go through getRefCode and setRefCode.
     */
    private var refCode : String? = null
    var updateOnly : Boolean = false
        get() {
            return field
        }
    var androidId : String? = null
    var convertGuestToRealUser : Boolean = false


    constructor(userId: String, childAge: String?, parentPhone: Long?, parentEmail: String?, childName: String?){
        this.userId = userId
        this.childAge = childAge
        this.parentPhone = parentPhone
        this.parentEmail = parentEmail
        this.childName = childName
    }

    /**
     * Email-only user: empty userId and phone -1.
     */
    constructor(parentEmail: String) : this("", null, -1, parentEmail, null)

    fun getRefCode() : String? {
        return refCode
    }
    fun setRefCode(refCode: String?) {
        this.refCode = refCode
    }

    /**
     * Orders users by numeric childAge, ascending.
     */
    class UserComparator : Comparator<User>{
        override fun compare(firstApp: User, secondApp: User): Int {
            // A null childAge throws NullPointerException and non-numeric text throws
            // NumberFormatException.
            var firstVal: Int =  firstApp.childAge?.let { Integer.parseInt(it) }!!
            var secVal: Int = secondApp.childAge?.let { Integer.parseInt(it) }!!

            return firstVal - secVal
        }
    }

    override fun toString(): String {
        return "User(userId='$userId', childAge=$childAge, parentPhone=$parentPhone, parentEmail=$parentEmail, childName=$childName, refCode=$refCode, fcmToken=$fcmToken, selected=$selected)"
    }


}
