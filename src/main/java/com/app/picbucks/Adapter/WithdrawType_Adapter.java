/*
 * Shows withdrawal type cards whose only bound content is an image or an animation. Each element
 * is cast to PIC_WithdrawTypeModels, and its GWTBackground address is shown in a pic_withdraw_type
 * row. An address ending in ".json" plays as a looping Lottie animation in lottieStatus. Any other
 * address loads through Glide as a bitmap into the background image. The progress bar is hidden
 * when the Glide load finishes or fails, or at once for Lottie. A row tap passes its layout
 * position to the ClickListener.
 */
package com.app.picbucks.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.app.picbucks.Models.PIC_WithdrawTypeModels;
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

public class WithdrawType_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List items;
    public final Context context;
    public final ClickListener listener;

    public interface ClickListener {void onItemClick(int position);}

    /**
     * The list is held by reference, so the caller must notify the adapter after changing it.
     */
    public WithdrawType_Adapter(ArrayList arrayList, Context context, ClickListener clickListener) {
        this.items = arrayList;
        this.context = context;
        this.listener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not consulted.
        return new  SavedHolder(CommonHelpers.inflateView(parent, R.layout.pic_withdraw_type, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            PIC_WithdrawTypeModels pic_withdrawTypeModels;
            // The cast holds because onCreateViewHolder creates only SavedHolder instances.
            SavedHolder savedHolder = (SavedHolder) holder;
            pic_withdrawTypeModels = (PIC_WithdrawTypeModels) this.items.get(position);
            // With no background address, neither icon view nor the progress bar is changed.
            if (!PIC_Common.isStringNullOrEmpty(pic_withdrawTypeModels.getGWTBackground())) {
                if (!pic_withdrawTypeModels.getGWTBackground().endsWith(".json")) {
                    savedHolder.iconView.setVisibility(View.VISIBLE);
                    savedHolder.lottieStatus.setVisibility(View.GONE);
                    // No override size is set, so Glide sizes the bitmap from iconView itself.
                    Glide.with(context).asBitmap().load(pic_withdrawTypeModels.getGWTBackground()).listener(new RequestListener<Bitmap>() {
                        @Override
                        public final boolean onResourceReady(Bitmap resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            // The progress bar is hidden once the bitmap has arrived or the
                            // load has failed.
                            savedHolder.progressBar.setVisibility(View.GONE);

                            // Returning false lets Glide place the bitmap into iconView as usual.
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
                    savedHolder.lottieStatus.setVisibility(View.VISIBLE);
                    // The animation goes to lottieStatus, the view found under R.id.lottieView,
                    // and is then set to loop forever.
                    PIC_Common.setLottieAnimation(savedHolder.lottieStatus, pic_withdrawTypeModels.getGWTBackground());
                    savedHolder.lottieStatus.setRepeatCount(LottieDrawable.INFINITE);
                    savedHolder.progressBar.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any failure is printed, and the row keeps whatever state it had before this bind.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list each time, so it follows that list's current
        // size.
        return this.items.size();
    }

    public class SavedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView iconView;
        public final LottieAnimationView lottieIcon, lottieStatus;
        public final ProgressBar progressBar;

        SavedHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progress_bar);
            lottieIcon = view.findViewById(R.id.lottieIcon);
            iconView = view.findViewById(R.id.backgroundImage);
            lottieStatus = view.findViewById(R.id.lottieView);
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
