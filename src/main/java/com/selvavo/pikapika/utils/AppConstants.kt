/*
 * Collects the app's shared constants in one object: intent actions and keys, result codes for
 * coupons, purchases, OTP and network calls, durations, package names, device model strings,
 * region tier lists and app allow-lists. Numeric codes are distinct only within their own group,
 * so the same number can mean different things in different groups. Primitive and String values
 * are compile-time constants inlined at each use. The lists and arrays are built once, when the
 * object is first accessed.
 */
package com.selvavo.pikapika.utils

object AppConstants {
    const val DATA_UPDATED = "data_updated"
    const val BROADCAST_FINISH_ONBOARDING_ACTIVITY = "finish_onboarding_activity"
    /**
     * Coupon results cover 0 to 6 with no gaps or repeats, but the declaration order does not
     * follow the values, and VALID is 5, not 0.
     */
    const val COUPON_CODE_ALREADY_CONSUMED: Int = 2
    const val COUPON_CODE_ALREADY_USED_BY_YOU: Int = 3
    const val COUPON_CODE_CANNOT_APPLY_OVER_SUBSCRIPTION: Int = 4
    const val COUPON_CODE_EMPTY_DATA: Int = 0
    const val COUPON_CODE_INVALID: Int = 1
    const val COUPON_CODE_VALID: Int = 5
    const val COUPON_CODE_ERROR_SERVER_ISSUE: Int = 6
    const val EXIT_PIKAPIKA: String = "EXIT_PIKAPIKA"
    const val FRAGMENT_ID: String = "FRAGMENT_ID"
    const val RESET_PASSWORD: String = "reset_password"
    const val ANALYTICS_VERSION: Int = 1
    const val API_INTERNET_ERROR: Int = 99
    const val API_UNKNOWN_ERROR: Int = 100
    const val CODE_ERROR_INVALID_SESSION: Int = 910
    const val CODE_SERVER_ERROR: Int = 400
    const val CODE_SOME_UNKNOWN_ERROR: Int = 911
    /**
     * 86,400,000 = 24 × 60 × 60 × 1000 ms; the ten-minute value is 10 × 60 × 1000 = 600,000 ms.
     */
    const val DURATION_MS_ONE_DAY: Long = 86400000
    const val DURATION_MS_TEN_MINUTES: Long = 600000
    /**
     * Computed at compile time as 2 × 86,400,000 = 172,800,000 ms, so changing DURATION_MS_ONE_DAY
     * changes this as well.
     */
    const val DURATION_SUBSCRIPTION_CACHE: Long = DURATION_MS_ONE_DAY * 2

    const val PREF_FILE_NAME: String = "pika_pika_pref"
    /**
     * Purchase errors cover 0 to 5 across this block and the next. They reuse numbers from
     * GET_PURCHASES_*, where 2 is INVALID_TOKEN here but SERVER_ISSUE there, so a code means
     * something only next to the call that returned it.
     */
    const val PURCHASE_ERROR_ALREADY_HAVE_ENTITLEMENT: Int = 4
    const val PURCHASE_ERROR_DOES_NOT_EXIST: Int = 3
    const val PURCHASE_ERROR_INVALID_TOKEN: Int = 2
    const val GET_PURCHASES_ERROR_SOME_EMPTY_DATA: Int = 0
    const val GET_PURCHASES_ERROR_FOUND_NO_DATA_FOR_INPUT: Int = 1
    const val GET_PURCHASES_ERROR_SERVER_ISSUE: Int = 2

    const val PURCHASE_ERROR_SIGNATURE_MISMATCH: Int = 1
    const val PURCHASE_ERROR_SOME_EMPTY_DATA: Int = 0
    const val PURCHASE_ERROR_SERVER_ISSUE: Int = 5

    /**
     * Kept as exact text, including the space and the trailing exclamation mark, so a string
     * equality check against it depends on every character.
     */
    const val SERVER_ERROR_CHILD_LIMIT: String = "child limit reached !"
    const val STORAGE_PERMISSION_REQUEST_CODE: Int = 128

