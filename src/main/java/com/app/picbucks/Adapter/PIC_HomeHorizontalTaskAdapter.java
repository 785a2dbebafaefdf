/*
 * Shows a horizontal strip of task cards built from PIC_Home_Data_Item entries, each with an icon,
 * a points value, a title and an optional New badge. onCreateViewHolder inflates
 * item_home_horizontal_task through CommonHelpers.inflateView into a ViewHolder, and
 * onBindViewHolder fills it for each position, resetting every view so recycled cards carry
 * nothing over. A tap on a card reports its layout position to the ClickListener.
 */
package com.app.picbucks.Adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.picbucks.Models.PIC_Home_Data_Item;
import com.app.picbucks.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valmenex.CommonHelpers;

import java.util.List;

/**
 * Horizontal task strip. Each instance reports clicks to the listener it was constructed with.
 */
public class PIC_HomeHorizontalTaskAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Each element is cast to PIC_Home_Data_Item while binding, with no exception handling, so any
     * other type throws during layout.
     */
    public final List items;
    public final ClickListener clickListener;

    public PIC_HomeHorizontalTaskAdapter(Activity activity, List items, ClickListener clickListener) {
        this.activity = activity;
        this.items = items;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = CommonHelpers.inflateView(parent,R.layout.item_home_horizontal_task,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder mholder = (ViewHolder) holder;
        // The badge shows only when the label is exactly "1". matches treats its argument as a
        // regex that must cover the whole string, so "11" or " 1" hide the badge, as does null.
        if (((PIC_Home_Data_Item) items.get(position)).getTASKNewLable() != null){
            if (((PIC_Home_Data_Item) items.get(position)).getTASKNewLable().matches("1")){
                // The badge text and its container are toggled together so an empty container
                // never takes space.
                mholder.newLabel.setVisibility(View.VISIBLE);
                mholder.newLabelContainer.setVisibility(View.VISIBLE);
            }else {
                mholder.newLabel.setVisibility(View.GONE);
                mholder.newLabelContainer.setVisibility(View.GONE);
            }
        }else {
            mholder.newLabel.setVisibility(View.GONE);
            mholder.newLabelContainer.setVisibility(View.GONE);
        }
        // With a null symbol no request is made, and imageView is cleared of what the recycled
        // holder last showed.
        if(((PIC_Home_Data_Item) items.get(position)).getSymbol() !=null) {
            // Both listener callbacks return false, so Glide still sets the drawable and handles
            // failures itself; the listener adds no behaviour.
            Glide.with(activity).load(((PIC_Home_Data_Item) items.get(position)).getSymbol()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(mholder.imageView);
        } else {
            Glide.with(activity).clear(mholder.imageView);
        }

        // A null points value or title shows as empty text, not the recycled holder's old text.
        if (((PIC_Home_Data_Item) items.get(position)).getHomepointdata() !=null){
            mholder.pointsText.setText(((PIC_Home_Data_Item) items.get(position)).getHomepointdata());
        } else {
            mholder.pointsText.setText(null);
        }
       if (((PIC_Home_Data_Item) items.get(position)).getTitleLabel() !=null){
            mholder.titleText.setText(((PIC_Home_Data_Item) items.get(position)).getTitleLabel());
        } else {
            mholder.titleText.setText(null);
        }

        // Selecting the title lets a marquee-ellipsized TextView scroll, in case the layout uses
        // that mode. It is set on every bind because views are recycled.
        mholder.titleText.setSelected(true);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView imageView;

        public final TextView pointsText;

        public final TextView titleText;
        public final TextView newLabel;
        public final LinearLayout newLabelContainer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageview_watch_now);
            pointsText = itemView.findViewById(R.id.text_point);
            titleText = itemView.findViewById(R.id.text_title_node);
            newLabel = itemView.findViewById(R.id.new_label);
            newLabelContainer = itemView.findViewById(R.id.new_label_container);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition is the position from the last layout pass, which can differ from
            // the adapter position while updates are pending.
            clickListener.onItemClick(getLayoutPosition());
        }
    }

    /**
     * The host implements this to learn which item in items was tapped.
     */
    public interface ClickListener {
        void onItemClick(int position);
    }
}
