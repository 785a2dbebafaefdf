/*
 * Binds home data items into RecyclerView rows that each show one image, GIF or Lottie animation
 * with an optional title, and reports taps back by position. onCreateViewHolder inflates one of
 * two layouts according to isAltLayout, ViewHolder looks up a shared set of views, and
 * onBindViewHolder reads the item at the position and fills those views. The constructor sets
 * isAltLayout to false, so binding uses the standard layout and hands media loading to PIC_Common.
 * The alt path loads media itself and also fills a points label. Taps go through ViewHolder to the
 * ClickListener given at construction.
 */
package com.app.picbucks.Adapter;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

/**
 * Holds a raw List, so every read casts to PIC_Home_Data_Item; an element of any other type throws
 * ClassCastException only when its row is bound.
 */
public class PIC_HomeSingleSliderAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public final List items;
    /**
     * Fixed per adapter. It decides both which layout is inflated and which branch
     * onBindViewHolder takes, so the layout and the binding code always agree.
     */
    public final boolean isAltLayout;

    public final ClickListener clickListener;


    /**
     * Receives the position of a tapped row; the caller looks the item up in its own list.
     */
    public interface ClickListener {
        void onItemClick(int position);
    }


    /**
     * Keeps the given list by reference, so later changes to it reach the adapter only through the
     * usual RecyclerView notify calls.
     */
    public PIC_HomeSingleSliderAdapter(Activity activity, List items, ClickListener clickListener) {
        this.activity = activity;
        this.items = items;
        this.isAltLayout = false;
        this.clickListener = clickListener;
    }


    /**
     * Both layouts feed the same ViewHolder, so each has to supply the view ids it looks up;
     * binding uses those views without null checks, apart from the progress bar inside load
     * callbacks.
     */
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (isAltLayout) {
            view = CommonHelpers.inflateView(parent,R.layout.item_home_single_slider_alt_layout,parent, false);
        } else {
            view = CommonHelpers.inflateView(parent,R.layout.item_home_single_slider,parent, false);
        }
        return new ViewHolder(view);
    }


    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Shown at the start of every bind because holders are recycled; the media callbacks below
        // hide it again once something is on screen.
        viewHolder.progressBar.setVisibility(View.VISIBLE);

        if(isAltLayout) {
            // A null symbol skips all media handling, but the title and points steps below still
            // run.
            if (((PIC_Home_Data_Item)items.get(position)).getSymbol() != null) {

                // The media type is chosen by substring and checked in order. "promo.json" goes to
                // Lottie, "promo.gif" goes to the GIF view, and anything else, such as
                // "promo.png", goes to the plain ImageView. Only the chosen view is left visible.
                if (((PIC_Home_Data_Item)items.get(position)).getSymbol().contains(".json")) {
                    viewHolder.gifImage.setVisibility(View.GONE);
                    viewHolder.imageView.setVisibility(View.GONE);
                    viewHolder.lottieView.setVisibility(View.VISIBLE);
                    // The repeat count set next makes the animation loop without end.
                    PIC_Common.setLottieAnimation(viewHolder.lottieView, (((PIC_Home_Data_Item)items.get(position)).getSymbol()));
                    viewHolder.lottieView.setRepeatCount(LottieDrawable.INFINITE);

                    // Hides the bar when playback begins; with an infinite repeat there is no end
                    // event to wait for.
                    viewHolder.lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(@NonNull Animator animation) {
                            if (viewHolder.progressBar != null) {
                                viewHolder.progressBar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onAnimationEnd(@NonNull Animator animation) {

                        }

                        @Override
                        public void onAnimationCancel(@NonNull Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(@NonNull Animator animation) {

                        }
                    });

                } else if (((PIC_Home_Data_Item)items.get(position)).getSymbol().contains(".gif")) {

                    viewHolder.gifImage.setVisibility(View.VISIBLE);
                    viewHolder.lottieView.setVisibility(View.GONE);
                    viewHolder.imageView.setVisibility(View.GONE);
                    // Glide loads into the GIF ImageView. Returning false from both callbacks lets
                    // Glide set the drawable, or run its own failure handling, itself.
                    Glide.with(activity)
                            .load(((PIC_Home_Data_Item)items.get(position)).getSymbol())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                    // findViewById gives null when a layout lacks the bar id,
                                    // hence the check before hiding it.
                                    if (viewHolder.progressBar != null) {
                                        viewHolder.progressBar.setVisibility(View.GONE);
                                    }
                                    return false;
                                }
                            })
                            .into(viewHolder.gifImage);
                } else {
                    viewHolder.gifImage.setVisibility(View.GONE);
                    viewHolder.lottieView.setVisibility(View.GONE);
                    viewHolder.imageView.setVisibility(View.VISIBLE);
                    // The same Glide request as the GIF case, but aimed at the plain ImageView.
                    Glide.with(activity)
                            .load(((PIC_Home_Data_Item)items.get(position)).getSymbol())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                    if (viewHolder.progressBar != null) {
                                        viewHolder.progressBar.setVisibility(View.GONE);
                                    }
                                    return false;
                                }
                            })
                            .into(viewHolder.imageView);
                }
            }

            // The title shows only for a non-null, non-empty label. For null or "" the view is set
            // to GONE, so it takes no space in the row.
            if ((((PIC_Home_Data_Item)items.get(position)).getTitleLabel() != null) && (((PIC_Home_Data_Item)items.get(position)).getTitleLabel().length() > 0)) {
                viewHolder.titleText.setVisibility(View.VISIBLE);
                viewHolder.titleText.setText((((PIC_Home_Data_Item)items.get(position)).getTitleLabel()));
            } else {
                viewHolder.titleText.setVisibility(View.GONE);
            }

            // Points follow the same non-empty rule as the title.
            if (((((PIC_Home_Data_Item)items.get(position)).getHomepointdata() != null) && (((PIC_Home_Data_Item)items.get(position)).getHomepointdata().length() > 0))) {
                viewHolder.pointsText.setVisibility(View.VISIBLE);
                viewHolder.pointsText.setText((((PIC_Home_Data_Item)items.get(position)).getHomepointdata()));
            } else {
                viewHolder.pointsText.setVisibility(View.GONE);
            }
        } else {
            // Standard layout: the item's JSON image and picture asset, all three media views and
            // the progress bar go to PIC_Common.loadImageOrAnimation, and this branch sets no
            // media visibility itself.
            PIC_Common.loadImageOrAnimation(activity,(
                            ((PIC_Home_Data_Item)items.get(position)).getJsonImage()),
                    ((PIC_Home_Data_Item)items.get(position)).getPictureAsset(),
                    viewHolder.lottieView,
                    viewHolder.imageView,
                    viewHolder.gifImage,
                    viewHolder.progressBar
            );

            // The title here comes from the task label rather than the title label, under the same
            // non-empty rule.
            if ((((PIC_Home_Data_Item)items.get(position)).getTASKLabel() != null) && (((PIC_Home_Data_Item)items.get(position)).getTASKLabel().length() > 0)) {
                viewHolder.titleText.setVisibility(View.VISIBLE);
                viewHolder.titleText.setText((((PIC_Home_Data_Item)items.get(position)).getTASKLabel()));
            } else {
                viewHolder.titleText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final int getItemCount() {
        // The row count follows the live size of the shared list.
        return items.size();
    }


    /**
     * Non-static, so onClick can reach the enclosing adapter's clickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final LottieAnimationView lottieView;
        public final ImageView imageView;
        public final ImageView gifImage;
        public final TextView titleText;
        public final TextView pointsText;
        public final ProgressBar progressBar;


        /**
         * The whole row view is registered as the click target.
         */
        public ViewHolder(View view) {
            super(view);


            imageView = view.findViewById(R.id.item_homeslider_image);
            progressBar = view.findViewById(R.id.lottie_progress_bar);
            lottieView = view.findViewById(R.id.top_banner_image_lv);
            titleText = view.findViewById(R.id.home_slider_item_title_text);
            pointsText = view.findViewById(R.id.home_slider_item_points_text);
            gifImage = view.findViewById(R.id.item_homeslider_image_gif);
            view.setOnClickListener(this);
        }

        /**
         * getLayoutPosition is the position as currently laid out, which can differ from the
         * adapter position while updates are still pending.
         */
        @Override
        public final void onClick(View v) {
            clickListener.onItemClick(getLayoutPosition());
        }
    }
}
