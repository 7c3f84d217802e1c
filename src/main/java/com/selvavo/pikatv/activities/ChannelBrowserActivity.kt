/*
 * Searches the YouTube Data API for channels that match one fixed phrase and shows each hit in a
 * vertical list. onCreate attaches ChannelsAdapter before loadChannels starts the request. The
 * callback fills the shared channels list and tells the adapter to redraw. A missing body, a
 * missing item list or a network failure ends in a toast and leaves the list as it was.
 */
package com.selvavo.pikatv.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selvavo.pikapika.utils.ServerSetting
import com.selvavo.pikatv.R
import com.selvavo.pikatv.data.youtube.ChannelSearchResult
import com.selvavo.pikatv.data.youtube.SearchResult
import com.selvavo.pikatv.utils.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Opened for the second content language: lists the YouTube channels found for it, each with its
 * title, description and thumbnail.
 */
class ChannelBrowserActivity : AppCompatActivity() {

    /**
     * The fixed query string restricts results to channels and asks for the snippet part. Only q
     * changes from call to call.
     */
    interface YouTubeSearchApi {
        @GET("youtube/v3/search?part=snippet&type=channel")
        fun searchChannels(@Query("q") keywords: String): Call<SearchResult>
    }

    /**
     * Shared state: the callback replaces its contents and the adapter reads it for the row count
     * and the row data.
     */
    private val channels = ArrayList<ChannelSearchResult>()
    private val adapter = ChannelsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_channel_browser)
        val rvChannels = findViewById<RecyclerView>(R.id.rvChannels)
        rvChannels.layoutManager = LinearLayoutManager(this)
        rvChannels.adapter = adapter
        // The adapter is attached before loading starts, so the list is shown empty until the
        // reply arrives.
        loadChannels()
    }

    private fun loadChannels() {
        // A new Retrofit instance is built on every call. The base URL goes through
        // ServerSetting.url before it is used.
        Retrofit.Builder()
            .baseUrl(ServerSetting.url("https://www.googleapis.com/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(YouTubeSearchApi::class.java)
            .searchChannels(SEARCH_WORDS)
            .enqueue(object : Callback<SearchResult> {
                override fun onResponse(call: Call<SearchResult>, response: Response<SearchResult>) {
                    // A failed HTTP reply has a null body, so it takes the same branch as a reply
                    // that has no items.
                    val items = response.body()?.items
                    if (items == null) {
                        Utils.showPikaPikaToast(this@ChannelBrowserActivity, getString(R.string.error_unknown), Toast.LENGTH_SHORT)
                        return
                    }
                    // Clear followed by addAll replaces the contents, so a second load never
                    // duplicates rows.
                    channels.clear()
                    channels.addAll(items)
                    // Retrofit delivers callbacks on the main thread, so the adapter can be
                    // notified here without switching threads.
                    adapter.notifyDataSetChanged()
                }

                override fun onFailure(call: Call<SearchResult>, t: Throwable) {
                    Utils.showPikaPikaToast(this@ChannelBrowserActivity, getString(R.string.error_unknown), Toast.LENGTH_SHORT)
                }
            })
    }

    inner class ChannelsAdapter : RecyclerView.Adapter<ChannelsAdapter.ViewHolder>() {

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val title: TextView = itemView.findViewById(R.id.tvTitle)
            val description: TextView = itemView.findViewById(R.id.tvDescription)
            val thumbnail: ImageView = itemView.findViewById(R.id.ivThumbnail)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.tv_channel_item, parent, false))
        }

        /**
         * Reads the shared list directly, so the count changes only when the callback replaces the
         * list and calls notifyDataSetChanged.
         */
        override fun getItemCount(): Int = channels.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // snippet may be null. Both texts are then set to null and no thumbnail load starts.
            val snippet = channels[position].snippet
            holder.title.text = snippet?.title
            holder.description.text = snippet?.description
            // Glide loads only when every link down to the default thumbnail's url is present.
            // Glide.with(activity) ties the load to the activity's lifecycle.
            snippet?.thumbnails?.default?.url?.let { url ->
                Glide.with(this@ChannelBrowserActivity).load(url).into(holder.thumbnail)
            }
        }
    }

    companion object {
        /** What the channels are searched for: children's channels in the second language. */
        const val SEARCH_WORDS = "Ethiopian kids"
    }
}
