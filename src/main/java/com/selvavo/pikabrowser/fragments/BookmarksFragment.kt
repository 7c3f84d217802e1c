/*
 * Shows the signed-in user's saved bookmarks as a vertical list of inflated rows, and lets the
 * user open or delete each one. onCreateView inflates the binding, fills the container from
 * BrowserActivity's dbHelper, then installs a back-press handler on the activity. Both steps act
 * only when the host is a BrowserActivity. Opening a bookmark stores it in the activity's
 * pendingBookmarkToLoad, and opening or pressing back hides this fragment and brings the last tab
 * in listOfTabs to the front.
 */
package com.selvavo.pikabrowser.fragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.selvavo.pikabrowser.R
import com.selvavo.pikabrowser.activities.BrowserActivity
import com.selvavo.pikabrowser.data.Bookmark
import com.selvavo.pikabrowser.databinding.FragmentBookmarksBinding
import com.selvavo.pikabrowser.util.CommonUtils
import com.selvavo.pikabrowser.util.PrefUtils
import com.selvavo.pikabrowser.util.listeners.BackPressListener

class BookmarksFragment : Fragment() {

    private lateinit var binding: FragmentBookmarksBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBookmarksBinding.inflate(inflater, container, false)
        // Runs before binding.root is returned, so the rows and any empty-state text are in place
        // when the view is first shown.
        loadBookmarkViews()
        prepareBackListener()
        return binding.root
    }

    /**
     * Appends one row per bookmark to llBookmarkContainer, then adds a message if the container is
     * still empty; nothing is cleared first, so it relies on a freshly inflated container.
     */
    private fun loadBookmarkViews() {
        activity?.let { activity ->
            if(activity is BrowserActivity){
                // A null dbHelper gives an empty list, which leads straight to the empty-state
                // message below.
                val listOfBookmarks = activity.dbHelper?.getAllBookmarks(PrefUtils.getUserId(activity))?:emptyList()

                for (i in listOfBookmarks.indices){
                    val currentBookmark:Bookmark = listOfBookmarks[i]
                    val bookmarkView = layoutInflater.inflate(R.layout.item_bookmark,null,false)
                    val bookmarkTextView:TextView = bookmarkView.findViewById(R.id.tvBookmark)
                    val deleteButton:ImageButton = bookmarkView.findViewById(R.id.btnDelete)
                    bookmarkTextView.text = currentBookmark.title
                    // Deletes the bookmark from the database and removes only this row from the
                    // layout, leaving the other rows in place.
                    deleteButton.setOnClickListener {
                        activity.dbHelper?.removeBookmark(currentBookmark, PrefUtils.getUserId(activity))
                        binding.llBookmarkContainer.removeView(bookmarkView)
                    }
                    val bookmarkLayoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    )

                    // last() throws on an empty entry set, so at least one tab must exist when a
                    // row is tapped; the raised tab is the last entry in listOfTabs' iteration
                    // order.
                    bookmarkView.setOnClickListener {
                        activity.pendingBookmarkToLoad = currentBookmark
                        activity.hideBookmarksFragment()
                        val listOfTabsEntries = activity.listOfTabs.entries
                        val latestCreatedTab = listOfTabsEntries.last()
                        activity.bringTabToFront(latestCreatedTab.value.tag)
                    }
                    binding.llBookmarkContainer.addView(bookmarkView,bookmarkLayoutParams)

                    // Loads the bookmark's image asynchronously with a circle crop; the callbacks
                    // below place the result, scaled, to the left of the title.
                    Glide.with(activity)
                        .load(currentBookmark.imageUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .placeholder(R.drawable.ic_panda_search)
                        .error(R.drawable.ic_panda_search)
                        .into(object : SimpleTarget<Drawable?>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                                bookmarkTextView.setCompoundDrawablesWithIntrinsicBounds(
                                    CommonUtils.getScaledDrawable(resource,context),
                                    null,
                                    null,
                                    null)
                            }
                            // On failure the fallback icon is read from resources and scaled the
                            // same way a loaded image would be.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                val errorResourceDrawable = resources.getDrawable(R.drawable.ic_panda_search)
                                bookmarkTextView.setCompoundDrawablesWithIntrinsicBounds(
                                    CommonUtils.getScaledDrawable(errorResourceDrawable,context),
                                    null,
                                    null,
                                    null)
                            }
                        })
                }
            }
         // This check sits outside the BrowserActivity test, so any attached activity with an
         // empty or unavailable bookmark list gets the message.
         if(binding.llBookmarkContainer.childCount == 0){
             val textViewLayoutParams = LinearLayout.LayoutParams(
                 LinearLayout.LayoutParams.WRAP_CONTENT,
                 LinearLayout.LayoutParams.WRAP_CONTENT,
             )
             // The top margin is eight times tab_margin; a tab_margin of 6px, for example, gives a
             // 48px gap above the message.
             textViewLayoutParams.setMargins(0,resources.getDimensionPixelSize(R.dimen.tab_margin)*8,0,0)
             val noBookmarkTextView = TextView(context)
             noBookmarkTextView.text = getString(R.string.no_bookmarks)
             noBookmarkTextView.textSize = 24f
             noBookmarkTextView.gravity = Gravity.CENTER
             binding.llBookmarkContainer.addView(noBookmarkTextView,textViewLayoutParams)
         }
        }
    }
    /**
     * Replaces whatever backPressListener the activity held; returning true reports the press as
     * handled after the fragment is hidden and the last tab is raised.
     */
    private fun prepareBackListener(){
        activity?.let { activity ->
            if(activity is BrowserActivity) {
                activity.backPressListener = object : BackPressListener {
                    override fun onBackPressed(): Boolean {
                        activity.hideBookmarksFragment()
                        val listOfTabsEntries = activity.listOfTabs.entries
                        val latestCreatedTab = listOfTabsEntries.last()
                        activity.bringTabToFront(latestCreatedTab.value.tag)
                        return true
                    }
                }
            }
        }
    }
}