    /**
     * Declared out of numeric order: UNKNOWN is -1, then 2D is 0, 3D is 1 and 4D is 2.
     */
    const val SUBSCRIBER_TYPE_2D: Int = 0
    const val SUBSCRIBER_TYPE_3D: Int = 1
    const val SUBSCRIBER_TYPE_UNKNOWN: Int = -1
    const val SUBSCRIBER_TYPE_4D: Int = 2
    const val EXIT_APP_REQUEST_CODE: Int = 888
    const val ACTION_RESET_PASSWORD = "ACTION_RESET_PIKA_PIKA_PASSWORD"
    const val ACTION_USER_PREFS_UPDATED = "USER_PREFS_UPDATED"
    const val NOTIFICATION_BLOCKER_DEFAULT = false
    /**
     * ApkInfoExtractor treats four of these names as built-in: TV, Games, Browser and Read. The
     * screen-off package is not one of them.
     */
    const val PIKA_TV_PACKAGE_NAME = "com.selvavo.pikatv"
    const val PIKA_GAMES_PACKAGE_NAME = "com.selvavo.pikaplay"
    const val PIKA_SCREEN_OFF_PACKAGE_NAME = "com.selvavo.android.screen.off"
    const val PIKA_BROWSER_PACKAGE_NAME = "com.selvavo.pikabrowser"
    const val PIKA_READ_PACKAGE_NAME = "com.selvavo.pikaread"
    /**
     * Same value as the first entry of whiteListApps.
     */
    const val APP_PACKAGE_NAME = "com.selvavo.pikapika"
    const val PEEPUL_PIN_DEFAULT = "3051"
    const val IDREAM_PIN_N = "4951"
    const val IDREAM_PIN_6 = "6418"
    const val IDREAM_PIN_7 = "4537"
    const val IDREAM_PIN_8 = "3297"
    const val IDREAM_PIN_9 = "8124"
    const val IDREAM_PIN_10 = "3902"
    const val LAUNCHED_FROM_NOTIFICATION = "launched_from_notification"
    const val NOTIFICATION_WORK_NAME = "notificationWorkerName"
    const val NOTIFICATION_WORKER_TAG = "notificationWorker"
    /**
     * The suffixes ID, UK, AUS and USA match the suffixes of the tier lists below.
     */
    const val COUNTRY_ID: String = "Indonesia"
    const val COUNTRY_UK: String = "United Kingdom"
    const val COUNTRY_AUS: String = "Australia"
    const val COUNTRY_USA: String = "United States"

    /**
     * 200, 404 and 500 are the HTTP status numbers for OK, not found and internal server error;
     * 912 lies outside the HTTP status range.
     */
    const val CODE_SUCCESS: Int = 200
    const val CODE_REQUEST_FAILED: Int = 500
    const val CODE_NETWORK_NOT_FOUND_ERROR: Int = 404
    const val CODE_APP_SYNC_DISABLED_ERROR: Int = 912

    /**
     * OTP outcomes cover 0 to 4 with OTP_CORRECT last at 4, so 0 is a failure, not success.
     */
    const val OTP_INVALID_SERVER_ISSUE: Int = 0
    const val OTP_TIME_EXPIRED_ERROR: Int = 1
    const val OTP_MISMATCH_ERROR: Int = 2
    const val OTP_ERROR_TOO_MANY_ATTEMPTS: Int = 3
    const val OTP_CORRECT: Int = 4

    const val RESTART_WORK_MANAGER: String = "restart_work_manager"
    /**
     * 2,592,000,000 is larger than Int.MAX_VALUE, so Kotlin types this const as Long. It equals 30
     * × DURATION_MS_ONE_DAY.
     */
    const val PAPER_TRAIL_PUBLISH_LOGS_UNTIL = 2592000000
    const val MIN_CHILD_AGE_FOR_SYSTEM_WALL = 6
    const val MAX_CHILD_AGE :Int= 16

    /**
     * ApkInfoExtractor compares these with the stored model ignoring case. A model matching none
     * of the IDREAM, ETHOPIA, PEEPUL or ADVANCE strings gets the default app set there.
     */
    const val MODEL_IDREAM = "DOMO Slate SS4 (32GB Edition)"
    const val MODEL_IDREAM_LENOVO = "Lenovo TB-7305X"
    const val MODEL_IDREAM_LENOVO_ALT = "Lenovo TB-7305F"
    const val MODEL_IDREAM_LENOVO_ALT_ALT = "Lenovo TB-7504X"
    const val MODEL_ETHOPIA = "GO31A-13"
    const val MODEL_ETHOPIA_ALT = "GO31-12"
    const val MODEL_PEEPUL = "Lenovo TB-8505X"
    const val MODEL_TM_SM = "TM-MID792SB"
    const val MODEL_TM_WW = "TM-MID792WP"
    const val MODEL_ADVANCE = "Pr5650"

