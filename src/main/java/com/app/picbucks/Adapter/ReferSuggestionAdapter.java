/*
 * Shows a RecyclerView list of suggestion rows, each with an image loaded through Glide from the
 * item's symbol, a title and an optional report text. The adapter keeps the caller's list by
 * reference and does not copy it, so getItemCount and each bind see its current contents. The
 * caller must notify the adapter after changing that list. Rows whose symbol or title is null or
 * empty still count as items, but they are collapsed with GONE instead of being removed.
 */
package com.app.picbucks.Adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.picbucks.Activity.PIC_Refer;
import com.app.picbucks.Models.PIC_HowToWork;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_Common;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valmenex.CommonHelpers;

import java.util.List;

public class ReferSuggestionAdapter extends RecyclerView.Adapter<ReferSuggestionAdapter.MyViewHolder> {

    /**
     * The list given to the constructor, kept as is. Positions from RecyclerView index straight
     * into it.
     */
    public final List<PIC_HowToWork> suggestions;
    public final Activity activity;

    /**
     * Takes the refer screen in particular but keeps it only as a plain Activity. It is used as
     * the Glide load context.
     */
    public ReferSuggestionAdapter(PIC_Refer activity, List<PIC_HowToWork> suggestions) {

        this.activity = activity;
        this.suggestions = suggestions;
    }

    @NonNull
    @Override
    public final MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each new row uses the suggestion_list_item layout, whose views MyViewHolder looks up
        // once.
        return new MyViewHolder(CommonHelpers.inflateView(parent, R.layout.suggestion_list_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull final ReferSuggestionAdapter.MyViewHolder holder, int position) {

        // A row is filled only when both symbol and title are non-empty. Otherwise the row is
        // hidden.
        if (!PIC_Common.isStringNullOrEmpty(suggestions.get(position).getSymbol()) && !PIC_Common.isStringNullOrEmpty(suggestions.get(position).getTitleLabel())) {

            // VISIBLE is set again here because a recycled holder may have been collapsed by an
            // earlier bind of an item with no symbol or title.
            holder.container.setVisibility(View.VISIBLE);
            Log.e("RRR---", "onBindViewHolder: ====" + suggestions.get(position).getTitleLabel()
                    + suggestions.get(position).getReport());

            if (!PIC_Common.isStringNullOrEmpty(suggestions.get(position).getTitleLabel())) {
                String title = suggestions.get(position).getTitleLabel();
                holder.titleText.setText(title);
            }
            // The report is optional. When it is empty, reportText is cleared.
            if (!PIC_Common.isStringNullOrEmpty(suggestions.get(position).getReport())) {
                String report = suggestions.get(position).getReport();
                holder.reportText.setText(report);
            } else {
                holder.reportText.setText("");
            }

            // Glide is tied to the activity's lifecycle, and into() on a recycled ImageView
            // cancels any load still pending for its earlier row. Both listener callbacks return
            // false, so Glide shows the result or its failure handling itself.
            Glide.with(activity).load(suggestions.get(position).getSymbol()).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(holder.symbolImage);
        } else {
            // A GONE row still takes a position, so adapter positions keep matching list indexes
            // even for skipped items.
            holder.container.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return suggestions.size();
    }

    /**
     * Caches the four views of one row so each bind avoids repeated findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout container;
        public final ImageView symbolImage;
        public final TextView titleText;
        public final TextView reportText;

        public MyViewHolder(View v) {
            super(v);
            this.symbolImage = v.findViewById(R.id.symbolIV);
            this.titleText = v.findViewById(R.id.titleTV);
            this.reportText = v.findViewById(R.id.reportTV);
            this.container = v.findViewById(R.id.container);
        }
    }
}
