/*
 * Binds PIC_IconListItem entries for the coupon-code screen to rows, each with an icon and a
 * title. The icon follows the same rule as the other adapters: a symbol containing ".json" plays
 * as a Lottie animation, and any other symbol is loaded by Glide at a fixed pixel size. When
 * TASKBlink is "1", the whole row pulses. A tap passes the row's layout position to the
 * ClickListener.
 */
package com.app.picbucks.Adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.app.picbucks.Activity.PIC_CouponCode;
import com.app.picbucks.Models.PIC_IconListItem;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_Common;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valmenex.CommonHelpers;

import java.util.List;

public class PIC_GiveAwaySocial_Adapter extends RecyclerView.Adapter {

    public final Activity activity;
    public final List<PIC_IconListItem> items;
    public final ClickListener clickListener;

    /**
     * The constructor takes only a PIC_CouponCode, but stores it as a plain Activity for resources
     * and Glide.
     */
    public PIC_GiveAwaySocial_Adapter(PIC_CouponCode activity, List<PIC_IconListItem> items, ClickListener clickListener) {
        this.clickListener = clickListener;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonHelpers.inflateView(parent, R.layout.item_pic_giveaway_social, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder Holder = (ViewHolder) holder;
        // The spinner is shown on every bind. The Lottie branch hides it at once, and the image
        // branch hides it when Glide reports the image ready or the load failed.
        Holder.progressBar.setVisibility(View.VISIBLE);


        // A null or empty symbol hides both icon views and the spinner, so a recycled holder
        // shows nothing from its previous item.
        if (!PIC_Common.isStringNullOrEmpty(items.get(position).getSymbol())) {

            // The test matches ".json" anywhere in the symbol, so "gift.json" plays as Lottie and
            // "gift.png" goes to Glide.
            if (items.get(position).getSymbol().contains(".json")) {
                Holder.imageView.setVisibility(View.GONE);
                Holder.lottieView.setVisibility(View.VISIBLE);
                PIC_Common.setLottieAnimation(Holder.lottieView, items.get(position).getSymbol());
                Holder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                Holder.progressBar.setVisibility(View.GONE);
            } else {
                Holder.imageView.setVisibility(View.VISIBLE);
                Holder.lottieView.setVisibility(View.GONE);
                // The same value is used for width and height, so Glide decodes a square of
                // src_logo_dimen pixels whatever the size of imageView.
                int dimensionPixelSize = activity.getResources().getDimensionPixelSize(R.dimen.src_logo_dimen);
                Glide.with(activity).load(items.get(position).getSymbol())
                        .override(dimensionPixelSize,dimensionPixelSize)
                        .addListener(new RequestListener<Drawable>() {
                            // Both callbacks return false, so Glide still updates imageView. They
                            // only hide the spinner.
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
            Holder.imageView.setVisibility(View.GONE);
            Holder.lottieView.setVisibility(View.GONE);
            Holder.progressBar.setVisibility(View.GONE);
        }

        // The title is set with no null check. A null title clears text left from the holder's
        // previous item.
        String titleLabel = items.get(position).getTitleLabel();
        Holder.titleText.setText(titleLabel);

        // Cleared first so a recycled holder does not keep blinking for a row that should not.
        Holder.itemView.clearAnimation();
        // Only the exact string "1" blinks. Null or any other value leaves the row still, since
        // the animation was cleared above.
        if (items.get(position).getTASKBlink() != null) {
            if (items.get(position).getTASKBlink().equals("1")) {
                // The whole row blinks.
                Animation anim = new AlphaAnimation(0.3f, 1.0f);
                // Each fade lasts 500 ms, from 0.3 to 1.0 alpha and back in REVERSE, so one full
                // pulse takes 1000 ms and repeats until cleared.
                anim.setDuration(500);
                anim.setStartOffset(20);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(Animation.INFINITE);
                Holder.itemView.startAnimation(anim);
            }
        }
    }

    @Override
    public int getItemCount() {
        // size() is called directly, so the list must not be null.
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ImageView imageView;
        public final LottieAnimationView lottieView;
        public final ProgressBar progressBar;
        public final TextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);
            lottieView = itemView.findViewById(R.id.lav_icon);
            imageView = itemView.findViewById(R.id.iv_icon);
            progressBar = itemView.findViewById(R.id.progress_bar);
            titleText = itemView.findViewById(R.id.tv_title_item_pic_giveaway_social);
            // Only the whole row is clickable. There is no separate click target inside it.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position can be RecyclerView.NO_POSITION (-1) while the holder is being removed.
            clickListener.onItemClick(getLayoutPosition());
        }
    }

    /**
     * Only the index is passed back, so the caller looks up the item in its own list.
     */
    public interface ClickListener {
        void onItemClick(int position);
    }
}