    /**
     * These are plain val lists rather than const, because const allows only primitives and
     * String. Entries are exact names, no name appears in both the B and C list of one region, and
     * a match needs identical spelling and spacing.
     */
    val TYPE_B_STATES_USA = listOf(
        "North Dakota",
        "South Dakota",
        "Wyoming",
        "Colorado",
        "Nebraska",
        "Kansas",
        "Minnesota",
        "Iowa",
        "Illinois",
        "Wisconsin",
        "Ohio",
        "Pennsylvania",
        "Virginia"
    )
    /**
     * A trailing comma after the last entry is allowed in Kotlin and does not add an element.
     */
    val TYPE_C_STATES_USA = listOf(
        "Washington",
        "California",
        "New York",
        "Massachusetts",
        "Connecticut",
        "Texas",
        "Oregon",
    )

    /**
     * Albury–Wodonga is written with an en dash, so the same name typed with a hyphen does not
     * equal it.
     */
    val TYPE_B_CITIES_AUS = listOf(
        "Wollongong",
        "Geelong",
        "Hobart",
        "Townsville",
        "Cairns",
        "Toowoomba",
        "Darwin",
        "Ballarat",
        "Bendigo",
        "Albury–Wodonga",
        "Launceston",
        "Mackay",
        "Rockhampton"
    )
    val TYPE_C_CITIES_AUS = listOf(
        "Sydney",
        "Melbourne",
        "Brisbane",
        "Perth",
        "Adelaide",
        "Maitland",
        "Canberra"
    )

    val TYPE_B_CITIES_UK = listOf(
        "Belfast",
        "Bradford",
        "Nottingham",
        "Coventry",
        "Leicester",
        "Brighton and Hove",
        "Derby",
        "Wakefield",
        "Southampton",
        "Sunderland",
        "Portsmouth",
        "Peterborough",
        "Plymouth",
        "Kingston upon Hull",
        "York",
        "Stoke-on-Trent",
        "Wolverhampton",
        "Swansea"
    )

    val TYPE_C_CITIES_UK = listOf(
        "London",
        "Greater Manchester",
        "Birmingham",
        "Leeds",
        "Glasgow",
        "Edinburgh",
        "Bristol",
        "Sheffield",
        "Cardiff",
        "Liverpool"
    )

    /**
     * The B list holds 28 cities and the C list 11. South Tangerang here and Tangerang in the C
     * list are separate entries, because equality compares the whole string.
     */
    val TYPE_B_CITIES_ID = listOf(
        "Cilegon",
        "Balikpapan",
        "Bekasi",
        "South Tangerang",
        "Malang",
        "Depok City",
        "Samarinda",
        "Bontang",
        "Padang",
        "Bandar Lampung",
        "Denpasar",
        "Surakarta",
        "Bogor",
        "Pontianak",
        "Manado",
        "Yogyakarta",
        "Dumai",
        "Tarakan",
        "Jayapura",
        "Banjarmasin",
        "Serang",
        "Cimahi",
        "Kupang",
        "Palu City",
        "Cirebon",
        "Bengkulu",
        "Kendari",
        "Tasikmalaya"
    )

    val TYPE_C_CITIES_ID = listOf(
        "Jakarta",
        "Surabaya",
        "Bandung",
        "Medan",
        "Semarang",
        "Tangerang",
        "Makassar",
        "Batam",
        "Palembang",
        "Kediri",
        "Pekanbaru",
    )

    /**
     * An array's slots can be changed, so any caller can overwrite an entry for everyone. The list
     * includes this app's own package and the platform package "android", and its last entry also
     * appears in whiteListAppsIdream.
     */
    val whiteListApps = arrayOf(
        "com.selvavo.pikapika",
        "android",
        "com.google.android.gms",
        "com.android.packageinstaller",
        "com.google.android.packageinstaller",
        "com.android.phone",
        "com.samsung.android.incallui",
        "com.google.android.dialer",
        "com.android.dialer",
        "com.truecaller",
        "com.samsung.android.phone",
        "com.google.android.googlequicksearchbox",
        "com.google.android.apps.speechservices",
        "com.google.android.permissioncontroller",
        "com.android.permissioncontroller",
        "com.tblenovo.lewea",
    )
    /**
     * Holds two entries; the first also ends whiteListApps.
     */
    val whiteListAppsIdream = arrayOf(
        "com.tblenovo.lewea",
        "com.google.android.apps.messaging",
    )

