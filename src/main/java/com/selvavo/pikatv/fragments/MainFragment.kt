/*
 * Shows a two-row horizontal grid of playlists or videos. The grid is filled either by a category
 * browse request or by a keyword search sent through the Retrofit API. The category buttons call
 * refreshOrLoadContent, or loadVideosData when the spanish string resource is "yes". Both fill the
 * one shared VideosPlaylistsAdapter, animate the chosen category and then record the new content
 * type. Typing, search keys, voice results and the mode switch all lead to fetchSearchResults,
 * which skips a repeat of the last successful query. Clicking an item during a search stores the
 * keywords in the activity's stateBundle, so restoreStateOrLoadContent can reopen that search when
 * the view is recreated.
 */
package com.selvavo.pikatv.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.selvavo.pikatv.R
import com.selvavo.pikatv.activities.PikaTvActivity
import com.selvavo.pikatv.adapters.VideosPlaylistsAdapter
import com.selvavo.pikatv.api.PikaTvApi
import com.selvavo.pikatv.api.RetrofitProvider
import com.selvavo.pikatv.data.content.DataRequest
import com.selvavo.pikatv.data.content.DataResponse
import com.selvavo.pikatv.data.content.Playlist
import com.selvavo.pikatv.data.content.Video
import com.selvavo.pikatv.databinding.FragmentMainBinding
import com.selvavo.pikatv.utils.Utils

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Back presses reach this fragment through the backListener set in onCreate, so a visible search
 * bar is closed before anything else handles back.
 */
class MainFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; every widget access and every network callback goes through it, so
     * none of them may run before the view is inflated.
     */
    private lateinit var binding: FragmentMainBinding
    /**
     * Created only when a context exists. Its adapterType picks the click route: 1 opens the
     * player with the video list, and any other value opens the videos fragment for a playlist.
     */
    private var adapter: VideosPlaylistsAdapter? = null
    /**
     * Its label doubles as the search mode state. Each click compares the label with the videos
     * string to decide which mode comes next.
     */
    private var switchSearchModeBtn: Button? = null
    private var etSearch: EditText? = null
    /**
     * Set in onCreate from a string resource. When true, categories load videos by id through
     * loadVideosData, the adapter starts at type 1, the mode switch gets no listener and searches
     * send "Grade 1".
     */
    private var spanishHack = false
    var searchType = 103 // 103 = videos, 102 = playlists, 101 = single playlist
    /**
     * The values -1 and "" mean no successful search yet. Empty keywords never count as a repeat,
     * because fetchSearchResults checks isNotEmpty first.
     */
    private var lastSuccessfulSearchType = -1
    private var lastSuccessfulSearchKeywords = ""

    /**
     * restoreStateOrLoadContent must run after both prepare calls, because it clicks btnSearch and
     * the mode switch and sets the search text, and these need their listeners and the adapter in
     * place.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMainBinding.inflate(layoutInflater)
        
        prepareSearchWidgets()
        prepareWidgetActions()
        restoreStateOrLoadContent()
        // The animation is started only when isLowEndDevice returns false.
        if (!isLowEndDevice()) binding.animation.playAnimation()
        
        return binding.root
    }

    private fun restoreStateOrLoadContent() {
        // Reset here so that a recreated view runs a restored search again instead of skipping it
        // as a duplicate.
        lastSuccessfulSearchType = -1
        lastSuccessfulSearchKeywords = ""

        val contentType: String = getLastKnownContentType()
        var cachedDataFound = false

        if (activity != null) {
            val pikaTvActivity = activity as PikaTvActivity
            val cachedSearchKeywords = pikaTvActivity.stateBundle.getString("search", null)
            if (cachedSearchKeywords != null) {
                searchType = pikaTvActivity.stateBundle.getInt("search_type", 103)
                // The click clears the grid and opens the search bar, exactly as a user tap would.
                binding.btnSearch.performClick()

                // The switch toggles by comparing its label with the videos string. It therefore
                // lands on 102 only if the label currently reads videos.
                if (searchType == 102) {
                    switchSearchModeBtn?.performClick()
                }

                // setText fires the TextWatcher, which schedules the search 400 ms later if the
                // text has at least 2 characters. Clearing the bundle afterwards makes the next
                // recreation return to category content.
                etSearch?.setText(cachedSearchKeywords)
                etSearch?.clearFocus()
                pikaTvActivity.stateBundle.clear()
                cachedDataFound = true
            }
        }

        // forceReload is true because refreshOrLoadContent returns early when the type equals
        // getLastKnownContentType, and that is exactly the type passed here.
        if (!cachedDataFound) {
            if (spanishHack) {
                loadVideosData(getLastKnownContentType())
            } else {
                refreshOrLoadContent(contentType, ageGroup, "English", true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the exact string "yes" turns the flag on; any other value leaves it false.
        spanishHack = getString(R.string.spanish) == "yes"

        backListener = object : BaseFragment.FragmentBackListener {
            // Returns true while the search bar is visible, which closes the search. Otherwise it
            // returns false.
            override fun onBackPressed(): Boolean { return cancelSearchAndReturnToCategory() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, for example after coming back from the speech recognizer.
        hideSystemUI()
    }

    private fun prepareWidgetActions() {
        var displayHeight: Int
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Takes the shorter screen side. On a 1920x1080 display it is 1080, and the item size is
        // (0.77 * 1080).toInt() = 831. If there is no activity, the metrics stay 0, so the size is
        // 0.
        displayHeight = if (displayMetrics.heightPixels < displayMetrics.widthPixels) {
            displayMetrics.heightPixels
        } else {
            displayMetrics.widthPixels
        }

        context?.let { context ->
            val layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
            binding.rvPlaylists.layoutManager = layoutManager

            adapter = VideosPlaylistsAdapter(
                context, if (spanishHack) 1 else 0,
                (0.77f * displayHeight).toInt(),
                object : PlaylistOrVideoClickListener {
                    override fun onPlaylistOrVideoClick(playlist: Playlist, videosList: ArrayList<Video>, index: Int) {
                        // The list and index are used only in video mode. Playlist mode passes
                        // just the clicked playlist on.
                        if (adapter?.adapterType == 1) {
                            loadPlayerFragment(videosList, index, getLastKnownContentType(), "unknown-playlist")
                        } else {
                            loadVideosFragment(playlist)
                        }

                        // The search is saved only if the bar is visible and has text.
                        // restoreStateOrLoadContent reads these two keys back.
                        if (binding.searchLayout.visibility == View.VISIBLE &&
                            etSearch?.text?.isNotEmpty() == true && activity != null) {
                            (activity as PikaTvActivity).stateBundle.putString("search", etSearch?.text.toString())
                            (activity as PikaTvActivity).stateBundle.putInt("search_type", searchType)
                        }
                    }
                }
            )
            binding.rvPlaylists.adapter = adapter
        }

        // Maps each category button id to a content type string. In the refresh path, forceReload
        // is false, so tapping the already selected category sends no request. loadVideosData has
        // no such check and reloads every time.
        val clickListener: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                when (v?.id) {
                    R.id.learningBtn -> {
                        if (spanishHack) loadVideosData("Fun Classroom")
                        else refreshOrLoadContent("Fun Classroom", ageGroup, "English", false)
                    }
                    R.id.showsBtn -> {
                        if (spanishHack) loadVideosData("Art & Creativity")
                        else refreshOrLoadContent("Art & Creativity", ageGroup, "English", false)
                    }
                    R.id.musicBtn -> {
                        if (spanishHack) loadVideosData("General Knowledge")
                        else refreshOrLoadContent("General Knowledge", ageGroup, "English", false)
                    }
                    R.id.exploreBtn -> {
                        if (spanishHack) loadVideosData("Social & Emotional")
                        else refreshOrLoadContent("Social & Emotional", ageGroup, "English", false)
                    }
                }
            }
        }

        // animateView expects each of these LinearLayouts to hold a TextView at child index 1.
        binding.categoryParent.findViewById<LinearLayout>(R.id.learningBtn).setOnClickListener(clickListener)
        binding.categoryParent.findViewById<LinearLayout>(R.id.showsBtn).setOnClickListener(clickListener)
        binding.categoryParent.findViewById<LinearLayout>(R.id.musicBtn).setOnClickListener(clickListener)
        binding.categoryParent.findViewById<LinearLayout>(R.id.exploreBtn).setOnClickListener(clickListener)

        binding.backBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Goes through the same activity back path as the hardware back key.
                activity?.onBackPressed()
            }
        })
    }

    private fun cancelSearchAndReturnToCategory(): Boolean {
        // Acts only when the search bar is visible. The keyboard hides at once, and the method
        // returns true before the delayed work runs.
        if (binding.searchLayout.visibility == View.VISIBLE) {
            hideSystemUI()
            Utils.forceHideOrShowInputMethod(false, context, etSearch)

            // Restore the category view after a short delay
            Handler(Looper.getMainLooper()).postDelayed({
                binding.searchLayout.visibility = View.GONE
                binding.categoryParent.visibility = View.VISIBLE
                binding.btnSearch.visibility = View.VISIBLE

                // adapterType is reset to match the loader about to run. Both branches force a
                // reload because the grid was cleared when the search opened.
                if (spanishHack) {
                    adapter?.adapterType = 1
                    loadVideosData(getLastKnownContentType())
                } else {
                    adapter?.adapterType = 0
                    refreshOrLoadContent(getLastKnownContentType(), ageGroup, "English", true)
                }

                // Cleared last. The watcher then cancels any pending search and schedules none,
                // because the length is 0.
                etSearch?.setText("")
            }, 200)

            return true
        }

        return false
    }

    private fun prepareSearchWidgets() {
        // This one handler is shared by the watcher, so each keystroke cancels the previous
        // pending search. Example: typing "ca" schedules a search, and typing "t" within 400 ms
        // replaces it, so only "cat" is sent, 400 ms after the last key.
        val searchHandler = Handler(Looper.getMainLooper())

        val btnSearchClose = binding.searchLayout.findViewById<ImageButton>(R.id.btnClose)

        etSearch = binding.searchLayout.findViewById(R.id.etSearch)

        etSearch?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null) {
                    btnSearchClose.visibility = View.GONE
                    return
                }

                searchHandler.removeCallbacksAndMessages(null)

                if (s.isEmpty()) {
                    btnSearchClose.visibility = View.GONE
                } else {
                    btnSearchClose.visibility = View.VISIBLE
                }

                // One character never triggers an automatic search.
                if (s.length >= 2) {
                    val searchRunnable = object : Runnable {
                        override fun run() {
                            // Checked again because the search bar may have been closed during the
                            // 400 ms wait.
                            if (binding.searchLayout.visibility == View.VISIBLE) {
                                fetchSearchResults(s.toString(), searchType)
                            }
                        }
                    }
                     searchHandler.postDelayed(searchRunnable, 400) // Waits for user to pause typing
                }
            }
        })

        binding.btnSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clear previous content and prepare no content message
                adapter?.let {
                    // Both lists are emptied so that neither mode shows stale items before the
                    // first result arrives.
                    it.playlists.clear()
                    it.videos.clear()
                    it.notifyDataSetChanged()
                    binding.tvNoContent.visibility = View.VISIBLE
                }

                binding.btnSearch.visibility = View.GONE
                // INVISIBLE keeps the category row's layout space, while the search button is
                // removed entirely with GONE.
                binding.categoryParent.visibility = View.INVISIBLE

                binding.searchLayout.visibility = View.VISIBLE
                etSearch?.requestFocus()
                Utils.forceHideOrShowInputMethod(true, context, etSearch)
                hideSystemUI(false)
            }
        })

        binding.searchLayout.findViewById<ImageButton>(R.id.btnClose).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The watcher sees the empty text, hides this close button and cancels any pending
                // search.
                etSearch?.setText("")
            }
        })

        // Voice search button
        binding.searchLayout.findViewById<ImageButton>(R.id.btnVoiceSearch).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH)

                try {
                    // Request code 451 is matched in onActivityResult. The keyboard is hidden only
                    // if the launch did not throw.
                    startActivityForResult(intent, 451)
                    Utils.forceHideOrShowInputMethod(false, context, etSearch)
                }
                catch (e: ActivityNotFoundException) {
                    // Shown when no activity can handle speech recognition.
                    Utils.showPikaPikaToast(context, getString(R.string.voice_search_error), Toast.LENGTH_SHORT) }
            }
        })

        // Switch search between playlists and videos
        switchSearchModeBtn = binding.searchLayout.findViewById<Button?>(R.id.btnSwitchPlaylistVideos)

        // In spanishHack mode there is no listener, so searchType keeps its current value, 103
        // unless a restore changed it.
        if (!spanishHack && switchSearchModeBtn != null) {
            switchSearchModeBtn?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val labelVideos = getString(R.string.videos)
                    val labelPlaylists = getString(R.string.playlists)

                    // After toggling, text of 2 or more characters is searched at once, without
                    // the 400 ms delay. The duplicate check does not block it because the type has
                    // changed.
                    if (switchSearchModeBtn?.text == labelVideos) { // switch to playlists
                        switchSearchModeBtn?.text = labelPlaylists
                        searchType = 102
                    } else { // switch to videos
                        switchSearchModeBtn?.text = labelVideos
                        searchType = 103
                    }

                    // Search for already typed keywords automatically if any
                    if ((etSearch?.text?.length ?: 0) >= 2) etSearch?.text?.let { keywords -> fetchSearchResults(keywords.toString(), searchType) }
                }
            })
        }

        // Start search when "search" or "enter" key is pressed
        etSearch?.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(view: View?, keyCode: Int, keyEvent: KeyEvent?): Boolean {
                // On the key-up of search or enter, any non-empty text is searched at once, even a
                // single character, and the keyboard hides.
                if (keyEvent?.action == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // search if keywords were typed
                    etSearch?.text?.let { if (it.length > 0) {
                        fetchSearchResults(etSearch?.text.toString(), searchType); Utils.forceHideOrShowInputMethod(false, context, etSearch)
                    } }

                    // keep immersive mode after key input
                    hideSystemUI()
                }

                // Returning false leaves the event unconsumed, so default key handling still runs.
                return false
            }
        })

        etSearch?.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                // Gaining focus calls hideSystemUI(false), the same call used when the search bar
                // opens.
                if (hasFocus) hideSystemUI(false)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 451) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)

                if (results != null && !results.isEmpty()) {
                    // The first recognition result fills the field with the cursor at the end. The
                    // watcher then searches it 400 ms later if it has at least 2 characters.
                    etSearch?.setText(results[0])
                    etSearch?.setSelection(results[0].length)
                }
            }

            // Focus is cleared whatever the result code was.
            etSearch?.clearFocus()
        }
    }

    public fun fetchSearchResults(keywords: String, searchType: Int = 103) {
        // Returns before showing the spinner when the same keywords and type already succeeded.
        if (lastSuccessfulSearchKeywords.isNotEmpty() && lastSuccessfulSearchKeywords == keywords &&
            lastSuccessfulSearchType == searchType) return // no need to search same keywords again

        Utils.updateWaitSpinnerVisibility(true, activity)

        val api = RetrofitProvider.getRetrofit().create(PikaTvApi::class.java)
        // The content type is fixed at "Fun Classroom" and the playlist id is -1. Only the
        // keywords and searchType vary, plus the age group, which depends on spanishHack.
        val dataReq = DataRequest(userId, searchType, "Fun Classroom",
            if (spanishHack) "Grade 1" else ageGroup, "English",-1, keywords)
        api.getPikaTvData(dataReq).enqueue(object : Callback<DataResponse> {
            override fun onResponse(call: Call<DataResponse>, response: Response<DataResponse>) {
                // The last-success fields are updated only when the body holds the matching list.
                // A null body or a failure lets the same query be retried. For a searchType other
                // than 102 or 103, the grid is left unchanged.
                if (searchType == 102) {
                    response.body()?.playlists?.let { playlists ->
                        adapter?.adapterType = 0
                        // The list is replaced by assignment here, whereas the category loaders
                        // clear and refill the adapter's existing list.
                        adapter?.playlists = playlists
                        adapter?.notifyDataSetChanged()
                        binding.tvNoContent.visibility = if (playlists.isEmpty()) View.VISIBLE else View.GONE

                        lastSuccessfulSearchKeywords = keywords
                        lastSuccessfulSearchType = searchType
                    }
                } else if (searchType == 103) {
                    response.body()?.videos?.let { videos ->
                        adapter?.adapterType = 1
                        adapter?.videos = videos
                        adapter?.notifyDataSetChanged()
                        binding.tvNoContent.visibility = if (videos.isEmpty()) View.VISIBLE else View.GONE

                        lastSuccessfulSearchKeywords = keywords
                        lastSuccessfulSearchType = searchType
                    }
                }

                // The spinner is hidden whether or not the body held results.
                Utils.updateWaitSpinnerVisibility(false, activity)
            }

            override fun onFailure(call: Call<DataResponse>, t: Throwable) {
                Utils.updateWaitSpinnerVisibility(false, activity)

                // Host lookup failures and timeouts show a dialog. Try again repeats the same
                // search, and dismiss finishes the activity. Other errors only show a toast and
                // print the message.
                if (t is UnknownHostException || t is SocketTimeoutException) {
                    Utils.showInternetErrorDialog(context, object : Utils.InternetErrorDialogCallback {
                        override fun onTryAgainClicked() {
                            hideSystemUI()
                            fetchSearchResults(keywords, searchType)
                        }
                        override fun onDismissClicked() { activity?.finish() }
                    }, lastSystemUIVisibility)
                }
                else {
                    Utils.showPikaPikaToast(context, "Unknown error !", Toast.LENGTH_SHORT)
                    println("MainFragment error = ${t.message}")
                }
            }
        })
    }

    fun animateScaleCategoryButtons(newContentType: String) {
        // The current type's button is shrunk first, then the new one is enlarged. If both are the
        // same, that button ends up selected. Strings matching no branch animate nothing.
        when (getLastKnownContentType()) {
            "Social & Emotional" -> {
                animateView(binding.categoryParent.findViewById(R.id.exploreBtn), false)
            }
            "Fun Classroom" -> {
                animateView(binding.categoryParent.findViewById(R.id.learningBtn), false)
            }
            "Art & Creativity" -> {
                animateView(binding.categoryParent.findViewById(R.id.showsBtn), false)
            }
            "General Knowledge" -> {
                animateView(binding.categoryParent.findViewById(R.id.musicBtn), false)
            }
        }

        when (newContentType) {
            "Social & Emotional" -> {
                animateView(binding.categoryParent.findViewById(R.id.exploreBtn), true)
            }
            "Fun Classroom" -> {
                animateView(binding.categoryParent.findViewById(R.id.learningBtn), true)
            }
            "Art & Creativity" -> {
                animateView(binding.categoryParent.findViewById(R.id.showsBtn), true)
            }
            "General Knowledge" -> {
                animateView(binding.categoryParent.findViewById(R.id.musicBtn), true)
            }
        }
    }

    private fun animateView(vwParent: LinearLayout?, selected: Boolean) {
        vwParent?.let {
            // Selected means scale 1.25, full opacity and the primary text color. Unselected means
            // scale 1, alpha 0.5 and the disabled color. A null parent is skipped.
            vwParent.animate().scaleY(if (selected) 1.25f else 1f).scaleX(if (!selected) 1f else 1.25f).start()
            vwParent.alpha = if (!selected) 0.5f else 1f

            context?.let { context ->
                (vwParent.getChildAt(1) as TextView).setTextColor(ContextCompat.getColor(
                    context, if (selected) R.color.tvColorPrimary else R.color.disabled_txt_color))
            }
        }
    }

    // It refreshes current playlists content type if same content type is provided here. To force load
    // the content type, provide a `forceReload` to `true`
    public fun refreshOrLoadContent(
        type: String = "Fun Classroom",
        ageGroup: String = "Grade 2",
        language: String = "English", forceReload: Boolean = false) {

        // Example: tapping "Fun Classroom" while it is already current returns here without a
        // request.
        if (getLastKnownContentType().equals(type) && !forceReload) return

        Utils.updateWaitSpinnerVisibility(true, activity)
        val api = RetrofitProvider.getRetrofit().create(PikaTvApi::class.java)

        // Request type 100 asks for playlists by category, age group and language.
        api.getPikaTvData(DataRequest(userId, 100, type, ageGroup, language))
            .enqueue(object : Callback<DataResponse> {
            override fun onResponse(call: Call<DataResponse>, response: Response<DataResponse>) {
                val playlists = response.body()?.playlists

                // A null body leaves the grid unchanged and only hides the spinner. adapterType is
                // not touched here, so callers set it.
                if (playlists != null) {
                    adapter?.let {
                        it.playlists.clear()
                        it.playlists.addAll(playlists)
                        binding.tvNoContent.visibility = if (playlists.isEmpty()) View.VISIBLE else View.GONE
                        binding.rvPlaylists.adapter?.notifyDataSetChanged()
                        // Scrolls back to the first item so a new category starts at its
                        // beginning.
                        binding.rvPlaylists.smoothScrollToPosition(0)
                        Utils.updateWaitSpinnerVisibility(false, activity)

                        animateScaleCategoryButtons(type) // should be before update category type call since
                        // we need to know the last category
                        updateContentType(type)
                    }
                }

                Utils.updateWaitSpinnerVisibility(false, activity)
            }

            override fun onFailure(call: Call<DataResponse>, t: Throwable) {
                Utils.updateWaitSpinnerVisibility(false, activity)

                // Try again repeats the call with the same forceReload. Other errors show a toast
                // only while the fragment is resumed.
                if (t is UnknownHostException || t is SocketTimeoutException) {
                    Utils.showInternetErrorDialog(context, object : Utils.InternetErrorDialogCallback {
                        override fun onTryAgainClicked() {
                            hideSystemUI()
                            refreshOrLoadContent(type, ageGroup, language, forceReload)
                        }
                        override fun onDismissClicked() { activity?.finish() }
                    })
                }
                else if (isResumed) {
                    Utils.showPikaPikaToast(context, getString(R.string.error_unknown), Toast.LENGTH_SHORT)

                    println("MainFragment error = ${t.message}")
                }
            }
        })
    }

    fun loadVideosData(type: String) {
        // Unknown types map to -1 and return before the spinner or any request.
        val id = Utils.getPlaylistIdForSpanishContentType(type)
        if (id == -1) return

        Utils.updateWaitSpinnerVisibility(true, activity)
        val api = RetrofitProvider.getRetrofit().create(PikaTvApi::class.java)

        // Request type 101 loads one playlist's videos by id. The type string is used only for the
        // lookup above, the button animation and updateContentType.
        api.getPikaTvData(DataRequest(userId, 101, "Fun Classroom",
                "Grade 2", "English", id)).enqueue(object : Callback<DataResponse> {
            override fun onResponse(call: Call<DataResponse>, response: Response<DataResponse>) {
                val videos = response.body()?.videos

                if (videos != null) {
                    // The videos are copied into the adapter's existing list, and the grid scrolls
                    // back to the start, as in refreshOrLoadContent.
                    adapter?.let {
                        it.videos.clear()
                        it.videos.addAll(videos)
                        binding.rvPlaylists.adapter?.notifyDataSetChanged()
                        binding.tvNoContent.visibility = if (videos.isEmpty()) View.VISIBLE else View.GONE
                        binding.rvPlaylists.smoothScrollToPosition(0)
                        Utils.updateWaitSpinnerVisibility(false, activity)

                        animateScaleCategoryButtons(type) // should be before update category type call since
                        // we need to know the last category
                        updateContentType(type)
                    }
                }

                Utils.updateWaitSpinnerVisibility(false, activity)
            }

            override fun onFailure(call: Call<DataResponse>, t: Throwable) {
                Utils.updateWaitSpinnerVisibility(false, activity)
                // Network failures offer a retry of the same type. Other errors show a toast only
                // while the fragment is resumed.
                if (t is SocketTimeoutException || t is UnknownHostException) {
                    Utils.showInternetErrorDialog(context, object : Utils.InternetErrorDialogCallback {
                        override fun onTryAgainClicked() {
                            hideSystemUI()
                            loadVideosData(type)
                        }
                        override fun onDismissClicked() { activity?.finish() }
                    })
                }
                else if (isResumed) Utils.showPikaPikaToast(context, getString(R.string.error_unknown), Toast.LENGTH_SHORT)
            }
        })
    }


    companion object {
        const val TAG = "MainFragment"
    }

    /**
     * Called by the adapter when an item is clicked. index defaults to -1, and this fragment's
     * handler uses it only in video mode.
     */
    interface PlaylistOrVideoClickListener {
        fun onPlaylistOrVideoClick(playlist: Playlist, videosList: ArrayList<Video>, index: Int = -1)
    }
}
