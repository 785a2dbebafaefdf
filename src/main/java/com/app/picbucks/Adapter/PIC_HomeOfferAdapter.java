/*
 * Renders home-screen offer tiles from PIC_Home_Data_Item entries, each showing one picture drawn
 * by Glide or a Lottie animation. onCreateViewHolder inflates item_home_offer through
 * CommonHelpers.inflateView. onBindViewHolder picks the icon source and switches the visibility of
 * the image, the animation and the spinner. A tile tap reports its layout position to the
 * ClickListener given to the constructor.
 */
package com.app.picbucks.Adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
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

public class PIC_HomeOfferAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Elements are cast to PIC_Home_Data_Item during binding, so the list must hold only that
     * type.
     */
    public final List items;
    public final ClickListener clickListener;

    public PIC_HomeOfferAdapter(Activity activity, List items, ClickListener clickListener) {
        this.clickListener = clickListener;
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = CommonHelpers.inflateView(parent,R.layout.item_home_offer,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder mholder = (ViewHolder) holder;
        // Every bind starts with the spinner showing, so a recycled tile shows it again until a
        // branch below hides it.
        mholder.progressBar.setVisibility(View.VISIBLE);

        String icon = null;
        // jsonImage wins over pictureAsset. If both are null or empty, icon stays null and the
        // tile shows nothing.
        if(!PIC_Common.isStringNullOrEmpty(((PIC_Home_Data_Item) items.get(position)).getJsonImage())){
            icon = ((PIC_Home_Data_Item) items.get(position)).getJsonImage();
        }
        else if(!PIC_Common.isStringNullOrEmpty(((PIC_Home_Data_Item) items.get(position)).getPictureAsset())){
            icon = ((PIC_Home_Data_Item) items.get(position)).getPictureAsset();
        }
        if(icon != null) {
            // Icons ending in .json are Lottie animations, anything else is loaded as an image
            if (!icon.contains(".json")) {
                // Any string containing .json anywhere, not only at the end, goes to the Lottie
                // branch instead.
                mholder.imageView.setVisibility(View.VISIBLE);
                mholder.lottieView.setVisibility(View.GONE);

                // No size override is set, so Glide sizes the request from the ImageView's
                // measured bounds. The spinner is hidden only from onResourceReady.
                Glide.with(activity).load(icon).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mholder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(mholder.imageView);

            } else {
                mholder.imageView.setVisibility(View.GONE);
                mholder.lottieView.setVisibility(View.VISIBLE);
                // The spinner is hidden at once on this path without waiting for the animation to
                // load.
                PIC_Common.setLottieAnimation(mholder.lottieView, icon);
                // The animation loops indefinitely.
                mholder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                mholder.progressBar.setVisibility(View.GONE);

            }
        }else{
            // With no icon, every visual view collapses, so a recycled tile keeps no old image.
            mholder.imageView.setVisibility(View.GONE);
            mholder.lottieView.setVisibility(View.GONE);
            mholder.progressBar.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView imageView;
        public final LottieAnimationView lottieView;
        public final ProgressBar progressBar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            lottieView = itemView.findViewById(R.id.lottieView);
            imageView = itemView.findViewById(R.id.imageview);
            progressBar = itemView.findViewById(R.id.item_image_progress);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition reflects the last layout pass and may lag behind pending adapter
            // updates.
            clickListener.onOfferClick(getLayoutPosition());
        }
    }

    /**
     * The host implements this to learn which offer in items was tapped.
     */
    public interface ClickListener {
        void onOfferClick(int position);
    }
}
