/*
 * Binds offer-wall items into grid cells that each show one picture, either as a looping Lottie
 * animation or as an image loaded by Glide, with a spinner visible while it loads.
 * onCreateViewHolder inflates the grid cell layout and wraps it in a ViewHolder, which finds its
 * three views once and sends cell taps back through the ClickListener given to the constructor.
 * onBindViewHolder casts each list element to PIC_OfferWalls_Data_Item and picks the display path
 * from its picture asset string.
 */
package com.app.picbucks.Adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.app.picbucks.Models.PIC_OfferWalls_Data_Item;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_Common;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valmenex.CommonHelpers;

import java.util.List;

public class TrendingOfferWallGrid_Adapter extends RecyclerView.Adapter {
    /**
     * Raw list: onBindViewHolder casts every element to PIC_OfferWalls_Data_Item, so an element of
     * any other type throws ClassCastException when its cell is bound.
     */
    public final List items;
    public final Activity activity;
    public final ClickListener clickListener;
    /**
     * Receives only the tapped cell's position, so the receiver has to look the item up itself.
     */
    public interface ClickListener {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final LottieAnimationView lottieView;
        public final ImageView imageView;
        public final ProgressBar progressBar;

        public ViewHolder(View view) {
            super(view);
            lottieView = view.findViewById(R.id.offerwall_grid_lottie);
            imageView = view.findViewById(R.id.offerwall_grid_image);
            progressBar = view.findViewById(R.id.item_image_progress);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the cell's place in the current layout, which can briefly
            // differ from the adapter position while list updates are pending.
            clickListener.onItemClick(getLayoutPosition());
        }
    }

    public TrendingOfferWallGrid_Adapter(Activity activity, List items, ClickListener clickListener) {
        this.clickListener = clickListener;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // A recycled holder may have hidden the spinner on an earlier bind, so it is shown again
        // here, and each branch below hides it once the media is set or known to be absent.
        viewHolder.progressBar.setVisibility(View.VISIBLE);

        String image;

        // The net result is that image holds the picture asset when it is non-empty and null
        // otherwise: a null or empty asset enters this branch, where the inner check is then
        // false.
        if (PIC_Common.isStringNullOrEmpty(((PIC_OfferWalls_Data_Item) items.get(position)).getPictureAsset())) {
            if (!PIC_Common.isStringNullOrEmpty(((PIC_OfferWalls_Data_Item) items.get(position)).getPictureAsset())) {
                image = ((PIC_OfferWalls_Data_Item) items.get(position)).getPictureAsset();
            } else {
                image = null;
            }
        } else {
            image = ((PIC_OfferWalls_Data_Item) items.get(position)).getPictureAsset();
        }

        if (image != null) {
            // This is a plain substring test, so "coin.json" goes to Lottie while "coin.png" goes
            // to Glide.
            if (image.contains(".json")) {
                // Both visibilities are set on every bind because the holder may come from a cell
                // that showed the other kind of media.
                viewHolder.imageView.setVisibility(View.GONE);
                viewHolder.lottieView.setVisibility(View.VISIBLE);
                PIC_Common.setLottieAnimation(viewHolder.lottieView, image);
                viewHolder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                // The spinner is hidden right away instead of waiting for the animation to load.
                viewHolder.progressBar.setVisibility(View.GONE);
            } else {
                viewHolder.imageView.setVisibility(View.VISIBLE);
                viewHolder.lottieView.setVisibility(View.GONE);
                // Glide ties the request to the activity's lifecycle, and calling into on a
                // recycled ImageView replaces any request still pending for that view.
                Glide.with(activity).load(image).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide once the spinner is
                        // hidden.
                        viewHolder.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide place the drawable into imageView itself.
                        viewHolder.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                }).into(viewHolder.imageView);
            }
        } else {
            // With no asset, the cell shows neither media view and no spinner.
            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.lottieView.setVisibility(View.GONE);
            viewHolder.progressBar.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated layout must contain the three ids that ViewHolder looks up; otherwise a
        // field stays null and the first bind throws.
        View view = CommonHelpers.inflateView(parent, R.layout.lay_offerwall_play_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
