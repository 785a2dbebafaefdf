/*
 * Everything is wired in the constructor, so declaring the view in a layout is enough. The adapter
 * binds straight from the public items list and never copies it.
 */
package com.app.picbucks.Pager.Recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.app.picbucks.Models.PIC_Item_Home_Slider;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The home offer slider: a horizontal RecyclerView that snaps one slide at a time. Callers fill
 * items, call refresh(), and get taps with the slide's position and item.
 */
public class PIC_RecyclerViewPager extends RecyclerView {
    public final List<PIC_Item_Home_Slider> items = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(Integer position, PIC_Item_Home_Slider item);
    }

    /**
     * Only the two-argument constructor exists, the one layout inflation calls, so the view can be
     * inflated from XML but not built in code with just a Context.
     */
    public PIC_RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
        setAdapter(new SlideAdapter());
    }

    public void refresh() {
        getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class SlideAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // Inside a RecyclerView subclass, LayoutParams resolves to RecyclerView.LayoutParams,
            // the type RecyclerView requires. Full-size slides let the snap helper show exactly
            // one slide per page.
            image.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Glide.with(getContext()).load(items.get(position).getPictureAsset()).into((ImageView) holder.itemView);
            // The position is read when the slide is tapped, not captured at bind time, so a slide
            // that moved after binding still reports its current index. With no listener set, taps
            // do nothing.
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getLayoutPosition(), items.get(holder.getLayoutPosition()));
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
