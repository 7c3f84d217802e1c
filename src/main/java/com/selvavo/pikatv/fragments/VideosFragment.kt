/*
 * Shows one playlist's videos in a two-row horizontal grid and opens the player when one is
 * tapped. newInstance packs the playlist id, title and content type into the arguments, and
 * onCreate copies them into fields. onCreateView builds the binding, wires the grid adapter and
 * back button, then starts the network load. The load runs asynchronously through Retrofit, and
 * its callback refills the adapter's video list; success and failure both hide the wait spinner.
 * Timeouts and unknown-host errors offer a retry that repeats the same load, while other errors
 * only show a toast.
 */
package com.selvavo.pikatv.fragments

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvavo.pikatv.R
import com.selvavo.pikatv.adapters.VideosPlaylistsAdapter
import com.selvavo.pikatv.api.PikaTvApi
import com.selvavo.pikatv.api.RetrofitProvider
import com.selvavo.pikatv.data.content.DataRequest
import com.selvavo.pikatv.data.content.DataResponse
import com.selvavo.pikatv.data.content.Playlist
import com.selvavo.pikatv.data.content.Video
import com.selvavo.pikatv.databinding.FragmentVideosBinding
import com.selvavo.pikatv.utils.Constants.Companion.INVALID_VALUE
import com.selvavo.pikatv.utils.Utils.Companion.showInternetErrorDialog
import com.selvavo.pikatv.utils.Utils.Companion.showPikaPikaToast
import com.selvavo.pikatv.utils.Utils.Companion.updateWaitSpinnerVisibility
import com.selvavo.pikatv.utils.Utils.InternetErrorDialogCallback
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VideosFragment : BaseFragment() {

    /**
     * Stays INVALID_VALUE when no arguments were supplied, which makes loadVideosData return
     * before any request is sent.
     */
    private var playlistId = INVALID_VALUE
    private var playlistTitle: String? = null
    private var contentType: String? = null

    /**
     * Null until prepareWidgetActions runs with a context; a response that arrives while it is
     * still null is dropped.
     */
    private var adapter: VideosPlaylistsAdapter? = null

    /**
     * Assigned in onCreateView before anything reads it, including the network callback.
     */
    private lateinit var binding: FragmentVideosBinding

    companion object {
        private const val ARG_PLAYLIST_ID = "id"
        private const val ARG_PLAYLIST_TITLE = "title"
        private const val ARG_CONTENT_TYPE = "type"

        /**
         * Arguments go in a Bundle rather than constructor parameters so the framework can restore
         * them when it recreates the fragment.
         */
        @JvmStatic
        fun newInstance(id: Int, title: String, contentType: String?) =
            VideosFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PLAYLIST_ID, id)
                    putString(ARG_PLAYLIST_TITLE, title)
                    putString(ARG_CONTENT_TYPE, contentType)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt falls back to 0, not INVALID_VALUE, when the key is missing from a
            // bundle that does exist.
            playlistId = it.getInt(ARG_PLAYLIST_ID)
            playlistTitle = it.getString(ARG_PLAYLIST_TITLE, null)
            contentType = it.getString(ARG_CONTENT_TYPE, null)
        }
    }

    override fun onResume() {
        super.onResume()
        hideSystemUI()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must exist before the next two calls, since both reach views through it.
        binding = FragmentVideosBinding.inflate(layoutInflater, container, false)

        // Prepare widget actions and click listeners
        prepareWidgetActions()

        // Runs after prepareWidgetActions so that the adapter onResponse fills is already in
        // place.
        loadVideosData()

        return binding.root
    }

    /**
     * Internal so it can be called again, as the retry button of the internet error dialog does.
     */
    internal fun loadVideosData() {
        if (playlistId == INVALID_VALUE) return

        // Every path after the request is sent hides this spinner again, in either onResponse or
        // onFailure.
        updateWaitSpinnerVisibility(true, activity)
        val pikaTvApi: PikaTvApi = RetrofitProvider.getRetrofit().create(PikaTvApi::class.java)
        pikaTvApi.getPikaTvData(
            DataRequest(userId, 101, "Fun Classroom", "Grade 2", "English", playlistId)
        )
            .enqueue(object : Callback<DataResponse> {
                override fun onResponse(
                    call: Call<DataResponse>,
                    response: Response<DataResponse>
                ) {
                    // body() is null for an unsuccessful HTTP status, and in that case the current
                    // list is left as it is.
                    val result = response.body()
                    result?.let {
                        adapter?.apply {
                            // Clearing before adding replaces the whole list, so a repeated load
                            // does not duplicate entries; notifyDataSetChanged then rebinds every
                            // cell.
                            videos.clear()
                            videos.addAll(it.videos)
                            binding.rvVideos.adapter?.notifyDataSetChanged()
                        }
                    }

                    //Remove progress view
                    updateWaitSpinnerVisibility(false, activity)
                }

                override fun onFailure(call: Call<DataResponse>, t: Throwable) {
                    updateWaitSpinnerVisibility(false, activity)
                    // Timeouts and unresolvable hosts are treated as lost connectivity and get the
                    // retry dialog; any other throwable gets a toast.
                    when (t) {
                        is SocketTimeoutException, is UnknownHostException -> {
                            //Internet is not working
                            showInternetErrorDialog(context, object :
                                InternetErrorDialogCallback {
                                override fun onTryAgainClicked() {
                                    // Hides the system bars again before repeating the whole load
                                    // with the same playlistId.
                                    hideSystemUI()
                                    loadVideosData()
                                }

                                override fun onDismissClicked() {
                                    // Dismissing the dialog finishes the host activity, not just
                                    // this fragment.
                                    activity?.finish()
                                }
                            })
                        }
                        else -> {
                            showPikaPikaToast(context, "Unknown error !", 0)
                        }
                    }
                }
            })
    }

    private fun prepareWidgetActions() {
        val displayMetrics = DisplayMetrics()
        activity?.apply {
            windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        }
        // Uses the shorter screen side, so orientation does not matter: a 1920 by 1080 display
        // gives 1080 either way. The back button size is then subtracted before the value goes to
        // the adapter.
        val videoHeight = if (displayMetrics.heightPixels < displayMetrics.widthPixels)
            displayMetrics.heightPixels else displayMetrics.widthPixels

        // RecyclerView setup for videos
        context?.let { context ->
            val layoutManager = GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false)
            binding.rvVideos.layoutManager = layoutManager
            adapter = VideosPlaylistsAdapter(context, 1,
                videoHeight - resources.getDimensionPixelSize(R.dimen.back_btn_size),
                object : MainFragment.PlaylistOrVideoClickListener {
                    override fun onPlaylistOrVideoClick(
                        playlist: Playlist, videosList: ArrayList<Video>, index: Int
                    ) {
                        // Hands the tapped list and index to the player, together with this
                        // fragment's content type and playlist title.
                        loadPlayerFragment(videosList, index, contentType, playlistTitle)
                    }
                })
            binding.rvVideos.adapter = adapter
        }

        binding.tvPlaylistName.text = playlistTitle

        // Handling back click
        binding.backBtn.setOnClickListener {
            activity?.apply {
                // Delegates to the activity's own back handling.
                onBackPressed()
            }
        }
    }
}
