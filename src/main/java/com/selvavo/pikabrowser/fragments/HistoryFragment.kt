/*
 * Shows the user's browsing history in a RecyclerView, grouped under date header rows.
 * prepareWidgetActions wires an adapter whose item clicks hand the entry to BrowserActivity as a
 * Bookmark. It then reads the history from the activity's dbHelper, interleaves header entries and
 * gives the result to the adapter. prepareBackListener makes back hide this fragment and return to
 * the last tab in listOfTabs.
 */
package com.selvavo.pikabrowser.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvavo.pikabrowser.activities.BrowserActivity
import com.selvavo.pikabrowser.adapters.HistoryAdapter
import com.selvavo.pikabrowser.data.Bookmark
import com.selvavo.pikabrowser.data.History
import com.selvavo.pikabrowser.databinding.FragmentHistoryBinding
import com.selvavo.pikabrowser.util.CommonUtils
import com.selvavo.pikabrowser.util.PrefUtils
import com.selvavo.pikabrowser.util.listeners.BackPressListener
import com.selvavo.pikabrowser.util.listeners.HistoryClickListener

class HistoryFragment : Fragment() {

    private lateinit var binding: FragmentHistoryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHistoryBinding.inflate(inflater, container, false)
        prepareWidgetActions()
        prepareBackListener()
        return binding.root
    }

    private fun prepareWidgetActions() {
        binding.rvHistory.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        val historyAdapter = HistoryAdapter(object : HistoryClickListener{
            // The entry becomes a Bookmark built from its title and url, then the last listOfTabs
            // entry is raised, which needs at least one tab to exist.
            override fun onClickHistoryItem(history: History) {
                activity?.let { activity ->
                    if(activity is BrowserActivity){
                        activity.pendingBookmarkToLoad = Bookmark(history.title,null,history.url)
                        activity.hideHistoryFragment()
                        val listOfTabsEntries = activity.listOfTabs.entries
                        val latestCreatedTab = listOfTabsEntries.last()
                        activity.bringTabToFront(latestCreatedTab.value.tag)
                    }
                }
            }
        })
        binding.rvHistory.adapter = historyAdapter
        // Falls back to an empty list when no activity is attached, the host is not a
        // BrowserActivity, or dbHelper is null.
        val historyList = activity?.let { activity ->
            if(activity is BrowserActivity) activity.dbHelper?.getAllHistory(PrefUtils.getUserId(activity))?:emptyList()
            else emptyList()
        }?: emptyList()

        val listOfHistory = ArrayList(historyList)
        // Header rows are History objects with the date as title, an empty url and timestamp -2;
        // the database order of real entries is kept.
        val listOfSortedHistoryWithDates:MutableList<History> = mutableListOf()
        if(listOfHistory.isNotEmpty()){
            // Walk backwards and insert a date header (timestamp -2) wherever the day changes
            var prePairDate = CommonUtils.getFormattedDateFromTimeStamp(listOfHistory[listOfHistory.size-1].timestamp)
            // Example with entries [A day1, B day1, C day2]: C matches the starting date, giving
            // [C]; B differs, so the day2 header goes first, giving [B, hdr2, C]; A matches,
            // giving [A, B, hdr2, C].
            for(i in listOfHistory.size-1 downTo 0){
                val currentHistory = listOfHistory[i]
                val currentFormattedDate = CommonUtils.getFormattedDateFromTimeStamp(currentHistory.timestamp)
                if(currentFormattedDate == prePairDate){
                    listOfSortedHistoryWithDates.add(0,currentHistory)
                }
                else{
                    listOfSortedHistoryWithDates.add(0,History("${prePairDate.dd}-${prePairDate.mm}-${prePairDate.yyyy}","",-2))
                    listOfSortedHistoryWithDates.add(0,currentHistory)
                }
                // prePairDate always holds the date of the entry just placed at the front, so a
                // header is written only once its day group is complete.
                prePairDate = currentFormattedDate
            }
            // The loop never writes the header for the group now at the front, so it is added
            // here; the example becomes [hdr1, A, B, hdr2, C].
            if(listOfSortedHistoryWithDates[0].timestamp != -2L) {
                val finalFormattedDate = CommonUtils.getFormattedDateFromTimeStamp(listOfSortedHistoryWithDates[0].timestamp)
                listOfSortedHistoryWithDates.add(0,History("${finalFormattedDate.dd}-${finalFormattedDate.mm}-${finalFormattedDate.yyyy}","",-2))
            }
        }
        historyAdapter.listOfHistory = listOfSortedHistoryWithDates
        // Only an empty history leaves this list empty, since any entry brings at least one
        // header.
        if(historyAdapter.listOfHistory.isEmpty()){
            binding.tvNoHistory.visibility = View.VISIBLE
        }
        // A full refresh is needed because the list was replaced after the adapter was attached.
        historyAdapter.notifyDataSetChanged()
    }

    /**
     * Replaces the activity's listener; the handler hides this fragment, raises the last
     * listOfTabs entry and reports the press as handled.
     */
    private fun prepareBackListener(){
        activity?.let { activity ->
            if(activity is BrowserActivity) {
                activity.backPressListener = object : BackPressListener {
                    override fun onBackPressed(): Boolean {
                        activity.hideHistoryFragment()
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
