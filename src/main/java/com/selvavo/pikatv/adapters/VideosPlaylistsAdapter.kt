/*
 * Shows either playlists or video cards in a RecyclerView laid out by a GridLayoutManager, with
 * adapterType choosing which. The caller fills the public playlists or videos list. getItemCount
 * reports the size of the list that matches adapterType, and each bind reads that same list at the
 * given position. onCreateViewHolder sizes every card so two rows fit the given recycler height,
 * and each title gets a gradient picked by position. A click goes to the optional listener with
 * either the playlist, or the whole video list and the tapped index.
 */
package com.selvavo.pikatv.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.selvavo.pikatv.R
import com.selvavo.pikatv.data.content.Playlist
import com.selvavo.pikatv.data.content.Video
import com.selvavo.pikatv.fragments.MainFragment
import com.selvavo.pikatv.utils.Utils

/**
 * recyclerHeight is in pixels and drives every card's size. adapterType should be one of the two
 * companion constants; any other value shows no items.
 */
class VideosPlaylistsAdapter(
    private val context: Context?,
    var adapterType: Int,
    private val recyclerHeight: Int,
    private val clickListener: MainFragment.PlaylistOrVideoClickListener?
) : RecyclerView.Adapter<VideosPlaylistsAdapter.ViewHolder>() {

    var playlists = arrayListOf<Playlist>()
    var videos = arrayListOf<Video>()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val title: TextView = itemView.findViewById(R.id.tvTitle)
        private val thumbnail: ImageView = itemView.findViewById(R.id.ivThumbnail)


        fun bindView(position: Int) {

            // The size check means a stale position leaves the title and thumbnail as they were,
            // but the gradient below is still applied.
            if (adapterType == ADAPTER_TYPE_SHOW_PLAYLISTS && playlists.size > position) {

                title.text = playlists[position].title

                itemView.setOnClickListener {

                    // A playlist click sends an empty video list and index -1, since only the
                    // playlist is needed.
                    clickListener?.onPlaylistOrVideoClick(playlists[position], arrayListOf(), -1)
                }

                // Any exception while loading the thumbnail is only printed, so binding goes on
                // and the title stays set.
                try {

                    val videoId = playlists[position].firstVideoId

                    if (videoId != null && context != null) {

                        Glide
                            .with(context)
                            .load(Utils.getUrlForFirstVideoId(videoId))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(thumbnail)
                    }

                } catch (e : Exception) {
                    e.printStackTrace()
                }

            } else if (adapterType == ADAPTER_TYPE_SHOW_VIDEOS && videos.size > position) {

                title.text = videos[position].title

                itemView.setOnClickListener {
                    // Placeholder playlist; the videos themselves are passed along
                    clickListener?.onPlaylistOrVideoClick(Playlist(-1), videos, position)
                }

                val videoId = videos[position].key
                if (videoId != null && context != null) {

                    Glide
                        .with(context)
                        .load(Utils.getUrlForFirstVideoId(videoId))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(thumbnail)
                }

            }

            // The six gradients cycle in the order 1, 4, 2, 5, 3, 6. For example, position 7 gives
            // 7 % 6 = 1, so it gets gradient4.
            when(position % 6) {
                0 -> {
                    title.background = context?.resources?.getDrawable(R.drawable.gradient1, null)
                }

                1 -> {
                    title.background = context?.resources?.getDrawable(R.drawable.gradient4, null)
                }

                2 -> {
                    title.background = context?.resources?.getDrawable(R.drawable.gradient2, null)
                }

                3 -> {
                    title.background = context?.resources?.getDrawable(R.drawable.gradient5, null)
                }

                4 -> {
                    title.background = context?.resources?.getDrawable(R.drawable.gradient3, null)
                }

                5 -> {
                    title.background = context?.resources?.getDrawable(R.drawable.gradient6, null)
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.video_card_item, parent, false)

        // The fallback of 16 pixels is used only when context is null.
        val spaceSize = context?.resources?.getDimensionPixelSize(R.dimen.video_card_item_margin) ?: 16

        // Two rows of cards share the recycler height
        val cardViewHeight = (recyclerHeight / 2) - (spaceSize * 3)
        itemView.layoutParams.height = cardViewHeight
        itemView.layoutParams.width = (cardViewHeight * 1.4F).toInt()

        // This cast needs the RecyclerView to use a GridLayoutManager, or it throws.
        val layoutParams = itemView.layoutParams as GridLayoutManager.LayoutParams
        // The space left after two cards is split into six parts. With the numbers above, (600 -
        // 504) / 6 = 16 above and below each card.
        val verticalMargin = (recyclerHeight - (cardViewHeight * 2))/6
        layoutParams.setMargins(spaceSize, verticalMargin, spaceSize, verticalMargin)

        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {

        when(adapterType) {
            ADAPTER_TYPE_SHOW_PLAYLISTS -> {
                return playlists.size
            }

            ADAPTER_TYPE_SHOW_VIDEOS -> {
                return videos.size
            }
        }

        return 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(position)
    }

    companion object {

        const val ADAPTER_TYPE_SHOW_PLAYLISTS = 0
        const val ADAPTER_TYPE_SHOW_VIDEOS = 1
    }
}