    object PikaPikaSku {
        const val PIKA2020: String = "PIKA2020"
        const val SKU_PIKA_PIKA_MONTHLY: String = "pikapika_subscription_monthly"
        const val SKU_PIKA_PIKA_YEARLY: String = "pikapika_subscription_yearly"
        const val SKU_PIKA_PIKA_COUPON: String = "pikapika_coupon"
        const val SKU_PIKA_PIKA_MONTHLY_FT: String = "pikapika_subscription_monthly_ft"
        const val SKU_PIKA_PIKA_YEARLY_FT: String = "pikapika_subscrioption_yearly_ft"
        const val SKU_PIKA_PIKA_MONTHLY_3D: String = "pikapika_subscription_monthly_3d"
        const val SKU_PIKA_PIKA_YEARLY_3D: String = "pikapika_subscription_yearly_3d"
        const val SKU_PIKA_PIKA_MONTHLY_4D_FT: String = "pikapika_subscription_monthly_4d"
        const val SKU_PIKA_PIKA_YEARLY_4D_FT: String = "pikapika_subscription_yearly_4d"

        // Lists all eight subscription SKUs, monthly ones first and then yearly ones. PIKA2020 and
        // SKU_PIKA_PIKA_COUPON are not included.
        val SUBS_SKUS: List<String> = listOf(
            SKU_PIKA_PIKA_MONTHLY,
            SKU_PIKA_PIKA_MONTHLY_FT,
            SKU_PIKA_PIKA_MONTHLY_3D,
            SKU_PIKA_PIKA_MONTHLY_4D_FT,
            SKU_PIKA_PIKA_YEARLY,
            SKU_PIKA_PIKA_YEARLY_FT,
            SKU_PIKA_PIKA_YEARLY_3D,
            SKU_PIKA_PIKA_YEARLY_4D_FT
        )
    }

    /**
     * UNKNOWN is 0, so an Int left at its default zero reads as unknown.
     */
    const val RATE_US_RESPONSE_UNKNOWN: Int = 0
    const val RATE_US_RESPONSE_NEVER: Int = 1
    const val RATE_US_RESPONSE_LATER: Int = 2
    const val RATE_US_RESPONSE_SURE: Int = 3

    const val RECENTS_CACHE_SIZE: Int = 64

    const val GUEST_LOGIN_EMAIL_SUFFIX = "@guest.sampleapp.example"

    /**
     * These six names are private and reachable only through ADVANCE_PACKAGE_LIST, which keeps
     * their declaration order.
     */
    private const val ADVANCE_PACKAGE_1 = "com.l105.triviav2"
    private const val ADVANCE_PACKAGE_2 = "com.l105.aprendamosingles"
    private const val ADVANCE_PACKAGE_3 = "com.l105.combateespacial"
    private const val ADVANCE_PACKAGE_4 = "com.l105.dinoaventura"
    private const val ADVANCE_PACKAGE_5 = "com.l105.rompecabezas"
    private const val ADVANCE_PACKAGE_6 = "com.l105.manejaconcuidado"

    val ADVANCE_PACKAGE_LIST = listOf(
        ADVANCE_PACKAGE_1,
        ADVANCE_PACKAGE_2,
        ADVANCE_PACKAGE_3,
        ADVANCE_PACKAGE_4,
        ADVANCE_PACKAGE_5,
        ADVANCE_PACKAGE_6,
    )

    /**
     * Follows the same pattern as the advance list: six private names exposed only through
     * ETHOPIA_PACKAGE_LIST, in declaration order.
     */
    private const val ETHOPIA_PACKAGE_1 = "com.EnechawetCewata.Mamo"
    private const val ETHOPIA_PACKAGE_2 = "com.qenetech.gebeta"
    private const val ETHOPIA_PACKAGE_3 = "sammy.ethiotourism.puzzle"
    private const val ETHOPIA_PACKAGE_4 = "com.agelgel.adwa"
    private const val ETHOPIA_PACKAGE_5 = "ethiopia.bluebin.star"
    private const val ETHOPIA_PACKAGE_6 = "com.mcit.tourism"

    val ETHOPIA_PACKAGE_LIST = listOf(
        ETHOPIA_PACKAGE_1,
        ETHOPIA_PACKAGE_2,
        ETHOPIA_PACKAGE_3,
        ETHOPIA_PACKAGE_4,
        ETHOPIA_PACKAGE_5,
        ETHOPIA_PACKAGE_6,
    )
}
