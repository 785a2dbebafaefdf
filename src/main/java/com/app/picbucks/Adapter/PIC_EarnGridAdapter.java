/*
 * Binds PIC_Home_Data_Item entries to grid cells that show only an icon, with no text. Each bind
 * picks an asset, using jsonImage first and pictureAsset second. An asset containing ".json" plays
 * through PIC_Common.setLottieAnimation, and any other asset is loaded by Glide into the image
 * view. A spinner covers the cell until the icon is set or the load fails. A tap passes the cell's
 * layout position to the ClickListener.
 */
package com.app.picbucks.Adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.app.picbucks.Models.PIC_Home_Data_Item;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_Common;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valmenex.CommonHelpers;

import java.util.List;

public class PIC_EarnGridAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public final List<PIC_Home_Data_Item> items;

    public final ClickListener clickListener;

    public PIC_EarnGridAdapter(Activity activity, List<PIC_Home_Data_Item> items, ClickListener clickListener) {
        this.clickListener = clickListener;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonHelpers.inflateView(parent, R.layout.item_pic_earn_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // size() is called directly, so the list passed to the constructor must not be null.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder Holder = (ViewHolder) holder;
        // The spinner is shown on every bind. Each branch below hides it, and the Glide branch
        // does so once the image is ready or the load has failed.
        Holder.progressBar.setVisibility(View.VISIBLE);


        // jsonImage wins whenever it is non-empty, even when it lacks ".json". For example,
        // jsonImage "a.png" with pictureAsset "b.json" loads "a.png" through Glide.
        String pictureAsset = null;
        if (!PIC_Common.isStringNullOrEmpty(items.get(position).getJsonImage()))
            pictureAsset = items.get(position).getJsonImage();
        else if (!PIC_Common.isStringNullOrEmpty(items.get(position).getPictureAsset()))
            pictureAsset = items.get(position).getPictureAsset();


        if (pictureAsset != null) {
            // ".json" anywhere in the chosen string selects Lottie.
            if (pictureAsset.contains(".json")) {
                Holder.imageView.setVisibility(View.GONE);
                Holder.lottieView.setVisibility(View.VISIBLE);
                PIC_Common.setLottieAnimation(Holder.lottieView, pictureAsset);
                Holder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                Holder.progressBar.setVisibility(View.GONE);
            } else {
                Holder.imageView.setVisibility(View.VISIBLE);
                Holder.lottieView.setVisibility(View.GONE);
                // No override is set here, unlike the other adapters, so Glide sizes the image
                // from imageView.
                Glide.with(activity).load(pictureAsset)
                        .addListener(new RequestListener<Drawable>() {
                            // Returning false lets Glide still set the result into imageView. The
                            // listener only hides the spinner.
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                Holder.progressBar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                Holder.progressBar.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(Holder.imageView);
            }

        } else {
            // When neither field is usable, the cell shows no icon and no spinner.
            Holder.imageView.setVisibility(View.GONE);
            Holder.lottieView.setVisibility(View.GONE);
            Holder.progressBar.setVisibility(View.GONE);
        }


    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ImageView imageView;
        public final LottieAnimationView lottieView;
        public final ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            lottieView = itemView.findViewById(R.id.lav_icon);
            imageView = itemView.findViewById(R.id.iv_icon);
            progressBar = itemView.findViewById(R.id.progress_bar_item_pic_earn_grid);
            // Only the whole cell is clickable.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position can be RecyclerView.NO_POSITION (-1) while the holder is being removed.
            clickListener.onItemClick(getLayoutPosition());
        }
    }

    public interface ClickListener {
        void onItemClick(int position);
    }
}
