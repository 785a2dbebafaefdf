/*
 * Binds quick-task items into rows with an icon or Lottie animation, a title, a description and an
 * optional points badge, and reports taps by position. onBindViewHolder runs two guarded stages,
 * media first and texts second; an exception in the media stage is logged and skips the texts. The
 * list is typed as PIC_Home_Data_Item, so items are read without casts.
 */
package com.app.picbucks.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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

import java.util.List;

/**
 * Each row's media comes from the item's symbol alone, and its text from the title, quick
 * description and points fields.
 */
public class PIC_QuickTasksAdapter extends RecyclerView.Adapter {


    public final Context context;
    public final ClickListener clickListener;
    /**
     * Shared with the caller by reference; getItemCount reads its live size.
     */
    public final List<PIC_Home_Data_Item> items;


    public interface ClickListener {
        void onItemClick(int position);
    }


    /**
     * The raw List parameter is stored into the typed field without a check, so an element of
     * another type only fails when its row is bound.
     */
    public PIC_QuickTasksAdapter(List items, Context context, ClickListener clickListener) {
        this.items = items;
        this.context = context;
        this.clickListener = clickListener;
    }


    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_quick_tasks, parent, false);
        return new SavedHolder(view);
    }


    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        SavedHolder savedHolder = (SavedHolder) holder;

        try {
            // A null symbol hides the inner quick_tasks_item_layout, while the text stage below
            // still runs for the row.
            if (items.get(position).getSymbol() == null) {
                savedHolder.layout.setVisibility(View.GONE);
            } else {
                savedHolder.layout.setVisibility(View.VISIBLE);
                // The choice works by substring: "icon.json" plays in Lottie, while "icon.png" or
                // any other value is loaded into the ImageView.
                if(!items.get(position).getSymbol().contains(".json")) {
                    savedHolder.imageView.setVisibility(View.VISIBLE);
                    savedHolder.lottieView.setVisibility(View.GONE);
                    savedHolder.progressBar.setVisibility(View.VISIBLE);
                    // Icons without ".json" go to Glide at an 80dp square. The bar hides once the
                    // image is ready or has failed.
                    Glide.with(context)
                            .load(items.get(position).getSymbol())
                            .override(context.getResources().getDimensionPixelSize(R.dimen.d_80dp),
                                    context.getResources().getDimensionPixelSize(R.dimen.d_80dp))
                            .addListener(new RequestListener<Drawable>() {
                                // Returning false from both callbacks lets Glide set the drawable,
                                // or run its failure handling, itself.
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                    savedHolder.progressBar.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                    savedHolder.progressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(savedHolder.imageView);

                } else {
                    savedHolder.imageView.setVisibility(View.GONE);
                    savedHolder.lottieView.setVisibility(View.VISIBLE);

                    PIC_Common.setLottieAnimation(savedHolder.lottieView, items.get(position).getSymbol());
                    savedHolder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                    // For Lottie the bar is hidden at once, and the animation loops without end.
                    savedHolder.progressBar.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            // The title and description are written only when non-null.
            if ((items.get(position).getTitleLabel() != null)) {
                savedHolder.titleText.setText(items.get(position).getTitleLabel());
            }

            if ((items.get(position).getHOMEQUICKIDDESC() != null)) {
                savedHolder.descText.setText(items.get(position).getHOMEQUICKIDDESC());
            }

            // matches tests the whole string, so only exactly "0" or no value hides the points
            // container; "00" or "0.5" still shows it.
            if( items.get(position).getHomepointdata() == null || items.get(position).getHomepointdata().matches("0")){
                savedHolder.container.setVisibility(View.GONE);
            }else {
                savedHolder.container.setVisibility(View.VISIBLE);
                if ((items.get(position).getHomepointdata() != null)) {
                    savedHolder.pointsText.setText(items.get(position).getHomepointdata());
                }
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        
    }

    @Override
    public final int getItemCount() {
        // The row count follows the live size of the list.
        return items.size();
    }


    /**
     * Non-static, so onClick can reach the adapter's clickListener.
     */
    public class SavedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final LinearLayout container;
        public final TextView pointsText;
        public final TextView titleText;
        public final TextView descText;
        public final ImageView imageView;
        public final ProgressBar progressBar;
        public final LottieAnimationView lottieView;
        public final RelativeLayout layout;

        /**
         * Binds the row's views by id once, so onBindViewHolder reuses them without further
         * lookups.
         */
        public SavedHolder(View view) {
            super(view);

            container = view.findViewById(R.id.quick_tasks_item_title_layout);
            pointsText = view.findViewById(R.id.outer_suggest_offer_item_points_text);
            titleText = view.findViewById(R.id.quick_tasks_item_title);
            descText = view.findViewById(R.id.outer_suggest_offer_item_report_text);
            imageView = view.findViewById(R.id.outer_suggest_offer_item_image);
            progressBar = view.findViewById(R.id.lottie_progress_bar);
            lottieView = view.findViewById(R.id.outer_suggest_offer_item_lottie_view);
            layout = view.findViewById(R.id.quick_tasks_item_layout);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            // Reports the laid-out position, which can differ from the adapter position while
            // updates are pending.
            clickListener.onItemClick(getLayoutPosition());
        }
    }
}
