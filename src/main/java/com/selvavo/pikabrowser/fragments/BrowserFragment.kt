/*
 * Runs one browser tab that switches between a home page of bookmark tiles and a WebView page by
 * toggling the visibility of clHomePage and clBrowser. onCreateView inflates the binding first and
 * then wires bookmarks, back handling, the WebView clients, widget listeners and fling detection,
 * all of which use that binding. Typed, tapped or returned URLs go through loadUrlFromEditText,
 * which formats them and loads only those that checkIfUrlShouldBeLoaded accepts against the host's
 * allowedDomainList; shouldOverrideUrlLoading runs the same check on in-page navigation. Page
 * events write the title, url and icon into the host's listOfTabs entry keyed by tabTag, and each
 * finished page is added to history. Most of this needs the host activity to be a BrowserActivity
 * and does nothing otherwise.
 */
package com.selvavo.pikabrowser.fragments

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.selvavo.pikabrowser.R
import com.selvavo.pikabrowser.activities.BrowserActivity
import com.selvavo.pikabrowser.activities.WhitelistActivity
import com.selvavo.pikabrowser.data.Bookmark
import com.selvavo.pikabrowser.data.History
import com.selvavo.pikabrowser.databinding.FragmentBrowserBinding
import com.selvavo.pikabrowser.util.AdBlocker
import com.selvavo.pikabrowser.util.CommonUtils
import com.selvavo.pikabrowser.util.PrefUtils
import com.selvavo.pikabrowser.util.listeners.BackPressListener
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs

class BrowserFragment : Fragment() {

  /**
   * Set in onCreateView and used by every listener, so nothing may touch it before inflation.
   */
  private lateinit var binding: FragmentBrowserBinding

  /**
   * Built in prepareGestureDetection; the WebView touch listener passes every event to it.
   */
  private lateinit var gestureDetector: GestureDetector

  companion object {
    /**
     * Key for the tab tag in the arguments bundle; onCreateView reads it back.
     */
    const val ARG_TAB_TAG = "browser_tab_tag"

    /**
     * Returns a new instance of this fragment for the given tab tag.
     */
    fun newInstance(tag: String): BrowserFragment = BrowserFragment().apply {
      // The tag travels in the arguments, so it is read again when the framework recreates the
      // fragment.
      arguments = Bundle().apply {
        putString(ARG_TAB_TAG, tag)
      }
    }
  }

  /**
   * Set true in onPageStarted and false in onPageFinished; while true, bookmarking the page is
   * refused and its menu item is disabled.
   */
  private var pageIsLoading = false
  /**
   * Set when a load starts from the home page and used up at the next onPageFinished. Clearing
   * WebView history there makes canGoBack false on that first page, so back returns to the home
   * page.
   */
  private var pendingClearHistory = false

  /**
   * Key of this fragment's entry in the host's listOfTabs; stays empty if no argument was given.
   */
  private var tabTag: String = ""

  /**
   * Placeholder until prepareGestureDetection reads the device's maximum fling velocity.
   */
  private var maxFlingVelocity = 10_000

  /**
   * The portrait lock below is for the home page; loadUrlFromEditText and onHiddenChanged release
   * it once a page is shown.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // retrieve tab tag from the bundle
    tabTag = arguments?.getString(ARG_TAB_TAG) ?: tabTag

    binding = FragmentBrowserBinding.inflate(inflater, container, false)

    // Everytime we load BrowserFragment, we want to start with this intially
    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    prepareDefaultBookmarks()

    prepareBackListener()

    prepareWebViewClient()

    prepareWidgetActions()

    prepareGestureDetection()

    return binding.root
  }

  /**
   * Reads the first four entries of CommonUtils.defaultBookmarks by index, so that list must hold
   * at least four.
   */
  private fun prepareDefaultBookmarks() {
    loadBookmarkDataInView(CommonUtils.defaultBookmarks[0], binding.tvBookmark1)
    loadBookmarkDataInView(CommonUtils.defaultBookmarks[1], binding.tvBookmark2)
    loadBookmarkDataInView(CommonUtils.defaultBookmarks[2], binding.tvBookmark3)
    loadBookmarkDataInView(CommonUtils.defaultBookmarks[3], binding.tvBookmark4)
  }

