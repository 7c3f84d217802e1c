/*
 * Fills a horizontal strip of fixed-height cards that show either playlists or videos, chosen by
 * adapterType at construction. Each card is sized from the recycler's height. In video mode a card
 * shows the title and a Glide-loaded thumbnail, and it is highlighted when its key equals
 * playingVideo. Taps are forwarded to the click listener only once itemsClickable is true. A tap
 * updates playingVideo and rebinds all cards so that only one stays highlighted, and title
 * backgrounds cycle through six gradients by position.
 */
package com.selvavo.pikatv.adapters

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.selvavo.pikatv.R
import com.selvavo.pikatv.data.content.Playlist
import com.selvavo.pikatv.data.content.Video
import com.selvavo.pikatv.fragments.PlayerFragment
import com.selvavo.pikatv.utils.Utils

/**
 * [RecyclerView.Adapter] that displays playlist or video cards.
 */
class SuggestionsAdapter(
        private val context: Context,
        val adapterType: Int,
        private val recyclerHeight: Int,
        private val clickListener: PlayerFragment.VideoClickListener?) : RecyclerView.Adapter<SuggestionsAdapter.ViewHolder>() {
    /**
     * getItemCount and bindView read only the list that matches adapterType.
     */
    var playlists: ArrayList<Playlist> = ArrayList<Playlist>()
    var videos: ArrayList<Video> = ArrayList<Video>()
    /**
     * Taps on video cards are ignored until this is set to true.
     */
    var itemsClickable = false
    /**
     * Key of the highlighted video, compared with each video's key while binding.
     */
    var playingVideo = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.video_card_item, parent, false)
        val margin = context.resources.getDimensionPixelSize(R.dimen.video_card_item_margin)
        // Each card fills the recycler's height minus top and bottom margins, and its width is
        // 1.5272 times that height. For recyclerHeight 220 and margin 10 the card is 200 by 305
        // pixels (305.44 truncated).
        val viewHeight: Int = recyclerHeight - 2 * margin
        view.layoutParams.height = viewHeight
        view.layoutParams.width = (viewHeight * 1.5272f).toInt()
        (view.layoutParams as RecyclerView.LayoutParams).setMargins(margin, margin, margin, margin)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Any adapterType other than the two constants yields no items.
        return when (adapterType) {
            ADAPTER_TYPE_SHOW_PLAYLISTS -> {
                playlists.size
            }
            ADAPTER_TYPE_SHOW_VIDEOS -> {
                videos.size
            }
            else -> {
                0
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(position)
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.tvTitle)
        private val thumbnail: ImageView = itemView.findViewById(R.id.ivThumbnail)

        fun bindView(position: Int) {
            // Setting a foreground on a plain View needs API 23 (M), so highlighting is skipped on
            // older devices. The else branch clears a highlight that a recycled view may still
            // carry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && adapterType == ADAPTER_TYPE_SHOW_VIDEOS) {
                if (videos[position].key == playingVideo) {
                    itemView.foreground = context.resources.getDrawable(R.drawable.selected_card_bg, null)
                } else {
                    itemView.foreground = null
                }
            }
            if (adapterType == ADAPTER_TYPE_SHOW_VIDEOS) {
                title.text = videos[position].title

                itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // position is the one captured when the card was bound. After the listener
                        // is told, notifyDataSetChanged rebinds every card, so the old highlight
                        // is cleared and only the new playingVideo key stays marked.
                        if (itemsClickable) {
                            playingVideo = videos[position].key ?: ""
                            clickListener?.onVideoClick(videos, position)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                itemView.foreground = context.resources.getDrawable(R.drawable.selected_card_bg, null)
                                notifyDataSetChanged()
                            }
                        }
                    }
                })
                val key = videos[position].key
                // A thumbnail is requested with a cross-fade only when the video has a key.
                if (key != null) {
                    Glide.with(context).load(Utils.getUrlForFirstVideoId(key))
                            .transition(DrawableTransitionOptions.withCrossFade()).into(thumbnail)
                }
            }
            // Title backgrounds cycle every six positions in the order gradient1, 4, 2, 5, 3, 6;
            // position 7 gives 7 % 6 = 1, and so gradient4.
            when (position % 6) {
                0 -> title.background = context.resources.getDrawable(R.drawable.gradient1, null)
                1 -> title.background = context.resources.getDrawable(R.drawable.gradient4, null)
                2 -> title.background = context.resources.getDrawable(R.drawable.gradient2, null)
                3 -> title.background = context.resources.getDrawable(R.drawable.gradient5, null)
                4 -> title.background = context.resources.getDrawable(R.drawable.gradient3, null)
                5 -> title.background = context.resources.getDrawable(R.drawable.gradient6, null)
            }
        }
    }

    companion object {
        const val TAG = "SuggestionsAdapter"

        const val ADAPTER_TYPE_SHOW_PLAYLISTS = 0
        const val ADAPTER_TYPE_SHOW_VIDEOS = 1
    }
}
