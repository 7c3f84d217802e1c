/*
 * Supplies the pages of a ViewPager banner carousel from a list of Response entries.
 * instantiateItem inflates one card per position and fills its image, either from the app's assets
 * or through Glide. It adds the card to the container and returns the view itself as the page key,
 * which isViewFromObject matches by identity and destroyItem removes. Tapping a page opens the
 * entry's game address and orientation in AdBlocksWebViewActivity. Because getItemPosition always
 * answers POSITION_NONE, notifyDataSetChanged rebuilds every page from the list as it then stands.
 */
package com.selvavo.pikaplay.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.lordano.adblockwebview.ui.AdBlocksWebViewActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.selvavo.pikaplay.R;
import com.selvavo.pikaplay.data.Response;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class SlideShowAdapter extends PagerAdapter {
    public static final String TAG = "SlideShowAdapter";
    /**
     * The constructor stores the caller's list itself rather than a copy, so changes made through
     * this field or by the caller show up after notifyDataSetChanged.
     */
    public List<Response> mBannersList;
    Activity mContext;
    LayoutInflater mLayoutInflater;
    /**
     * Picks the image source for every page: true opens each thumbnail as a path inside the assets
     * folder, false hands the thumbnail string to Glide.
     */
    public Boolean isLocal;

    public SlideShowAdapter(Activity context, List<Response> bannersList,Boolean isLocal) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mBannersList = bannersList;
        this.isLocal = isLocal;
    }

    @Override
    public int getCount() {
        return mBannersList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by their own root view, so an identity comparison is enough to match a
        // ViewPager child to its page.
        return view == ((CardView) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated with attachToRoot false and added to the container by hand below, because the
        // page view must be in the container before instantiateItem returns it.
        View itemView = mLayoutInflater.inflate(R.layout.pager_header, container, false);

        final ProgressBar progressBar = itemView.findViewById(R.id.progressBarId);
        final ImageView imageView = itemView.findViewById(R.id.imageViewId);


        // Only the Glide branch uses this factory. With cross-fade enabled, the previous drawable
        // fades out while the new one fades in.
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        Log.d(TAG, "instantiateItem:" + mBannersList.get(position).getThumbnail());

        // Asset branch: the image is decoded on this thread, so the progress bar can be hidden at
        // once. On an IOException only the log entry is written, and the progress bar is left as
        // inflated.
        if(isLocal){
            try {
                // get input stream
                InputStream ims = mContext.getAssets().open(mBannersList.get(position).getThumbnail());
                // load image as Drawable
                Drawable d = Drawable.createFromStream(ims, null);
                ims.close();
                // set image to ImageView
                imageView.setImageDrawable(d);
                progressBar.setVisibility(View.INVISIBLE);
                imageView.setVisibility(View.VISIBLE);
                Log.d("JORDAN","IMAGE LOADED");
            }
            catch(IOException ex) {
                Log.e(TAG, "instantiateItem: failed to load local banner", ex);
            }
        }
        else {

            // the signature changes once a day so cached banners are refreshed daily
            Glide.with(mContext).load(mBannersList.get(position).getThumbnail()).transition(
                    DrawableTransitionOptions.withCrossFade(factory)).apply(
                    new RequestOptions().centerCrop()).signature(new ObjectKey(System.currentTimeMillis() / (1000 * 60 * 60 * 24)))
                    .listener(
                            new RequestListener<Drawable>() {
                                // The cache signature above is the whole number of days since the
                                // epoch: 1000*60*60*24 is 86,400,000 ms. For example,
                                // 1,700,000,000,000 ms gives day 19,675, so the key changes at
                                // each UTC midnight.
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    Log.d(TAG, "onLoadFailed: Glide failed to load banner");
                                    // Returning false lets Glide go on with its normal failure
                                    // handling. The progress bar is not touched, so a failed
                                    // banner keeps showing it.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    progressBar.setVisibility(View.INVISIBLE);
                                    imageView.setVisibility(View.VISIBLE);
                                    Log.d(TAG, "onResourceReady: Banner loaded Successfully");
                                    // Returning false lets Glide still put the drawable into
                                    // imageView with the cross-fade, after the progress bar is
                                    // hidden above.
                                    return false;
                                }
                            }).
                    into(imageView);
        }
        (container).addView(itemView);


        // The list is read when the page is tapped, not when it is inflated, so the tap opens
        // whatever entry sits at this position at that moment.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdBlocksWebViewActivity.startWebView(mContext, mBannersList.get(position).getGameUrl(),mBannersList.get(position).getOrientation());
            }
        });

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((androidx.cardview.widget.CardView) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells ViewPager that no existing page keeps its place. After
        // notifyDataSetChanged, every page is therefore destroyed and instantiated again, which is
        // how a replaced list or a changed isLocal takes effect.
        return PagerAdapter.POSITION_NONE;
    }

}
