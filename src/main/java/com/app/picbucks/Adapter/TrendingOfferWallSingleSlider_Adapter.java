/*
 * Binds offer-wall items into slider cards, each with a media area and a title, and uses
 * useCompactLayout to choose between two card layouts. onCreateViewHolder reads the same flag to
 * pick the layout it inflates, and onBindViewHolder reads it to pick the binding, so one adapter
 * instance always pairs a layout with its matching binding. In the compact binding, the adapter
 * itself chooses between a Lottie view, a GIF view and a plain image view from the item's symbol
 * string, and it also fills a subtitle. The other binding passes the picture asset and all media
 * views to PIC_Common.loadImageOrAnimation. Taps go back through the ClickListener as a position.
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

public class TrendingOfferWallSingleSlider_Adapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final List items;
    public final ClickListener clickListener;
    /**
     * Fixed at construction; the constructor sets it to false, which selects lay_offerwall_play
     * and the getPictureAsset binding.
     */
    public final boolean useCompactLayout;
    public TrendingOfferWallSingleSlider_Adapter(Activity activityContext, List items, ClickListener clickListener) {
        this.activity = activityContext;
        this.items = items;
        this.useCompactLayout = false;
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onItemClick(int position);
    }

    /**
     * One holder class serves both layouts, so an id that the inflated layout lacks leaves its
     * field null; the callbacks below null-check progressBar before hiding it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView subtitleText;
        public final TextView titleText;
        public final ImageView gifImageView;
        public final ImageView imageView;
        public final ProgressBar progressBar;
        public final LottieAnimationView lottieView;

        public ViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.offerwall_slider_image);
            progressBar = v.findViewById(R.id.item_progress_bar);
            lottieView = v.findViewById(R.id.offerwall_slider_lottie);
            titleText = v.findViewById(R.id.tv_main_part);
            subtitleText = v.findViewById(R.id.tv_sub_part);
            gifImageView = v.findViewById(R.id.gifImageView);
            v.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            // getLayoutPosition gives the card's place in the current layout, which can briefly
            // differ from the adapter position while updates are pending.
            clickListener.onItemClick(getLayoutPosition());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The spinner is shown again on every bind because a recycled holder may have hidden it;
        // the media paths below hide it once their content is ready.
        viewHolder.progressBar.setVisibility(View.VISIBLE);
        if (this.useCompactLayout) {
            // The symbol is tested for ".json" first, then ".gif", and anything else counts as a
            // static image, so "coin.gif.json" still goes to Lottie because the first test
            // matches.
            if (((PIC_OfferWalls_Data_Item) items.get(position)).getSymbol() != null) {
                if (((PIC_OfferWalls_Data_Item) items.get(position)).getSymbol().contains(".json")) {
                    // The other two media views are hidden explicitly, since a recycled card may
                    // still show whichever view it used before.
                    viewHolder.gifImageView.setVisibility(View.GONE);
                    viewHolder.imageView.setVisibility(View.GONE);
                    viewHolder.lottieView.setVisibility(View.VISIBLE);
                    PIC_Common.setLottieAnimation(viewHolder.lottieView, ((PIC_OfferWalls_Data_Item) items.get(position)).getSymbol());
                    viewHolder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                    // Here the spinner stays visible until the animation actually starts; only
                    // onAnimationStart does any work, and the other three callbacks are empty.
                    viewHolder.lottieView.addAnimatorListener(new Animator.AnimatorListener() {

                        @Override
                        public void onAnimationStart(Animator animation) {
                            if (viewHolder.progressBar != null) {
                                viewHolder.progressBar.setVisibility(View.GONE);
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
                } else if (((PIC_OfferWalls_Data_Item) items.get(position)).getSymbol().contains(".gif")) {
                    // GIF symbols are loaded into the separate gifImageView rather than imageView,
                    // with the other two views hidden.
                    viewHolder.gifImageView.setVisibility(View.VISIBLE);
                    viewHolder.lottieView.setVisibility(View.GONE);
                    viewHolder.imageView.setVisibility(View.GONE);
                    Glide.with(activity).load(((PIC_OfferWalls_Data_Item) items.get(position)).getSymbol())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // The spinner is hidden only after Glide delivers the
                                    // drawable, and returning false lets Glide set that drawable
                                    // on the view itself.
                                    if (viewHolder.progressBar != null) {
                                        viewHolder.progressBar.setVisibility(View.GONE);
                                    }
                                    return false;
                                }
                            }).into(viewHolder.gifImageView);
                } else {
                    viewHolder.gifImageView.setVisibility(View.GONE);
                    viewHolder.lottieView.setVisibility(View.GONE);
                    viewHolder.imageView.setVisibility(View.VISIBLE);
                    // Every symbol without ".json" or ".gif", such as "badge.png", takes this
                    // static-image path into imageView.
                    Glide.with(activity).load(((PIC_OfferWalls_Data_Item) items.get(position)).getSymbol())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (viewHolder.progressBar != null) {
                                        viewHolder.progressBar.setVisibility(View.GONE);
                                    }
                                    return false;
                                }
                            }).into(viewHolder.imageView);
                }
            }

            // The title is shown only when it is non-null and non-empty; otherwise the view is set
            // to GONE, so a recycled card keeps no old text and takes up no space.
            if (((PIC_OfferWalls_Data_Item) items.get(position)).getTitleLabel() != null && ((PIC_OfferWalls_Data_Item) items.get(position)).getTitleLabel().length() > 0) {
                viewHolder.titleText.setVisibility(View.VISIBLE);
                viewHolder.titleText.setText(((PIC_OfferWalls_Data_Item) items.get(position)).getTitleLabel());
            } else {
                viewHolder.titleText.setVisibility(View.GONE);
            }

            // The subtitle comes from getHomepointdata and follows the same non-empty rule; only
            // the compact binding fills it.
            if (((PIC_OfferWalls_Data_Item) items.get(position)).getHomepointdata() != null && ((PIC_OfferWalls_Data_Item) items.get(position)).getHomepointdata().length() > 0) {
                viewHolder.subtitleText.setVisibility(View.VISIBLE);
                viewHolder.subtitleText.setText(((PIC_OfferWalls_Data_Item) items.get(position)).getHomepointdata());
            } else {
                viewHolder.subtitleText.setVisibility(View.GONE);
            }
        } else {
            // The default binding takes its media from getPictureAsset, not getSymbol, and passes
            // all four views to PIC_Common.loadImageOrAnimation. subtitleText is never set in this branch.
            PIC_Common.loadImageOrAnimation(activity, null, ((PIC_OfferWalls_Data_Item) items.get(position)).getPictureAsset(), viewHolder.lottieView, viewHolder.imageView, viewHolder.gifImageView, viewHolder.progressBar);
            // Same title rule as in the compact binding: shown when non-empty, otherwise GONE.
            if (((PIC_OfferWalls_Data_Item) items.get(position)).getTitleLabel() != null && ((PIC_OfferWalls_Data_Item) items.get(position)).getTitleLabel().length() > 0) {
                viewHolder.titleText.setVisibility(View.VISIBLE);
                viewHolder.titleText.setText(((PIC_OfferWalls_Data_Item) items.get(position)).getTitleLabel());
            } else {
                viewHolder.titleText.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The layout must match the binding branch that the same flag selects:
        // lay_offerwall_play_fill goes with the symbol-based binding, and lay_offerwall_play goes
        // with the loadImageOrAnimation binding.
        if (this.useCompactLayout) {
            view = CommonHelpers.inflateView(parent, R.layout.lay_offerwall_play_fill, parent, false);
        } else {
            view = CommonHelpers.inflateView(parent, R.layout.lay_offerwall_play, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
