/*
 * Lists games as cards with a cross-faded Glide thumbnail and a title-cased name. A tap posts the
 * game as a sticky ResponseEvent. 300 ms later it opens AdBlocksWebViewActivity with url and
 * orientation extras when GamesMainActivity.isConnected is true, otherwise NetworkErrorActivity as
 * a fresh task. The adapter works on the caller's ArrayList itself: addGames and clearList change
 * it and notify RecyclerView, and getItemList hands back that same list.
 */
package com.selvavo.pikaplay.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lordano.adblockwebview.ui.AdBlocksWebViewActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.selvavo.pikaplay.R;
import com.selvavo.pikaplay.activity.GamesMainActivity;
import com.selvavo.pikaplay.activity.NetworkErrorActivity;
import com.selvavo.pikaplay.data.Response;
import com.selvavo.pikaplay.viewholder.ResponseEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class AllGamesAdapter extends RecyclerView.Adapter<AllGamesAdapter.ViewHolder> {
    private static final String TAG = AllGamesAdapter.class.getSimpleName();
    private ArrayList<Response> mGamesList = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {

        void OnItemClick(int position);

        void OnItemLongClick(int position);

    }

    /**
     * Keeps a reference, not a copy, so the caller and this adapter see the same mutations.
     */
    public AllGamesAdapter(Context context, ArrayList<Response> mGamesList) {
        this.mContext = context;
        this.mGamesList = mGamesList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public AllGamesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card to the parent itself.
        View card = LayoutInflater.from(mContext).inflate(R.layout.game_list_header,parent,false);
        return new ViewHolder(card);
    }

    @Override
    public void onBindViewHolder(@NonNull AllGamesAdapter.ViewHolder holder, final int position) {
        Response listObject = mGamesList.get(position);
        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true)
                        .build();
        // centerCrop fills the thumbnail view, cropping whatever overflows its aspect ratio.
        Glide.with(mContext)
                .load(listObject.getThumbnail())
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .apply(new RequestOptions().centerCrop())
                .into(holder.thumbnail);
        String refinedName = capitalize(mGamesList.get(position).getName());
        holder.gameName.setText(refinedName);
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Passing the Game Class using the EventBus
                Log.d(TAG, "OnItemClick: Saving Event Started");
                // Sticky, so EventBus keeps this latest ResponseEvent, and a subscriber
                // registering after the post still receives it.
                EventBus.getDefault().postSticky(new ResponseEvent(mGamesList.get(position)));
                //starting gameplay with Delay of 0.3s
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The static flag is read when the 300 ms delay ends, not at tap time.
                        if (GamesMainActivity.isConnected) {
                            Intent gamePlayer = new Intent(mContext, AdBlocksWebViewActivity.class);
                            gamePlayer.putExtra("url", mGamesList.get(position).getGameUrl());
                            gamePlayer.putExtra("orientation", mGamesList.get(position).getOrientation());
                            mContext.startActivity(gamePlayer);
                        } else {
                            Intent gameErrorPlayer = new Intent(mContext, NetworkErrorActivity.class);
                            // NEW_TASK with CLEAR_TASK removes the current task's activities,
                            // leaving the error screen alone in a new task; NEW_TASK also lets a
                            // non-Activity context start it.
                            gameErrorPlayer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(gameErrorPlayer);
                        }

                    }
                }, 300);

            }
        });
    }

    /**
     * Title-cases each run of ASCII letters and leaves other characters untouched; for example,
     * "super MARIO-bros2" becomes "Super Mario-Bros2". The replacements contain only letters, so
     * appendReplacement finds no $ or backslash to interpret. A null name throws from
     * pattern.matcher.
     */
    private String capitalize(final String line) {
        StringBuffer stringBuffer = new StringBuffer();

        // Pattern for converting strings to title case
        Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(line);
        while (matcher.find()) {
            matcher.appendReplacement(stringBuffer, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        }
        return matcher.appendTail(stringBuffer).toString();
    }

    @Override
    public int getItemCount() {
        return mGamesList.size();
    }
    /**
     * Returns the default type, so every row shares one layout and one ViewHolder kind.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView gameName;
        public ImageView thumbnail;
        public CardView cardView;

        public ViewHolder(View view) {
            super(view);
            gameName = (TextView) view.findViewById(R.id.gameNameId);
            thumbnail = (ImageView) view.findViewById(R.id.gameThumbnailId);
            cardView = (CardView) view.findViewById(R.id.startCardId);
        }
    }
    /**
     * Notifies only the new range: with 10 games and 5 added, items 10 to 14 are reported as
     * inserted.
     */
    public void addGames(List<Response> response) {
        int temp = mGamesList.size();
        mGamesList.addAll(response);
        notifyItemRangeInserted(temp, response.size());
    }
    /**
     * The whole set is invalidated, because no removed range is reported.
     */
    public void clearList() {
        mGamesList.clear();
        notifyDataSetChanged();
    }

    public List<Response> getItemList() {
        return this.mGamesList;
    }
}
