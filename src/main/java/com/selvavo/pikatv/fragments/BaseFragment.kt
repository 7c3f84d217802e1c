/*
 * Shared base for the app's fragments that passes UI, navigation and user-profile queries to the
 * host PikaTvActivity, and falls back to fixed defaults when detached. onStart hands the
 * fragment's backListener to the activity and onStop clears it, so only started fragments receive
 * back presses. A subclass must set backListener before onStart for it to take effect.
 */
package com.selvavo.pikatv.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.selvavo.pikatv.activities.PikaTvActivity
import com.selvavo.pikatv.data.content.Playlist
import com.selvavo.pikatv.data.content.Video

import java.util.ArrayList

open class BaseFragment: Fragment() {
    /**
     * Registered with the activity in onStart; changing it later has no effect until the next
     * start.
     */
    var backListener: FragmentBackListener? = null
    var lastSystemUIVisibility = 5894 // default: hide nav bar
    interface FragmentBackListener {
        fun onBackPressed(): Boolean
    }
    /**
     * Casts the host to PikaTvActivity and does nothing when the fragment is not attached.
     */
    private fun setFragmentBackListener(backListener: FragmentBackListener?) {
        activity?.let {
            (it as PikaTvActivity).backInterface = backListener
        }
    }

    /**
     * Records which of the two visibility values was requested, then delegates, but only when
     * attached; a detached call leaves lastSystemUIVisibility unchanged.
     */
    fun hideSystemUI(hideNavBar: Boolean = true) {
        activity?.let {
            lastSystemUIVisibility = if (hideNavBar) 5894 else 1796
            (it as PikaTvActivity).hideSystemUI(hideNavBar)
        }

    }

    /**
     * Read from the activity on each access; a detached fragment gets "Grade 2".
     */
    val ageGroup: String get() {
        activity?.let {
            return (it as PikaTvActivity).ageGroup
        }
        return "Grade 2"
    }

    /**
     * Empty when detached; PlayerFragment skips analytics when the id is empty.
     */
    val userId: String get() {
        activity?.let {
            return (it as PikaTvActivity).userId
        }
        return ""
    }

    fun getLastKnownContentType(): String {
        activity?.let {
            return (it as PikaTvActivity).contentType
        }
        return ""
    }

    fun updateContentType(contentType: String) {
        activity?.let {
            (it as PikaTvActivity).contentType = contentType
        }
    }

    fun loadVideosFragment(playlist: Playlist) {
        activity?.let {
            (it as PikaTvActivity).loadVideosFragment(playlist)
        }
    }

    fun loadPlayerFragment(videosList: ArrayList<Video>,
                           index: Int,
                           contentType:String?,
                           playlistTitle: String?) {
        activity?.let {
            (it as PikaTvActivity).loadPlayerFragment(videosList, index, contentType, playlistTitle)
        }
    }
    fun isLowEndDevice(): Boolean {
        activity?.let {
            return (it as PikaTvActivity).lowEndDevice
        }
        return false
    }
    override fun onStart() {
        super.onStart()
        println("debugback on start setting back listener null = ${backListener == null}")
        setFragmentBackListener(backListener)

    }

    override fun onStop() {
        super.onStop()
        println("debugback on stop setting back listener null")
        setFragmentBackListener(null)
    }
}
