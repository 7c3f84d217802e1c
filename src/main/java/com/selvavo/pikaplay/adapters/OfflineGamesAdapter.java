/*
 * Shows offline games as fixed-size cards in a two-row grid, filling each card with a thumbnail
 * read from the app assets, a title-cased name and one of six rotating gradient strips. Each card
 * also offers a favorite star and a play action. Both go through the SQLiteDatabaseHandler field,
 * which is created when a holder is built and used by every later bind and click. Playing posts
 * the game as a sticky EventBus event and records it as recent. After a short delay it opens the
 * game URL in AdBlocksWebViewActivity, so the adapter must be built with an Activity context.
 */
package com.selvavo.pikaplay.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordano.adblockwebview.ui.AdBlocksWebViewActivity;
import com.selvavo.pikaplay.R;
import com.selvavo.pikaplay.activity.GamesMainActivity;
import com.selvavo.pikaplay.data.Response;
import com.selvavo.pikaplay.viewholder.ResponseEvent;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class OfflineGamesAdapter extends RecyclerView.Adapter<OfflineGamesAdapter.ViewHolder> {

    private ArrayList<Response> mOfflineGamesList;
    private Context mContext;
    private AssetManager am;
    /**
     * Replaced by a new handler on every onCreateViewHolder call and read by onBindViewHolder and
     * both click listeners. Binding can use it because RecyclerView creates a holder before it
     * binds one.
     */
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    /**
     * Checked against "FAVORITE" when a star is cleared, to decide whether the game also leaves
     * the shared offline games list.
     */
    private String currentTab;
    private static final String TAG = "OfflineGamesAdapter";


    public OfflineGamesAdapter(ArrayList<Response> mOfflineGamesList, Context mContext, String currentTab) {
        this.mOfflineGamesList = mOfflineGamesList;
        this.mContext = mContext;
        this.am = mContext.getAssets();
        this.currentTab = currentTab;
    }


    /**
     * Finds the five views of games_list_item once per holder, so binding does not search the view
     * tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView gameThumbnail;
        public TextView gameName;
        public LinearLayout gameNameLinearLayout;
        public ImageView addToFavoriteBtn;
        public CardView playGameCardView;


        public ViewHolder(View itemView) {
            super(itemView);
            this.gameThumbnail = (ImageView) itemView.findViewById(R.id.gameThumbnailImage);
            this.gameName = (TextView) itemView.findViewById(R.id.gameNameText);
            this.gameNameLinearLayout = (LinearLayout) itemView.findViewById(R.id.gameNameLinearLayout);
            this.addToFavoriteBtn = (ImageView) itemView.findViewById(R.id.addToFavoriteBtn);
            this.playGameCardView = (CardView) itemView.findViewById(R.id.playGameCardView);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        int layoutIdForListItem = R.layout.games_list_item;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(layoutIdForListItem, parent, false);


        // to calculate the height and width at is 1:1.4
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Stays 0 when no WindowManager is available, and the card size below is then derived from
        // 0.
        int height = 0;
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(displaymetrics);
            height = (int) (displaymetrics.heightPixels * 0.7f);
        }
        // Two rows share 70% of the screen height, less 48 px per card. Example: heightPixels 2000
        // gives height 1400, item_height 700 - 48 = 652 and item_width (int)(652 * 1.4) = 912.
        int item_height = (height / 2) - 48;
        int item_width = (int) (item_height * 1.4f);

        view.getLayoutParams().height = item_height;
        view.getLayoutParams().width = item_width;


        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // The height left over after two cards is split into sixths for the top and bottom
        // margins. With the numbers above, (1400 - 1304) / 6 = 16 px.
        int margin = (int) ((height - (item_height * 2)) / 6);
        params.setMargins(16, margin, 16, margin); //to add space between the items,

        Log.d("CARDX", "cardHeight : " + item_height + " cardWidth : " + item_width + " recyclerHeight : " + height);


        sqLiteDatabaseHandler = new SQLiteDatabaseHandler(mContext);

        ViewHolder viewHolder = new ViewHolder(view);


        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull OfflineGamesAdapter.ViewHolder holder, int position) {

        // The position indexes the list passed to the constructor, so that list must not shrink
        // without a notify call.
        final Response gameObject = mOfflineGamesList.get(position);

        // The thumbnail is an asset path. If it cannot be opened, the IOException is logged and
        // the thumbnail is cleared so a recycled holder does not keep its previous drawable.
        try (InputStream thumbnailStream = mContext.getAssets().open(gameObject.getThumbnail())) {
            Drawable drawable = Drawable.createFromStream(thumbnailStream, null);
            holder.gameThumbnail.setImageDrawable(drawable);

        } catch (IOException ex) {
            Log.e(TAG, "Could not load thumbnail " + gameObject.getThumbnail(), ex);
            holder.gameThumbnail.setImageDrawable(null);
        }


        holder.gameName.setText(capitalize(gameObject.getName()));

        // The strip colour depends only on the position, cycling every six items. For example,
        // position 7 gives 7 % 6 = 1 and so gradient2.
        switch (position % 6) {
            case 0:
                holder.gameNameLinearLayout.setBackground(mContext.getDrawable(R.drawable.gradient1));
                break;

            case 1:
                holder.gameNameLinearLayout.setBackground(mContext.getDrawable(R.drawable.gradient2));
                break;

            case 2:
                holder.gameNameLinearLayout.setBackground(mContext.getDrawable(R.drawable.gradient3));
                break;

            case 3:
                holder.gameNameLinearLayout.setBackground(mContext.getDrawable(R.drawable.gradient4));
                break;

            case 4:
                holder.gameNameLinearLayout.setBackground(mContext.getDrawable(R.drawable.gradient5));
                break;

            case 5:
                holder.gameNameLinearLayout.setBackground(mContext.getDrawable(R.drawable.gradient6));
                break;
        }


        // The star is set on every bind because holders are recycled and would otherwise keep the
        // previous game's star.
        if (sqLiteDatabaseHandler.isFavorite(gameObject)) {

            holder.addToFavoriteBtn.setBackground(mContext.getDrawable(R.drawable.ic_star));

        } else {

            holder.addToFavoriteBtn.setBackground(mContext.getDrawable(R.drawable.ic_star_border));

        }

        holder.addToFavoriteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Favorite state is read again from the database at click time instead of relying
                // on the state at bind time, so repeated clicks toggle correctly.
                if (sqLiteDatabaseHandler.isFavorite(gameObject)) {

                    sqLiteDatabaseHandler.removeFromFavorite(gameObject);
                    holder.addToFavoriteBtn.setBackground(mContext.getDrawable(R.drawable.ic_star_border));

                    // Only on the favorites tab is the unstarred game taken out of
                    // GamesMainActivity.offlineGames, and the whole list is then redrawn.
                    if (currentTab.equals("FAVORITE")) {
                        GamesMainActivity.offlineGames.remove(gameObject);
                        notifyDataSetChanged();
                    }

                } else {

                    sqLiteDatabaseHandler.addToFavorite(gameObject);
                    holder.addToFavoriteBtn.setBackground(mContext.getDrawable(R.drawable.ic_star));
                }

            }
        });

        holder.playGameCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "Starting the Game");

                // The event is posted sticky, so a subscriber that registers after this click
                // still receives the selected game.
                EventBus.getDefault().postSticky(new ResponseEvent(gameObject));

                sqLiteDatabaseHandler.addToRecent(gameObject);

                Handler handler = new Handler();
                // Opens the game 500 ms after the click. The cast needs mContext to be an
                // Activity, otherwise it throws ClassCastException.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        AdBlocksWebViewActivity.startWebView((Activity) mContext, gameObject.getGameUrl(), gameObject.getOrientation());

                    }
                }, 500);


            }
        });


    }


    @Override
    public int getItemCount() {
        return mOfflineGamesList.size();
    }


    /**
     * Capitalizes the first letter of each word of the string.
     */
    private String capitalize(String s) {

        // Each run of ASCII letters gets an upper-case first letter and lower-case rest, and
        // everything else is kept as is. For example, "super MARIO bros2" becomes "Super Mario
        // Bros2".
        StringBuffer sb = new StringBuffer();

        Pattern p = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(s);


        while (m.find()) {
            m.appendReplacement(sb, m.group(1).toUpperCase() + m.group(2).toLowerCase());
        }


        return m.appendTail(sb).toString();
    }
}
