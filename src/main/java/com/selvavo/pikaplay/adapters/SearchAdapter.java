/*
 * Lists search results as cards that show a thumbnail loaded by Glide with a center crop and a
 * title-cased game name. The adapter starts empty and is filled through addVideos. Clicks and long
 * clicks on a card pass the item's layout position to the OnItemClickListener set by the caller.
 * That listener must be set before the first click.
 */
package com.selvavo.pikaplay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvavo.pikaplay.R;
import com.selvavo.pikaplay.data.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    private static final String TAG = SuggestionsAdapter.class.getSimpleName();
    private ArrayList<Response> mGamesList;
    Context mContext;
    public OnItemClickListener onItemClickListener;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {

        public TextView gameName;
        public ImageView thumbnail;
        public CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.gameName = (TextView) itemView.findViewById(R.id.gameNameId);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.gameThumbnailId);

            this.cardView = (CardView)itemView.findViewById(R.id.startCardId);
            // The holder itself handles both click kinds on the card, forwarding them to the
            // adapter's listener.
            this.cardView.setOnClickListener(this);
            this.cardView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // The layout position is passed on, so the listener resolves the game through
            // getItemList.
            onItemClickListener.OnItemClick(getLayoutPosition());
        }

        @Override
        public boolean onLongClick(View view) {

            onItemClickListener.OnItemLongClick(getLayoutPosition());

            // Returning true consumes the long click, so no ordinary click follows it.
            return true;
        }
    }

    public SearchAdapter(Context context) {
        this.mGamesList = new ArrayList<>();
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;

    }

    public interface OnItemClickListener {
        public void OnItemClick(int position);
        public void OnItemLongClick(int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.game_list_header, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Response r = mGamesList.get(position);

        // Glide loads the thumbnail asynchronously and replaces any image left on a recycled
        // holder.
        Glide.with(mContext).load(r.getThumbnail()).apply(new RequestOptions().centerCrop()).into(holder.thumbnail);
        String input = mGamesList.get(position).getName();
        String name = capitalize(input);
        holder.gameName.setText(name);
    }


    private String capitalize(String target){

        // Same rule as the offline adapter: "pac MAN" becomes "Pac Man", and non-letters are
        // copied unchanged.
        StringBuffer sb = new StringBuffer();
        Pattern p = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(target);
        while(m.find()){
            m.appendReplacement(sb,m.group(1).toUpperCase() + m.group(2).toLowerCase());
        }
        return m.appendTail(sb).toString();
    }

    @Override
    public int getItemCount() {
        return mGamesList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every item uses the default view type, so only one layout is inflated.
        return super.getItemViewType(position);
    }

    public void addVideos(List<Response> list) {
        // New results are appended to the existing ones, so callers wanting a fresh list call
        // clearList first.
        mGamesList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearList() {
        // Empties the list without notifying, so the view updates only after a later notify, such
        // as the one in addVideos.
        mGamesList.clear();
    }

    public List<Response> getItemList() {
        // Returns the backing list itself, so changes made through it affect what the adapter
        // shows.
        return this.mGamesList;
    }
}
