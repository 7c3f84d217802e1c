/*
 * Shows the current user's allowed websites, built from a remote whitelist request plus the local
 * database, with a search box that narrows the shown entries. onCreate reads the parent-mode flag
 * and uid from the intent, stores the uid, builds the adapter and starts a load; onNewIntent
 * reloads only when the uid changes. listToShow holds the full merged list, and the adapter's
 * listOfWebsites is cleared and refilled from it after each load or search. In parent mode an add
 * button opens a dialog that saves a domain locally and reloads; otherwise tapping an entry sends
 * its URL back to the caller and finishes.
 */
package com.selvavo.pikabrowser.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvavo.pikabrowser.R
import com.selvavo.pikabrowser.adapters.WhitelistAdapter
import com.selvavo.pikabrowser.api.PikaBrowser
import com.selvavo.pikabrowser.api.RetrofitProvider
import com.selvavo.pikabrowser.data.WhitelistRequest
import com.selvavo.pikabrowser.data.WhitelistResponse
import com.selvavo.pikabrowser.data.WhitelistUrl
import com.selvavo.pikabrowser.databinding.ActivityWhitelistBinding
import com.selvavo.pikabrowser.util.BrowserDbHelper
import com.selvavo.pikabrowser.util.CommonUtils
import com.selvavo.pikabrowser.util.PrefUtils
import com.selvavo.pikabrowser.util.listeners.WhitelistClickListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class WhitelistActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWhitelistBinding
    private var dbHelper: BrowserDbHelper? = null
    /**
     * Read once in onCreate; decides whether the heading and add button appear and whether tapping
     * an entry returns a result.
     */
    private var parentMode: Boolean = false
    private var adapter: WhitelistAdapter? = null
    private var listToShow = arrayListOf<WhitelistUrl>()
    /**
     * Kept so onNewIntent can tell whether a different user arrived and the list must be
     * refetched.
     */
    private var uid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentMode = intent.getBooleanExtra("parentMode", false)
        // Falls back to the stored id when the extra is absent, then saves it back so later
        // PrefUtils.getUserId calls (adapter, local queries) see the same id.
        uid = intent.getStringExtra("uid") ?: PrefUtils.getUserId(this)
        PrefUtils.setUserId(uid,this)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_whitelist)
        // Must exist before prepareWidgetActions, which passes it to the adapter with a non-null
        // assertion.
        dbHelper = BrowserDbHelper(this)
        prepareWidgetActions()
        refreshListOfDomains()
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val newUid = intent?.getStringExtra("uid") ?: PrefUtils.getUserId(this)
        PrefUtils.setUserId(newUid,this)
        // Compared case-insensitively with the uid last seen; the list is refetched only
        // when they differ.
        if(uid.equals(newUid,true).not()){
            uid = newUid
            println("debugbrowseruser uid has changed, refresh list")
            refreshListOfDomains()
        }
    }


    /**
     * Clearing first empties the shown list; each callback clears it again before appending,
     * so a repeated refresh does not duplicate entries.
     */
    private fun refreshListOfDomains() {
        listToShow.clear()
        addWhitelistItemsFromRemoteDb()
    }

    private fun prepareWidgetActions() {

        binding.rvWebsites.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The adapter receives the user id read from preferences at construction time, after
        // onCreate has stored it.
        adapter = WhitelistAdapter(dbHelper!!, listToShow, object : WhitelistClickListener{
            override fun onClickWhitelistItem(whitelist: WhitelistUrl) {
                if (parentMode.not())
                    returnResultAndFinish(whitelist.url)
            }
        },PrefUtils.getUserId(this),parentMode)
        binding.rvWebsites.adapter = adapter

        if(parentMode){
            binding.tvHeading.visibility = View.VISIBLE
            binding.btnAddMode.visibility = View.VISIBLE

            binding.btnAddMode.setOnClickListener {
                showAddDomainUi()
            }
        }

        binding.etSearch.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

                // Empty text restores every entry; otherwise matching is a case-sensitive
                // substring test, so "Wiki" does not match "wikipedia.org".
                val filteredList = if (text.isNullOrEmpty()) listToShow.toList()
                    else listToShow.filter {
                        it.url.contains(text.toString())
                    }

                adapter?.listOfWebsites?.clear()
                adapter?.listOfWebsites?.addAll(filteredList)
                adapter?.notifyDataSetChanged()
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
    }

    private fun updateAdapter() {
        adapter?.listOfWebsites?.clear()
        adapter?.listOfWebsites?.addAll(listToShow)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Appends after whatever is already in listToShow, so local entries follow the remote ones;
     * queried with the stored user id.
     */
    private fun addWhitelistItemsFromLocalDb() {
        val list = dbHelper?.getAllWebsites(PrefUtils.getUserId(this)) ?: emptyList()
        listToShow.addAll(list)
    }

    private fun addWhitelistItemsFromRemoteDb() {
        binding.spinner.visibility = View.VISIBLE
        val whitelistRequest = WhitelistRequest()
        val retrofit = RetrofitProvider.retrofit.create(PikaBrowser::class.java)

        retrofit.getOrSetWhitelist(whitelistRequest).enqueue(object : Callback<WhitelistResponse>{
            override fun onResponse(
                call: Call<WhitelistResponse>,
                response: Response<WhitelistResponse>
            ) {
                // Cleared again here so entries added while the request was pending are not
                // doubled.
                listToShow.clear()
                val responseBody = response.body()

                // A missing body, such as on a non-success response, yields an empty list, leaving
                // only the local entries.
                val fetchedList = responseBody?.listOfWebsites ?: emptyList()

                fetchedList.forEach {
                    // Entries with an empty url are skipped.
                    if(it.url.isEmpty()) return@forEach
                    listToShow.add(it)
                }

                addWhitelistItemsFromLocalDb()
                updateAdapter()
                binding.spinner.visibility = View.GONE
            }

            override fun onFailure(call: Call<WhitelistResponse>, t: Throwable) {
                listToShow.clear()
                // Only timeouts and unknown hosts raise a message; any other failure silently
                // falls back to the local list.
                if(t is SocketTimeoutException || t is UnknownHostException){
                    Toast.makeText(this@WhitelistActivity,getString(R.string.internet_domain_fetch_err), Toast.LENGTH_SHORT).show()
                }

                addWhitelistItemsFromLocalDb()
                updateAdapter()
                binding.spinner.visibility = View.GONE
            }
        })
    }

    private fun returnResultAndFinish(loadUrl: String?) {
        val intent = Intent()
        intent.putExtra("whitelist_updated", true)
        intent.putExtra("load_webpage", loadUrl)
        // The caller gets result code 234 with whitelist_updated always true; load_webpage carries
        // the tapped URL or null.
        setResult(234, intent)
        finish()
    }

    /**
     * Leaving by back always finishes with a result and a null URL.
     */
    override fun onBackPressed() {
        returnResultAndFinish(null)
    }

    private fun showAddDomainUi(){
        val customView = LayoutInflater.from(this).inflate(R.layout.dialog_add_domain,null)
        val alertDialog = AlertDialog.Builder(this).setCancelable(true).setView(customView).create()
        val btnAdd = customView.findViewById<Button>(R.id.btnAdd)
        val etDomain = customView.findViewById<EditText>(R.id.etDomain)

        btnAdd.setOnClickListener {
            // Empty input shows an error and leaves the dialog open.
            if(etDomain.text.isNullOrEmpty()){
                Toast.makeText(this@WhitelistActivity,getString(R.string.domain_empty_err),Toast.LENGTH_SHORT).show()
            }else{
                // The typed text is passed through CommonUtils.getFormattedDomain before being
                // stored under the current user id.
                val formattedDomain = CommonUtils.getFormattedDomain(etDomain.text.toString())
                val whitelistUrl = WhitelistUrl(formattedDomain,true)

                dbHelper?.insertWebsite(whitelistUrl,PrefUtils.getUserId(this))
                alertDialog.dismiss()
                // Reloads both sources so the new domain appears in the list.
                refreshListOfDomains()
            }
        }
        alertDialog.show()
    }
}
