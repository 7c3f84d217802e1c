/*
 * Lists the host BrowserActivity's open tabs as inflated rows, with the last entry of listOfTabs
 * on top, and lets the user switch to a tab or close one. onCreateView inflates the binding before
 * it registers a back-press handler and builds the rows. Row clicks, close buttons and the back
 * handler all call the activity to hide this fragment, bring a tab forward or remove one. If the
 * host is not a BrowserActivity, nothing is registered and no rows are added.
 */
package com.selvavo.pikabrowser.fragments

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.selvavo.pikabrowser.R
import com.selvavo.pikabrowser.activities.BrowserActivity
import com.selvavo.pikabrowser.databinding.FragmentTabsBinding
import com.selvavo.pikabrowser.util.listeners.BackPressListener

class TabsFragment: Fragment() {
    private lateinit var binding: FragmentTabsBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTabsBinding.inflate(inflater, container, false)
        prepareBackListener()
        prepareTabList()
        return binding.root
    }

    private fun prepareTabList(){
        // Clears earlier rows so a rebuild never shows a tab twice.
        binding.llTabContainer.removeAllViews()
        val browserActivity = activity
        if (browserActivity != null && browserActivity is BrowserActivity){
            // Copies the values into a list for index access and walks it backwards, so values A,
            // B, C become rows C, B, A.
            val list = ArrayList(browserActivity.listOfTabs.values)
            for (index in list.size-1 downTo 0){
                val currentTab = list[index]
                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val tabView = layoutInflater.inflate(R.layout.item_tab, null, false)

                // A null or empty title falls back to the new_tab string.
                val title = if (currentTab.title.isNullOrEmpty()) getString(R.string.new_tab) else currentTab.title
                tabView.findViewById<TextView>(R.id.tvTitle).text = title
                tabView.findViewById<TextView>(R.id.tvUrl).text = currentTab.url
                if (currentTab.thumbnail != null) {
                    tabView.findViewById<ImageView>(R.id.thumbnail)
                        .setImageBitmap(currentTab.thumbnail)
                }
                // Each listener captures its own currentTab, so a row always acts on the tab it
                // was built for.
                tabView.setOnClickListener{
                    browserActivity.hideTabSwitchFragment()
                    browserActivity.bringTabToFront(currentTab.tag)
                }
                tabView.findViewById<ImageButton>(R.id.btnClose).setOnClickListener {
                    // Drops only this row rather than rebuilding the whole list.
                    browserActivity.removeTab(currentTab.tag)
                    binding.llTabContainer.removeView(tabView)
                }
                binding.llTabContainer.addView(tabView, lp)
            }
            // Shown only when no rows were added. Its top margin is eight tab margins, so a
            // tab_margin of 8 px gives 64 px.
            if (binding.llTabContainer.childCount == 0){
                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.setMargins(0, resources.getDimensionPixelSize(R.dimen.tab_margin)*8, 0 ,0)
                val noTabTv = TextView(context)
                noTabTv.text = getString(R.string.no_tabs)
                noTabTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                noTabTv.gravity = Gravity.CENTER
                binding.llTabContainer.addView(noTabTv, lp)
            }
        }

    }

    private fun prepareBackListener(){
        val browserActivity = activity
        if (browserActivity != null && browserActivity is BrowserActivity){
            browserActivity.backPressListener = object : BackPressListener {
                override fun onBackPressed(): Boolean {
                    browserActivity.hideTabSwitchFragment()
                    // The last entry is the top row of the list, so back returns to that tab.
                    browserActivity.bringTabToFront(
                        browserActivity.listOfTabs.entries.last().value.tag)
                    return true
                }

            }
        }
    }

}
