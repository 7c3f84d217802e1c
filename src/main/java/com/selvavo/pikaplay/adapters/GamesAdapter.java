package com.selvavo.pikaplay.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvavo.pikaplay.R;
import com.selvavo.pikaplay.activity.GamesMainActivity;
import com.selvavo.pikaplay.activity.NetworkErrorActivity;
import com.selvavo.pikaplay.data.Response;
import com.selvavo.pikaplay.viewholder.ResponseEvent;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class GamesAdapter extends RecyclerView.Adapter<GamesAdapter.ViewHolder> {

    private static final String TAG = GamesAdapter.class.getSimpleName();

    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private String currentTab;
    private AssetManager assetManager;
    private Context mContext;
    private ArrayList<Response> listOfGames;

    /**
     * The context must be an Activity, because a play tap casts it to one. currentTab must not be
     * null, since it is compared with equals.
     */
    public GamesAdapter(Context context, ArrayList<Response> listOfGames, String currentTab) {
        this.mContext = context;
        this.assetManager = context.getAssets();
        this.listOfGames = listOfGames;
        this.currentTab = currentTab;

        if (currentTab.equals("FAVORITE")) {
            int size = listOfGames.size();
        }

        Log.d("CURRENTT TAB : ", currentTab);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView gameThumbnail, addToFavoriteBtn;
        public TextView gameName;
        public LinearLayout gameNameLinearLayout;
        public CardView playGameCardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            gameThumbnail = (ImageView) itemView.findViewById(R.id.gameThumbnailImage);
            gameName = (TextView) itemView.findViewById(R.id.gameNameText);
            gameNameLinearLayout = (LinearLayout) itemView.findViewById(R.id.gameNameLinearLayout);
            addToFavoriteBtn = (ImageView) itemView.findViewById(R.id.addToFavoriteBtn);
            playGameCardView = (CardView) itemView.findViewById(R.id.playGameCardView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.games_list_item, parent, false);


        // Sizes each card from the display so that two rows fit in 70% of the screen height.
        // Example: heightPixels 2000 gives recyclerHeight 1400, cardHeight 700 - 48 = 652 and
        // cardWidth (int) 912.8 = 912.
        final DisplayMetrics m = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int cardHeight = 0;
        int cardWidth = 0;
        int recyclerHeight = 0;
        if(windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(m);
            recyclerHeight = (int) (m.heightPixels * 0.7f);
        }
        cardHeight = (recyclerHeight / 2) - 48;
        cardWidth = (int) (cardHeight * 1.4f);
        view.getLayoutParams().height = cardHeight;
        view.getLayoutParams().width = cardWidth;

        // The cast needs the RecyclerView to use a GridLayoutManager, whose params come from
        // inflating with the parent.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // Splits the height left after two cards into six parts. With the numbers above, (1400 -
        // 1304) / 6 = 16 px top and bottom; the 16 side margins are pixels too.
        int spacing20 = (recyclerHeight - (cardHeight * 2)) / 6;
        layoutParams.setMargins(16, spacing20, 16, spacing20);

        Log.d("CARDX", "cardHeight : " + cardHeight + " cardWidth : " + cardWidth + " recyclerHeight : " + recyclerHeight);
        // Created afresh for each new holder and stored in the shared field, which binding and the
        // click listeners read. Creation always precedes binding, so it is set before first use.
        sqLiteDatabaseHandler = new SQLiteDatabaseHandler(mContext);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Folds the huge ALL positions back into the list: with 7 games, position 15 binds game 1.
        // The gradient below uses this folded index.
        if (currentTab.equals("ALL")) position = position % listOfGames.size();

        Response gameObject = listOfGames.get(position);
        final RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_launcher_background);
        options.error(R.drawable.gradient1);
        if (gameObject.getGameUrl().contains("file:///")) {
            Log.d("STATUS", "OFFLINE");
            try (InputStream img = mContext.getAssets().open(gameObject.getThumbnail())) {
                Drawable d = Drawable.createFromStream(img, null);
                holder.gameThumbnail.setImageDrawable(d);
            } catch (IOException e) {

            }

        } else {
            Log.d("STATUS", "ONLINE" + gameObject.getThumbnail());
            // Remote thumbnails show the placeholder while loading and gradient1 if loading fails.
            Glide.with(mContext)
                    .setDefaultRequestOptions(options)
                    .load(gameObject.getThumbnail())
                    .into(holder.gameThumbnail);
        }

        holder.gameName.setText(capitalize(gameObject.getName()));
        // Cycles six gradients by game index, so games 0 and 6 share gradient1.
        switch (position % 6) {
            case 0: {
                holder.gameNameLinearLayout.setBackground(mContext.getDrawable(R.drawable.gradient1));
                break;
            }
            case 1: {
                holder.gameNameLinearLayout.setBackground(mContext.getDrawable(R.drawable.gradient2));
                break;
            }
            case 2: {
                holder.gameNameLinearLayout.setBackground(mContext.getDrawable(R.drawable.gradient3));
                break;
            }
            case 3: {
                holder.gameNameLinearLayout.setBackground(mContext.getDrawable(R.drawable.gradient4));
                break;
            }
            case 4: {
                holder.gameNameLinearLayout.setBackground(mContext.getDrawable(R.drawable.gradient5));
                break;
            }
            case 5: {
                holder.gameNameLinearLayout.setBackground(mContext.getDrawable(R.drawable.gradient6));
                break;
            }
        }

        // The star reflects the stored state each time the row is bound.
        if (sqLiteDatabaseHandler.isFavorite(gameObject)) {
            holder.addToFavoriteBtn.setBackground(mContext.getDrawable(R.drawable.ic_star));
        } else {
            holder.addToFavoriteBtn.setBackground(mContext.getDrawable(R.drawable.ic_star_border));
        }


        holder.addToFavoriteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the database at click time, so the toggle follows the stored state even if
                // it changed since binding.
                if (sqLiteDatabaseHandler.isFavorite(gameObject)) {
                    sqLiteDatabaseHandler.removeFromFavorite(gameObject);
                    holder.addToFavoriteBtn.setBackground(mContext.getDrawable(R.drawable.ic_star_border));
                    if (currentTab.equals("FAVORITE")) {
                        // Only on the FAVORITE tab is the unstarred game dropped from the list;
                        // remove matches with equals, and the full refresh redraws the remaining
                        // rows.
                        listOfGames.remove(gameObject);
                        GamesAdapter.this.notifyDataSetChanged();
                    }
                } else {
                    sqLiteDatabaseHandler.addToFavorite(gameObject);
                    holder.addToFavoriteBtn.setBackground(mContext.getDrawable(R.drawable.ic_star));
                }
            }
        });

        holder.playGameCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*
                Passing the Game Class using the EventBus
                No need to remove the event. It will be kept till overwritten
                 */
                Log.d(TAG, "Starting the Game");
                EventBus.getDefault().postSticky(new ResponseEvent(gameObject));
                /*
                Adding the game to the recently played list
                 */
                sqLiteDatabaseHandler.addToRecent(gameObject);
                /*
                A small delay of half a second
                 */
                int gameThreshold = 500;
                // Handler() binds to the current thread's Looper, the main thread here, so the
                // player is started on it after 500 ms.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        /*
                        Starting main Game activity
                        Passing the same context Object
                        */
                        AdBlocksWebViewActivity.startWebView((Activity) mContext, gameObject.getGameUrl(), gameObject.getOrientation());

                        // The web player is started in every case; when offline,
                        // NetworkErrorActivity is started after it, so it opens on top.
                        if (!GamesMainActivity.isConnected) {
                            Intent intent = new Intent(mContext, NetworkErrorActivity.class);
                            mContext.startActivity(intent);
                        }

                    }
                }, gameThreshold);


            }
        });
    }

    /**
     * Positions up to Integer.MAX_VALUE - 1 are requested, and onBindViewHolder folds each back
     * with the modulo.
     */
    @Override
    public int getItemCount() {
        // The "ALL" tab repeats the list endlessly, which needs at least one game
        if (currentTab.equals("ALL") && !listOfGames.isEmpty())
            return Integer.MAX_VALUE;
        else
            return listOfGames.size();


    }

    /**
     * Each run of ASCII letters gets an upper-case first letter and a lower-case rest, so "tic-tac
     * TOE" becomes "Tic-Tac Toe"; digits, spaces and punctuation stay put.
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

}
