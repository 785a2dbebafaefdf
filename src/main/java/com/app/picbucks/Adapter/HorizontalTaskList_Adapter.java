/*
 * Binds a list of PIC_TaskOffer objects to horizontal cards, each with an icon, a title, an
 * optional label and a points block. The icon comes from the offer's symbol. A symbol containing
 * ".json" is handed to PIC_Common.setLottieAnimation, and any other symbol is loaded by Glide into
 * the image view at a fixed pixel size. Title and label colors come from strings in the offer,
 * with white or the primary color used when they are absent, and the label pulses when TASKBlink
 * is "1". A tap on the card or its points frame passes the layout position to the ClickListener.
 * All binding for a row runs inside one try block.
 */
package com.app.picbucks.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.app.picbucks.Activity.PIC_OfferList;
import com.app.picbucks.Models.PIC_TaskOffer;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_Common;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valmenex.CommonHelpers;

import java.util.ArrayList;

public class HorizontalTaskList_Adapter extends RecyclerView.Adapter {
    /**
     * The list is stored by reference, not copied. Changes the owner makes to it show up after the
     * adapter is notified.
     */
    public final ArrayList<PIC_TaskOffer> tasks;
    public final Context context;
    public final ClickListener clickListener;

    /**
     * The activity is kept as the Context used for dimensions, colors and Glide requests.
     */
    public HorizontalTaskList_Adapter(PIC_OfferList offerListActivity, ArrayList<PIC_TaskOffer> tasks, ClickListener clickListener) {
        this.tasks = tasks;
        context = offerListActivity;
        this.clickListener = clickListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonHelpers.inflateView(parent, R.layout.item_horizontal_task_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final HorizontalTaskList_Adapter.ViewHolder Holder = (HorizontalTaskList_Adapter.ViewHolder) holder;
        // If any step throws, for example Color.parseColor given a malformed string, the catch
        // below logs it and the steps after it are skipped for this row. The row's views may then
        // keep values from the item the holder showed before.
        try {
            if (tasks.get(position).getSymbol() != null) {
                // The test matches ".json" anywhere in the string, so "anim.json?v=2" takes the
                // Lottie branch and "logo.png" takes the Glide branch.
                if (!tasks.get(position).getSymbol().contains(".json")) {
                    Holder.iconImage.setVisibility(View.VISIBLE);
                    Holder.lottieView.setVisibility(View.GONE);
                    // Passing the same value to override for width and height makes Glide decode
                    // to that size rather than to the measured size of iconImage.
                    int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.src_logo_dimen);
                    Glide.with(context).load(tasks.get(position).getSymbol())
                            .override(dimensionPixelSize,dimensionPixelSize)
                            .addListener(new RequestListener<Drawable>() {
                                // Both callbacks return false, so Glide still puts the result or
                                // its error handling into iconImage. The listener only hides the
                                // spinner.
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
                            .into(Holder.iconImage);
                } else {
                    Holder.iconImage.setVisibility(View.GONE);
                    Holder.lottieView.setVisibility(View.VISIBLE);
                    PIC_Common.setLottieAnimation(Holder.lottieView, tasks.get(position).getSymbol());
                    Holder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                    Holder.progressBar.setVisibility(View.GONE);
                }
            } else {
                // With no symbol, both icon views and the spinner are hidden.
                Holder.iconImage.setVisibility(View.GONE);
                Holder.lottieView.setVisibility(View.GONE);
                Holder.progressBar.setVisibility(View.GONE);
            }

            if (tasks.get(position).getTitleLabel() != null) {
                Holder.titleText.setText(tasks.get(position).getTitleLabel());
                Holder.titleText.setSelected(true);
            } else {
                // Setting the text to null clears a title left over from the holder's previous
                // item.
                Holder.titleText.setText(null);
            }

            // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB". An empty string
            // passes this null check but makes parseColor throw.
            if (tasks.get(position).getTitleTextColor() != null) {
                Holder.titleText.setTextColor(Color.parseColor(tasks.get(position).getTitleTextColor()));
            } else {
                Holder.titleText.setTextColor(context.getColor(R.color.white));
            }

            // The title is selected on every bind, including when it is null. For a TextView with
            // marquee ellipsizing, being selected is what lets it scroll.
            Holder.titleText.setSelected(true);
            if (!PIC_Common.isStringNullOrEmpty(tasks.get(position).getTASKLabel())) {
                Holder.taskLabel.setText(tasks.get(position).getTASKLabel());
                Holder.taskLabel.setVisibility(View.VISIBLE);
                Holder.taskLabel.setSelected(true);
            } else {
                Holder.taskLabel.setVisibility(View.GONE);
            }

            if (tasks.get(position).getLabelTextColor() != null) {
                Holder.taskLabel.setTextColor(Color.parseColor(tasks.get(position).getLabelTextColor()));
            } else {
                Holder.taskLabel.setTextColor(context.getColor(R.color.white));
            }

            // Unlike the two color checks above, this one also sends an empty string to the
            // fallback. The tint goes on the label's background drawable, not on its text.
            if (tasks.get(position).getLabelBgColor() != null && tasks.get(position).getLabelBgColor().length() > 0) {
                Holder.taskLabel.getBackground().setTint(Color.parseColor(tasks.get(position).getLabelBgColor()));
            } else {
                Holder.taskLabel.getBackground().setTint(context.getColor(R.color.primary_color));
            }

            // Only the exact string "1" starts the pulse, so "true" or " 1" do not. Alpha goes
            // from 0.3 to 1.0 over 500 ms and then back in REVERSE, so one full pulse takes 1000
            // ms and repeats without end.
            if (tasks.get(position).getTASKBlink() != null && tasks.get(position).getTASKBlink().equals("1")) {
                Animation anim = new AlphaAnimation(0.3f, 1.0f);
                anim.setDuration(500);
                anim.setStartOffset(20);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(Animation.INFINITE);
                Holder.taskLabel.startAnimation(anim);
            } else {
                // Clearing the animation stops a pulse that a recycled holder would otherwise
                // carry over from a blinking row.
                Holder.taskLabel.clearAnimation();
            }
            // matches needs the whole string to be "0", so "00" or "0.0" still shows the info
            // block; a null value hides it as "0" does. INVISIBLE keeps its space, so the card
            // keeps the same layout size.
            if (tasks.get(position).getHomepointdata() == null || tasks.get(position).getHomepointdata().matches("0")) {
                Holder.infoLayout.setVisibility(View.INVISIBLE);
            } else {
                Holder.infoLayout.setVisibility(View.VISIBLE);
                if (tasks.get(position).getHomepointdata() != null) {
                    Holder.homePointText.setText(tasks.get(position).getHomepointdata());
                    Holder.homePointText.setSelected(true);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        if (tasks == null) {
            return 0;
        }
        return tasks.size();
    }

    /**
     * The view lookups run once per holder, and each bind reuses these references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView titleText;
        public final ImageView iconImage;
        public final LottieAnimationView lottieView;
        public final ProgressBar progressBar;
        public final TextView homePointText;
        public final LinearLayout infoLayout;
        public final TextView taskLabel;

        public ViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_title_item_horizontal_task);
            iconImage = view.findViewById(R.id.iv_icon);
            lottieView = view.findViewById(R.id.lav_icon);
            taskLabel = view.findViewById(R.id.tv_task_label_item_horizontal_task);
            homePointText = view.findViewById(R.id.tv_home_point_item_horizontal_task);
            progressBar = view.findViewById(R.id.progress_bar);
            infoLayout = view.findViewById(R.id.ll_info);
            // The points frame and the whole card share one handler, so a tap on either reports
            // the same position.
            FrameLayout homePointFrame = view.findViewById(R.id.fl_home_point);
            homePointFrame.setOnClickListener(this);
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition is the position as currently laid out. It can be
            // RecyclerView.NO_POSITION (-1) if the holder has just been removed.
            clickListener.onItemClick(getLayoutPosition());
        }
    }


    /**
     * Only the index is passed, so the receiver looks up the offer in its own copy of the list.
     */
    public interface ClickListener {
        void onItemClick(int position);
    }

}
