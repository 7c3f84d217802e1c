/*
 * Shows a RecyclerView of game thumbnails from a list of Response entries and reports taps and
 * long presses by row index. The adapter keeps the caller's list by reference. addVideos appends
 * to it and clearList empties it, each followed by a full notifyDataSetChanged, and getItemList
 * hands back the same live list. Each ViewHolder listens to its own row and forwards the row's
 * layout position to the one OnItemClickListener, which must be set through setOnItemClickListener
 * before rows are tapped.
 */
package com.selvavo.pikaplay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvavo.pikaplay.R;
import com.selvavo.pikaplay.data.Response;

import java.util.ArrayList;
import java.util.List;

public class SuggestionsAdapter extends RecyclerView.Adapter<SuggestionsAdapter.ViewHolder> {

    private static final String TAG = "SuggestionsAdapter";
    Context mContext;
    public OnItemClickListener onItemClickListener;
    /**
     * This empty list is replaced by the constructor argument, which is stored as given, so
     * addVideos and clearList also change the caller's list.
     */
    private ArrayList<Response> mGamesList = new ArrayList<>();

    /**
     * Both callbacks receive the row's index into the adapter's list.
     */
    public interface OnItemClickListener {
        void OnItemClick(int index);
        void OnItemLongClick(int index);
    }

    public SuggestionsAdapter(Context context, ArrayList<Response> gamesList) {
        mContext = context;
        mGamesList = gamesList;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        onItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.square_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Response r = mGamesList.get(position);

        // Glide cancels any earlier load for the same ImageView, so a recycled holder does not
        // keep the thumbnail of its previous row.
        Glide.with(mContext)
                .load(r.getThumbnail())
                .apply(new RequestOptions().centerCrop())
                .into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return mGamesList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The base class returns 0 for every position, so all rows share one layout and one holder
        // type.
        return super.getItemViewType(position);
    }

    public void addVideos(List<Response> videoList) {

        mGamesList.addAll(videoList);

        // Rebinds every row, not only the appended range.
        notifyDataSetChanged();
    }

    public void clearList() {

        // Notifies the RecyclerView so it drops the old rows at once.
        mGamesList.clear();
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public ImageView thumbnail;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            thumbnail = itemView.findViewById(R.id.gameThumbnailId);
        }

        @Override
        public void onClick(View view) {
            onItemClickListener.OnItemClick(getLayoutPosition());
        }

        @Override
        public boolean onLongClick(View view) {
            onItemClickListener.OnItemLongClick(getLayoutPosition());
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
    }

     public List<Response> getItemList(){
        return mGamesList;
     }
}