  // here drawable is for custom icons from app's drawable folder
  private fun loadBookmarkDataInView(bookmark: Bookmark, tvBookmark: TextView, drawableRes: Drawable? = null) {
    // With no context nothing is set and the tile stays empty. A null drawableRes marks a regular
    // bookmark; a non-null one marks a shortcut tile whose click is chosen by its title.
    context?.let { ctx ->
      tvBookmark.let { tv ->
        tv.text = bookmark.title

        // a custom drawable takes precedence over the bookmark image url
        Glide.with(ctx)
          .load(drawableRes ?: bookmark.imageUrl)
          .apply(RequestOptions.circleCropTransform())
          .placeholder(R.drawable.ic_panda_search)
          .error(R.drawable.ic_panda_search)
          .into(object : SimpleTarget<Drawable>() {
            // The loaded image is scaled by CommonUtils.getScaledDrawable and drawn above the
            // tile's text.
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
              tv.setCompoundDrawablesWithIntrinsicBounds(
                null,
                CommonUtils.getScaledDrawable(resource, context),
                null,
                null
              )
            }

            // On failure the panda search icon is scaled and drawn in the same top slot.
            override fun onLoadFailed(errorDrawable: Drawable?) {
              super.onLoadFailed(errorDrawable)
              tv.setCompoundDrawablesWithIntrinsicBounds(
                null,
                CommonUtils.getScaledDrawable(resources.getDrawable(R.drawable.ic_panda_search), context),
                null,
                null
              )
            }
          })

        tv.setOnClickListener {
          // Regular bookmarks copy their url into etUrlHome and click tvGoHome, which runs
          // loadUrlFromEditText; the home page is visible then, so that field is the one read.
          // Shortcut tiles are matched by title against string resources, and a title that matches
          // none does nothing.
          when {
            drawableRes == null -> {
              // just regular bookmarks, do below
              requireView().findViewById<EditText>(R.id.etUrlHome).setText(bookmark.url)
              requireView().findViewById<TextView>(R.id.tvGoHome).performClick()
            }
            bookmark.title == getString(R.string.tabs) -> {
              // open tabs fragment
              showTabsFragment()
            }
            bookmark.title == getString(R.string.bookmarks) -> {
              // open bookmarks fragment
              openBookmarksFragment()
            }
            bookmark.title == getString(R.string.all_websites) -> {
              // open all websites permissions activity
              openPermissionsActivity()
            }
            bookmark.title == getString(R.string.history) -> {
              // open history fragment
              openHistoryFragment()
            }
          }
        }
      }
    }
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Portrait if narrower than tall; for example 411x731 dp shows the bars and 731x411 dp hides
    // them. Only applied while the fragment is resumed.
    val isVerticalOrientation = newConfig.screenWidthDp < newConfig.screenHeightDp
    if (isResumed)
      showOrHideBars(isVerticalOrientation)
  }

  /**
   * onActivityResult matches the same request code 234; the user id from PrefUtils goes along as
   * the "uid" extra.
   */
  private fun openPermissionsActivity() {
    context?.let { ctx ->
      startActivityForResult(
        Intent(ctx, WhitelistActivity::class.java)
          .putExtra("uid", PrefUtils.getUserId(ctx)),
        234
      )
    }
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    // When this tab becomes visible again it releases the portrait lock, refreshes the tab count
    // and registers itself again as the host's back listener, since every instance of this
    // fragment assigns that same property.
    if (!hidden) {
      activity?.let { activity ->
        if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
          activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

        if(activity is BrowserActivity){
          binding.tvTabCount.text = activity.listOfTabs.size.toString()
        }
      }

      prepareBackListener()

      // load any pending url requests from bookmarks directly via etUrl
      (activity as? BrowserActivity)?.let {
        // Both url fields get the pending url because loadUrlFromEditText reads whichever one
        // matches the current page. The field is cleared afterwards so the bookmark loads only
        // once.
        if(it.pendingBookmarkToLoad != null){
          binding.webview.stopLoading()
          binding.etUrl.setText("${it.pendingBookmarkToLoad!!.url}")
          binding.etUrlHome.setText("${it.pendingBookmarkToLoad!!.url}")
          loadUrlFromEditText()
          it.pendingBookmarkToLoad = null
        }
      }
    }
  }

  /**
   * The home page Go button and the toolbar Go button run the same loader, which picks its field
   * by page visibility.
   */
  private fun prepareWidgetActions() {
    // this actions are for home page
    binding.tvGoHome.setOnClickListener {
      loadUrlFromEditText()
    }

    // this actions are for browser with url present on the top in the toolbar
    binding.tvGo.setOnClickListener {
      loadUrlFromEditText()
    }

    // One shared listener makes Enter in either url field start a load.
    binding.etUrlHome.setOnKeyListener(urlKeyEventListener)
    binding.etUrl.setOnKeyListener(urlKeyEventListener)

    // Both back buttons go through the activity's back handling and not straight to the WebView.
    binding.btnBack.setOnClickListener {
      activity?.onBackPressed()
    }

    binding.backBtnHome.setOnClickListener {
      activity?.onBackPressed()
    }

    binding.btnForward.setOnClickListener {
      if (binding.webview.canGoForward())
        binding.webview.goForward()
    }

    binding.btnNewTab.setOnClickListener {
      addNewTabFragment()
    }

    binding.btnTabs.setOnClickListener {
      showTabsFragment()
    }

    binding.btnMenu.setOnClickListener {
      openMenu()
    }

    // Shortcut tiles get empty url and image strings plus a local drawable; the non-null drawable
    // is what routes their clicks by title.
    loadBookmarkDataInView(
      Bookmark(getString(R.string.all_websites), "", ""),
      binding.tvBookmark5,
      resources.getDrawable(R.drawable.reading_list_icon)
    )
    loadBookmarkDataInView(
      Bookmark(getString(R.string.bookmarks), "", ""),
      binding.tvBookmark6,
      resources.getDrawable(R.drawable.bookmark_icon)
    )
    loadBookmarkDataInView(
      Bookmark(getString(R.string.tabs), "", ""),
      binding.tvBookmark7,
      resources.getDrawable(R.drawable.recent_tabs_icon)
    )
    loadBookmarkDataInView(
      Bookmark(getString(R.string.history), "", ""),
      binding.tvBookmark8,
      resources.getDrawable(R.drawable.history_icon)
    )

    // Shows the host's current tab count; onHiddenChanged refreshes it later.
    if(activity is BrowserActivity){
      binding.tvTabCount.text = (activity as BrowserActivity).listOfTabs.size.toString()
    }
  }

  private val urlKeyEventListener = View.OnKeyListener { _, keyCode, event ->
    if ((event.action == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
      loadUrlFromEditText()
      true
    } else {
      false
    }
  }

  private fun openMenu() {
    context?.let { ctx ->
      val popupMenu = PopupMenu(ctx, binding.btnMenu)
      popupMenu.setOnMenuItemClickListener { menuItem ->
        when (menuItem.itemId) {
          R.id.btnReload -> {
            binding.webview.reload()
          }

          R.id.btnBookmarks -> {
            openBookmarksFragment()
          }

          R.id.btnHistory -> {
            openHistoryFragment()
          }

          R.id.btnBookmarkThis -> {
            bookmarkCurrentPage()
          }

          else -> {
            // unknown
          }
        }
        // Every item, including unknown ones, is reported as handled.
        true
      }
      popupMenu.inflate(R.menu.popup_menu)
      popupMenu.show()

      // if page is still loading disable bookmark this button
      if (pageIsLoading)
        popupMenu.menu.findItem(R.id.btnBookmarkThis).isEnabled = false
    }
  }

  /**
   * Saves the tab's thumbnail as a PNG in filesDir, named by the current time in milliseconds, and
   * stores that file path as the bookmark's image. Nothing is saved if the tab entry is missing or
   * has no thumbnail. The insert follows the file write in the same try block, so a failed write
   * adds no bookmark, and the exception is only printed.
   */
  private fun bookmarkCurrentPage() {
    if (pageIsLoading) {
      Toast.makeText(context, getString(R.string.page_loading_wait), Toast.LENGTH_SHORT).show()
      return
    }

    (activity as? BrowserActivity)?.let { activity ->
      val path = "${activity.filesDir?.path}/${System.currentTimeMillis()}.png"
      val tab = activity.listOfTabs[tabTag] ?: return@let
      if (path.length > 10 && tab.thumbnail != null) {
        println("debugbookmark saving at $path")

        try {
          FileOutputStream(File(path)).use { out ->
            tab.thumbnail?.compress(Bitmap.CompressFormat.PNG, 95, out) // below or equal to 100
          }

          activity.dbHelper?.insertBookmark(Bookmark(tab.title, path, tab.url), PrefUtils.getUserId(activity))
        } catch (ex: Exception) {
          ex.printStackTrace()
        }
      }
    }
  }

  /**
   * These four helpers forward to the host activity and do nothing when it is not a
   * BrowserActivity.
   */
  private fun openBookmarksFragment() {
    // open bookmark fragment
    if (activity is BrowserActivity) {
      (activity as BrowserActivity).showBookmarksFragment()
    }
  }

  private fun openHistoryFragment() {
    // open history fragment
    if (activity is BrowserActivity) {
      (activity as BrowserActivity).showHistoryFragment()
    }
  }

  private fun showTabsFragment() {
    if (activity is BrowserActivity) {
      (activity as BrowserActivity).showTabSwitchFragment()
    }
  }

  private fun addNewTabFragment(){
    if (activity is BrowserActivity) {
      (activity as BrowserActivity).addNewBrowserTab()
    }
  }

  private fun prepareWebViewClient() {
    // JavaScript, DOM storage, database and file access are on. Zoom uses pinch gestures with the
    // on-screen controls hidden, and wide viewport with overview mode fits pages to the screen
    // width.
    binding.webview.settings.apply {
      javaScriptEnabled = true
      javaScriptCanOpenWindowsAutomatically = true
      allowContentAccess = true
      allowFileAccess = true
      databaseEnabled = true
      domStorageEnabled = true

      // settings to enable zoom in web page
      setSupportZoom(true)
      builtInZoomControls = true
      displayZoomControls = false

      setAppCacheEnabled(true)
      context?.let { setAppCachePath(it.cacheDir.absolutePath) }

      loadWithOverviewMode = true
      useWideViewPort = true

      setSupportZoom(true)
      loadWithOverviewMode = true
    }

    binding.webview.webChromeClient = object : WebChromeClient() {
      override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)

        // The bar is shown below 100 and hidden at 100. On API 24 and up the change is animated.
        if (newProgress < 100)
          binding.progress.visibility = View.VISIBLE

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
          binding.progress.setProgress(newProgress, true)
        else
          binding.progress.progress = newProgress

        if (newProgress == 100)
          binding.progress.visibility = View.GONE
      }

      // The received icon becomes the tab's scaled thumbnail, which bookmarkCurrentPage later
      // writes to disk.
      override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
        super.onReceivedIcon(view, icon)
        updateIconForTab(icon)
      }
    }

    binding.webview.webViewClient = object : WebViewClient() {
      @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
      override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // Requests that AdBlocker flags get its empty resource, so the ad never reaches the
        // network.
        return if (AdBlocker.isAd(request?.url.toString())) AdBlocker.createEmptyResource()
        else super.shouldInterceptRequest(view, request)
      }

      // Runs in order: store the title, clear history once after a load from the home page, end
      // the loading state, then record history. insertHistoryItem skips a null url, which is
      // mapped to an empty string here.
      override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        updateTitleForTab(view?.title)
        if (pendingClearHistory) {
          binding.webview.clearHistory()
          pendingClearHistory = false
        }

        pageIsLoading = false
        insertHistoryItem(view?.title ?: "", url ?: "")
      }

      override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // The tab's url is updated even when null; only a non-empty url is copied into the toolbar
        // field.
        pageIsLoading = true
        updateUrlForTab(url)
        if (url.isNullOrEmpty())
          return
        binding.etUrl.setText(url)
      }

      override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
      ) {
        super.onReceivedError(view, request, error)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          if (request?.isForMainFrame != true)
            return
          if (!binding.etUrl.text.startsWith("https://"))
            return

          // on a connection error over https, retry the url with the http prefix
          val errorDescription =
            error?.description ?: return // if no error description then we neither know nor can assume what happened

          if (errorDescription.contains("net::ERR_CONNECTION_RESET") ||
            errorDescription.contains("net::ERR_CONNECTION_CLOSED") ||
            errorDescription.contains("net::ERR_CONNECTION_REFUSED")
          ) {
            // let's try loading this url using http
            binding.webview.stopLoading()
            Handler().postDelayed({
              binding.etUrl.setText(binding.etUrl.text.toString().replace("https://", "http://"))
              loadUrlFromEditText()
            }, 500L)
          }
        }
      }

      override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
        if (!binding.etUrl.text.startsWith("https://"))
          return

        // Acts only when primaryError is between 0 and 5; a null error maps to -1 and is skipped
        // here.
        if ((error?.primaryError ?: -1) > -1 && (error?.primaryError ?: -1) < 6) {
          // the certificate is not trusted, so stop loading this url
          handler?.cancel()
          binding.webview.stopLoading()
        }
      }

      // Returning true keeps the WebView from loading a URL that is not on the whitelist; the
      // checker has already shown the blocked toast.
      override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        var dontLoadUrl = false
        if (!checkIfUrlShouldBeLoaded(url)) {
          dontLoadUrl = true // prevent webview from loading the url request
        }
        return dontLoadUrl
      }
    }
  }

  internal fun insertHistoryItem(title: String, url: String){
    // Empty urls are skipped. Each entry is stamped with the current time and saved under the user
    // id from PrefUtils.
    if(url.isEmpty()) return
    (activity as? BrowserActivity)?.let { activity ->
      activity.dbHelper?.insertHistory(History(title, url, System.currentTimeMillis()), PrefUtils.getUserId(activity))
    }
  }

  private fun prepareGestureDetection(){
      // Reads the device's maximum fling velocity; it needs a non-null activity, so it runs from
      // onCreateView.
      maxFlingVelocity = ViewConfiguration.get(activity).scaledMaximumFlingVelocity
      gestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {

                  override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
                      // normalize the vertical fling velocity against the max possible fling velocity
                      val targetVelocity = velocityY / maxFlingVelocity
                      println("debuggesture onFling called vy = $targetVelocity")
                      // Example: with a maximum of 8000, a vertical velocity of -2000 gives -0.25,
                      // above the 0.15 threshold, so the bars hide; 800 gives 0.1 and is ignored.
                      // A downward fling (positive velocity) shows the bars.
                      if (abs(targetVelocity) > 0.15f) {
                          showOrHideBars(velocityY > 0)
                      }
                      // The fling is not reported as consumed.
                      return false
                  }
              })

      // The WebView gets the event only when the detector returns false.
      binding.webview.setOnTouchListener { _, event ->
          // on touch listener returns
          // true if the event is consumed
          // false if the event is ignored
          gestureDetector.onTouchEvent(event)
      }
  }

  private fun loadUrlFromEditText(override: Boolean = false) {
      // Home page visibility decides both the source field and whether the next finished load
      // clears history. If the url is empty the method returns right after this flag is set.
      pendingClearHistory = binding.clHomePage.visibility == View.VISIBLE
    val url = (if(pendingClearHistory) binding.etUrlHome else binding.etUrl).text.toString()
    if (url.isNotEmpty().not())
      return
    // Both fields get the formatted url, so the toolbar and the home field stay in step.
    val formattedUrl = CommonUtils.getFormattedUrl(url)
    binding.etUrl.setText(formattedUrl)
    binding.etUrlHome.setText(formattedUrl)

      CommonUtils.hideSoftKeyboard(activity)
      activity?.let { activity ->
        if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
          activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
      }

      // Switches to the browser page even when the URL is then blocked.
      binding.clHomePage.visibility = View.GONE
      binding.clBrowser.visibility = View.VISIBLE

      // override is true only for the load_webpage result in onActivityResult, which skips the
      // whitelist check.
      if (override || checkIfUrlShouldBeLoaded(formattedUrl))
        binding.webview.loadUrl(formattedUrl)

      binding.etUrl.clearFocus()
  }

  internal fun checkIfUrlShouldBeLoaded(url: String): Boolean {
    var dontLoadUrl = true

    // check the url against the allowed domains
    val urlHost = Uri.parse(url).host
    (activity as? BrowserActivity)?.let { activity ->
      activity.allowedDomainList.forEach { domain ->
        if ((url.startsWith("https://www.$domain", ignoreCase = true) or
          url.startsWith("https://$domain", ignoreCase = true) or
          url.startsWith("http://www.$domain", ignoreCase = true) or
          url.startsWith("http://$domain", ignoreCase = true)) &&
          hostMatchesDomain(urlHost, domain.toString())
        ) {
          // we matched the user requested url with domain
          dontLoadUrl = false
          return@forEach
        }
      }
    }

    // Keeps the toast short: an 80-character URL shows its first 50 characters followed by "...".
    var displayUrl = url
    if(displayUrl.length > 50)
      displayUrl = displayUrl.substring(0, 50) + "..."
    if (dontLoadUrl)
      Toast.makeText(
        context, getString(R.string.website_blocked_contact_parent, displayUrl),
        Toast.LENGTH_LONG
      ).show()
    return !dontLoadUrl
  }

  private fun hostMatchesDomain(host: String?, domain: String): Boolean {
    if (host.isNullOrEmpty()) return false
    val domainHost = domain.substringBefore('/')
    return host.equals(domainHost, ignoreCase = true) ||
      host.equals("www.$domainHost", ignoreCase = true)
  }

  /**
   * Both bars always follow the same flag.
   */
  private fun showOrHideBars(shouldShow: Boolean) {
    binding.clTopBar.visibility = if (shouldShow) View.VISIBLE else View.GONE
    binding.clBottomBar.visibility = if (shouldShow.not()) View.GONE else View.VISIBLE
  }

  private fun prepareBackListener() {

    if (activity is BrowserActivity) {
      (activity as BrowserActivity).backPressListener = object : BackPressListener {
        // Handles back by going back in WebView history, or from the browser page to a reset home
        // page that is locked to portrait and clears this tab's icon, title and url. It returns
        // false when not resumed or already on the home page, so the activity handles it.
        override fun onBackPressed(): Boolean {
          // false means back press event is not handled
          // we pass it on to activity
          if (isResumed) {
            if (binding.webview.canGoBack()) {
              binding.webview.goBack()
            } else if (binding.clHomePage.visibility != View.VISIBLE) {
              binding.webview.stopLoading()
              binding.clHomePage.visibility = View.VISIBLE
              binding.clBrowser.visibility = View.GONE
              binding.etUrlHome.text.clear()
              activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
              updateIconForTab(null)
              updateTitleForTab(null)
              updateUrlForTab(null)
            } else {
              return false
            }
          } else {
            return false
          }

          return true
        }
      }
    }
  }

  /**
   * This and the two updaters below do nothing if listOfTabs has no entry for tabTag.
   */
  internal fun updateTitleForTab(title: String?) {
    if (activity is BrowserActivity) {
      (activity as BrowserActivity).listOfTabs[tabTag]?.let {
        it.title = title
      }
    }
  }

  internal fun updateUrlForTab(url: String?) {
    if (activity is BrowserActivity) {
      (activity as BrowserActivity).listOfTabs[tabTag]?.let {
        it.url = url
      }
    }
  }

  private fun updateIconForTab(icon: Bitmap?) {
    if (activity is BrowserActivity) {
      (activity as BrowserActivity).listOfTabs[tabTag]?.let {
        // The icon is scaled by CommonUtils.getScaledBitmap before it is stored as the tab's
        // thumbnail.
        it.thumbnail = CommonUtils.getScaledBitmap(icon, context)
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Result from WhitelistActivity. whitelist_updated refreshes the host's domain list. A
    // non-empty load_webpage is formatted into both fields and loaded with override true, which
    // skips the whitelist check.
    if (requestCode == 234) {
      // whitelist edit activity returned
      data?.let { intent ->
        if (intent.getBooleanExtra("whitelist_updated", false)) {
          // Update the whitelist including subdomain list on activity we are attached to
          (activity as? BrowserActivity)?.updateDomainWhitelist(true)
        }

        intent.getStringExtra("load_webpage")?.let {
          if (it.isNotEmpty()) {
            binding.etUrl.setText(CommonUtils.getFormattedUrl(it))
            binding.etUrlHome.setText(CommonUtils.getFormattedUrl(it))
            loadUrlFromEditText(true)
          }
        }
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // WebView Disposal
    try {
      // Frees the WebView when the fragment is destroyed; any exception is only printed.
      binding.webview.destroy()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
