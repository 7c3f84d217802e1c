/*
 * Shows a list of Ebook items as cards in a RecyclerView grid, sized so that two rows of cards
 * fill the screen height. onCreateViewHolder inflates a card and sets its size and margins from
 * the display height. onBindViewHolder loads the thumbnail with Glide, sets the title and a
 * rotating gradient behind it, and wires a click that opens EBookReadingActivity for that ebook.
 * The constructor keeps the given list by reference, and getItemCount reads its current size.
 */
package com.selvavo.pikaread;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvavo.pikaread.api.data.Ebook;

import java.util.ArrayList;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    private final ArrayList<Ebook> mAllPdf;

    private final Context mContext;

    public RecyclerViewAdapter(ArrayList<Ebook> mAllPdf, Context mContext) {
        this.mAllPdf = mAllPdf;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_view, parent, false);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // If the WindowManager is null, availableHeight stays 0, so the card height below works
        // out to -3 * marginSize.
        int availableHeight = 0;
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(displaymetrics);
            availableHeight = displaymetrics.heightPixels;
        }

        int marginSize = mContext.getResources().getDimensionPixelSize(R.dimen.ebook_item_margin);
        // Example: heightPixels 1920 and marginSize 16 give a card height of 960 - 48 = 912 and a
        // width of (int)(1.4 * 912) = 1276.
        int expectedCardHeight = (availableHeight / 2) - 3 * marginSize;
        view.getLayoutParams().height = expectedCardHeight;
        float aspectRatio = 1.4f;
        view.getLayoutParams().width = (int) (aspectRatio * (float) expectedCardHeight);

        // Continuing the example, (1920 - 2 * 912) / 3 = 32 becomes the top margin, so two cards
        // and three gaps add up to the display height.
        int expectedMarginSize = (availableHeight - 2 * expectedCardHeight)/3;
        ((GridLayoutManager.LayoutParams) view.getLayoutParams()).setMargins(marginSize, expectedMarginSize, marginSize, 0);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final Ebook ebook = mAllPdf.get(position);

        Glide.with(mContext)
                .load(ebook.getThumbnail())
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.thumbnail_placeholder))
                .into(holder.pdfThumbnail);

        holder.readTitle.setText(ebook.getName());
        // position % 6 cycles through six gradients, so position 6 gets gradient1 again. The
        // default branch is reached only for negative positions.
        switch (position%6) {
            case 0:
                holder.readTitle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gradient1));
                break;
            case 1:
                holder.readTitle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gradient2));
                break;
            case 2:
                holder.readTitle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gradient3));
                break;
            case 3:
                holder.readTitle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gradient4));
                break;
            case 4:
                holder.readTitle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gradient5));
                break;
            case 5:
                holder.readTitle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gradient6));
                break;
            default:
                holder.readTitle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gradient1));
        }

        // The lambda captures the ebook from this bind. FLAG_ACTIVITY_NEW_TASK lets startActivity
        // work when mContext is not an Activity.
        holder.mConstraintLayout.setOnClickListener(view -> {
            Intent intent = EBookReadingActivity.createIntent(mContext, ebook);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mAllPdf.size();
    }

    /**
     * Looks up the three views once per inflated card. The mConstraintLayout field holds the
     * CardView with id containerLayout, which is the view that receives clicks.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView pdfThumbnail;
        public CardView mConstraintLayout;
        public TextView readTitle;

        public ViewHolder(View itemView) {
            super(itemView);

            pdfThumbnail = itemView.findViewById(R.id.pdfThumbnail);

            mConstraintLayout = itemView.findViewById(R.id.containerLayout);

            readTitle = itemView.findViewById(R.id.readTitle);
        }
    }
}
