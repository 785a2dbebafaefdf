/*
 * Shows a grid of BottomGrid items in a RecyclerView and reports taps by position. For each row
 * the picture asset URL picks one of three views: a looping Lottie animation for ".json", the GIF
 * view for ".gif" and the plain image view for any other asset, with Glide loading the last two. A
 * shared spinner covers the slot until the animation starts or the Glide load ends. Each holder
 * sends its row's taps to the listener held by the adapter.
 */
package com.app.picbucks.Adapter;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.app.picbucks.Models.BottomGrid;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_Common;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valmenex.CommonHelpers;
import com.valmenex.GridItemClickHandler;

import java.util.List;

public class HomeBottomSheet extends RecyclerView.Adapter<HomeBottomSheet.MyViewHolder> {

    public final Activity activity;
    /**
     * Raw list whose elements are cast to BottomGrid on every use, so an element of another type
     * throws ClassCastException at bind.
     */
    public final List items;
    /**
     * Called with the layout position of a tapped row.
     */
    public final ClickListener listener;

    public HomeBottomSheet(Activity activity, List items, GridItemClickHandler listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public HomeBottomSheet.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View tempView = CommonHelpers.inflateView(parent,R.layout.item_bottom_sheet,parent,false);
        return new MyViewHolder(tempView);
    }

    public void onBindViewHolder(final HomeBottomSheet.MyViewHolder holder, final int position) {
        // Shown on every bind so a recycled holder restarts its spinner. It is hidden when a
        // Lottie animation starts or a Glide load succeeds or fails; with a null asset it stays
        // visible.
        holder.progress.setVisibility(View.VISIBLE);
        // The asset is checked for null before contains, which would throw on null.
        if (((BottomGrid) items.get(position)).getPictureAsset() != null && ((BottomGrid) items.get(position)).getPictureAsset().contains(".json") ) {

            holder.gifImage.setVisibility(View.GONE);
            holder.image.setVisibility(View.GONE);
            holder.animation.setVisibility(View.VISIBLE);

            PIC_Common.setLottieAnimation(holder.animation, ((BottomGrid) items.get(position)).getPictureAsset());
            holder.animation.setRepeatCount(LottieDrawable.INFINITE);
            // The spinner goes when the animation starts, not when the file loads, so a Lottie
            // file that never plays keeps it visible. The listener of an earlier bind of this
            // recycled holder is removed first, so only one is ever attached.
            holder.animation.removeAllAnimatorListeners();
            holder.animation.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // findViewById returns null when the layout has no process_bar_bs view, so
                    // each callback guards against that.
                    if (holder.progress != null) {
                    holder.progress.setVisibility(View.GONE);
                   }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

        } else if(((BottomGrid) items.get(position)).getPictureAsset() != null && ((BottomGrid) items.get(position)).getPictureAsset().contains(".gif") )
        {
            // Only one of the three media views stays visible per bind, so a recycled holder does
            // not show the previous row's media alongside the new one.
            holder.gifImage.setVisibility(View.VISIBLE);
            holder.animation.setVisibility(View.GONE);
            holder.image.setVisibility(View.GONE);


            // Glide.with(activity) ties the request to the activity's lifecycle, so the request is
            // cleared when the activity is destroyed.
            Glide.with(activity).load(((BottomGrid) items.get(position)).
                    getPictureAsset()
            ).listener(new RequestListener<Drawable>() {
                // A successful load hides the spinner; returning false lets Glide still set the
                // drawable on the target.
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource
                        dataSource,
                                               boolean isFirstResource) {
                    if (holder.progress != null) {
                        holder.progress.setVisibility(View.GONE);
                    }

                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model,
                                            Target<Drawable> target,
                                            boolean isFirstResource) {
                    // A failed load hides the spinner and leaves error handling to Glide.
                    if (holder.progress != null) {
                        holder.progress.setVisibility(View.GONE);
                    }
                    return false;
                }

            }).into(holder.gifImage);

        }else if (((BottomGrid) items.get(position)).getPictureAsset() != null)
        {
            holder.gifImage.setVisibility(View.GONE);
            holder.animation.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);



            Glide.with(activity).load(((BottomGrid) items.get(position)).
                    getPictureAsset()
            ).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource
                        dataSource,
                                               boolean isFirstResource) {
                    if (holder.progress != null) {
                        holder.progress.setVisibility(View.GONE);
                    }

                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model,
                                            Target<Drawable> target,
                                            boolean isFirstResource) {
                    if (holder.progress != null) {
                        holder.progress.setVisibility(View.GONE);
                    }
                    return false;
                }

            }).into(holder.image);

        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Receives the position of a tapped row.
     */
    public interface ClickListener {
        void onItemClick(int pos);
    }

     /**
      * Registers itself as the click listener of the whole row in its constructor, once per holder
      * rather than on every bind.
      */
     public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ImageView image,gifImage;
        public final ProgressBar progress;
        public final LottieAnimationView animation;

        public MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.bottom_itembg);
            progress = view.findViewById(R.id.process_bar_bs);
            animation = view.findViewById(R.id.animation);
            gifImage= view.findViewById(R.id.bottom_itembgGif);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, not bind time, so it follows the row after
            // reordering. Right after a data change and before the next layout pass it can differ
            // from the adapter position.
            listener.onItemClick(getLayoutPosition());
        }
    }

}
