/*
 * Lists the available withdrawal options. Each element of the supplied list is cast to
 * PIC_WithdrawList and bound into a pic_withdraw_types row showing its label, minimum points and
 * amount. The symbol address decides the icon: an address ending in ".json" becomes a looping
 * Lottie animation, and any other address is loaded by Glide as a bitmap. In both cases the
 * progress bar is hidden once the icon is settled. A tap on a row reports its layout position to
 * the ClickListener.
 */
package com.app.picbucks.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.app.picbucks.Activity.PIC_WithdrawTypeList;
import com.app.picbucks.Models.PIC_WithdrawList;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_Common;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valmenex.CommonHelpers;

import java.util.ArrayList;
import java.util.List;

public class WithdrawTypeList_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List items;
    public final Context context;
    public final ClickListener listener;

    public interface ClickListener {void onItemClick(int position);}

    /**
     * The host must be a PIC_WithdrawTypeList, but it is kept only as a Context for Glide. The
     * list is held by reference, not copied.
     */
    public WithdrawTypeList_Adapter(ArrayList arrayList, PIC_WithdrawTypeList activity, ClickListener clickListener) {
        this.items = arrayList;
        this.context = activity;
        this.listener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one layout, so viewType is not consulted.
        return new   SavedHolder(CommonHelpers.inflateView(parent, R.layout.pic_withdraw_types, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            PIC_WithdrawList pic_withdraw;
            // getItemViewType is not overridden here, so RecyclerView's default of 0 applies and
            // this branch runs for every row.
            int itemViewType = getItemViewType(position);
            if (itemViewType == 0) {
                SavedHolder savedHolder = (SavedHolder) holder;
                pic_withdraw = (PIC_WithdrawList) this.items.get(position);
                // With a missing symbol, neither icon view is touched and the progress bar keeps
                // its current visibility.
                if (!PIC_Common.isStringNullOrEmpty(pic_withdraw.getSymbol())) {
                    if (!pic_withdraw.getSymbol().endsWith(".json")) {
                        savedHolder.iconView.setVisibility(View.VISIBLE);
                        savedHolder.lottieIcon.setVisibility(View.GONE);
                        // The bitmap is requested at iconView's width and height as they are at
                        // bind time. The listener returns false, so Glide still delivers the
                        // bitmap, or its failure handling, into iconView.
                        Glide.with(context).asBitmap().load(pic_withdraw.
                                getSymbol()).override(savedHolder.iconView.getWidth(), savedHolder.iconView.getHeight()).listener(new RequestListener<Bitmap>() {
                            @Override
                            public final boolean onResourceReady(Bitmap resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                savedHolder.progressBar.setVisibility(View.GONE);
                                return false;
                            }
                            @Override
                            public final boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                                savedHolder.progressBar.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(savedHolder.iconView);
                    } else {
                        savedHolder.iconView.setVisibility(View.GONE);
                        savedHolder.lottieIcon.setVisibility(View.VISIBLE);
                        // The animation loops forever, and the spinner is hidden at once because
                        // no asynchronous load is tracked on this path.
                        PIC_Common.setLottieAnimation(savedHolder.lottieIcon, pic_withdraw.getSymbol());
                        savedHolder.lottieIcon.setRepeatCount(LottieDrawable.INFINITE);
                        savedHolder.progressBar.setVisibility(View.GONE);
                    }
                }
                // The three text fields are set on every bind, replacing whatever a recycled
                // holder showed.
                savedHolder.titleText.setText(pic_withdraw.getTitleLabel());
                savedHolder.minPointText.setText(pic_withdraw.getWithMINPoint());
                savedHolder.amountText.setText(pic_withdraw.getWItAmount());
            }
        } catch (Exception e) {
            // A failed cast or any other binding error is printed, and the row is left bound only
            // up to the failing step.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SavedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView iconView;
        public final TextView titleText, minPointText, amountText;
        public final LottieAnimationView lottieIcon;
        public final ProgressBar progressBar;

        SavedHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progress_bar);
            titleText = view.findViewById(R.id.labelText);
            minPointText = view.findViewById(R.id.minPointText);
            amountText = view.findViewById(R.id.amountText);
            lottieIcon = view.findViewById(R.id.lottieIcon);
            iconView = view.findViewById(R.id.iconImage);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition gives the position as currently laid out on screen, which is the
            // row the user saw when tapping.
            listener.onItemClick(getLayoutPosition());
        }
    }
}
