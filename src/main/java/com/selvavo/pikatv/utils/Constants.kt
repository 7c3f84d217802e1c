/*
 * Gathers app-wide constants in a companion object: preference names, sentinel and mode values,
 * language, age group and content category labels, default choices, system UI flag sets for
 * fullscreen, and the two parts of a thumbnail image URL.
 */
package com.selvavo.pikatv.utils

import android.view.View

class Constants {

    companion object {
        const val ANALYTICS_VERSION = 5

        const val PREFS_NAME = "pika_tv_prefs"
        const val PREF_LANGUAGE = "language"
        const val EMPTY_STRING = ""
        /**
         * VideosFragment uses this as the no-playlist marker and skips loading when it sees it.
         */
        const val INVALID_VALUE = -1
        const val FORCE_EXPAND_SUGGESTIONS = 0
        const val FORCE_CONTRACT_SUGGESTIONS = 1
        const val RESULT_SPEECH = 451

        const val LANGUAGE_ENGLISH = "English"
        const val LANGUAGE_SPANISH = "Spanish"

        const val AGE_GROUP_PKG = "Pre Kindergarten"
        const val AGE_GROUP_KG = "Kindergarten"
        const val AGE_GROUP_GRADE1 = "Grade 1"
        const val AGE_GROUP_GRADE2 = "Grade 2"
        const val AGE_GROUP_GRADE3 = "Grade 3"
        const val AGE_GROUP_GRADE4 = "Grade 4"
        const val AGE_GROUP_GRADE5 = "Grade 5"
        const val AGE_GROUP_GRADE6 = "Grade 6"

        const val CONTENT_FUN_CLASSROOM = "Fun Classroom"
        const val CONTENT_ART_CREATIVITY = "Art & Creativity"
        const val CONTENT_GENERAL_KNOWLEDGE = "General Knowledge"
        const val CONTENT_SOCIAL_EMOTIONAL = "Social & Emotional"

        /**
         * Bitwise OR of View system UI flags: content lays out behind both bars, both bars are
         * hidden, and immersive sticky lets a swipe show them only briefly.
         */
        const val FULLSCREEN_FLAGS =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        /**
         * Uses the same layout flags and hidden status bar but omits hiding navigation and
         * immersive sticky, so the navigation bar stays visible.
         */
        const val FULLSCREEN_FLAGS_JUST_SHOW_NAV_BAR =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN

        /**
         * The defaults point to other constants here, so changing a referenced label changes the
         * default too.
         */
        const val DEFAULT_LANGUAGE = LANGUAGE_ENGLISH
        const val DEFAULT_AGE_GROUP = AGE_GROUP_GRADE2
        /**
         * A value placed between this prefix and the suffix below completes the image URL.
         */
        const val THUMBNAIL_URL_PREFIX = "https://img.youtube.com/vi/"
        const val THUMBNAIL_URL_SUFFIX = "/mqdefault.jpg"

    }
}
