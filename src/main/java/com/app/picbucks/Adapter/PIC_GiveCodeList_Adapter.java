/*
 * Binds a list of PIC_Home_Data_Item entries into giveaway-code rows, each showing an action
 * label, an icon, the code, a title and a report line. onCreateViewHolder inflates
 * item_giveaway_code into a SavedHolder, whose constructor wires the copy button, the action label
 * and the whole row to the ClickListener given at construction. onBindViewHolder then fills the
 * views for one position. The icon is drawn either by Glide into the ImageView or as a Lottie
 * animation, with the other view hidden. Copy and share callbacks receive the adapter position,
 * while a row tap carries no position.
 */
package com.app.picbucks.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.app.picbucks.Activity.PIC_CouponCode;
import com.app.picbucks.Models.PIC_Home_Data_Item;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_Common;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class PIC_GiveCodeList_Adapter extends RecyclerView.Adapter {
    /**
     * Raw list read by position. Each element is cast to PIC_Home_Data_Item during binding, so it
     * must hold only that type, and getItemCount reports its current size.
     */
    public final List items;
    public final Context context;
    /**
     * Receives copy, share and row taps from every holder this adapter creates.
     */
    public final ClickListener clickListener;

    /**
     * The activity serves as the Context for inflation, Glide requests and dimension lookups.
     */
    public PIC_GiveCodeList_Adapter(PIC_CouponCode activity, List items, ClickListener clickListener) {
        this.items = items;
        this.context = activity;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so RecyclerView attaches the view
        // itself while the parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_giveaway_code, parent, false);
        return new SavedHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder rawHolder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns a SavedHolder.
        SavedHolder holder = (SavedHolder) rawHolder;
        // Any exception while binding, such as a bad cast or an out-of-range position, is printed
        // and swallowed. The row then keeps whatever was set before the throw.
        try {
            // A null or empty button name hides the action label, which also removes the share tap
            // target because that label carries the share listener.
            if (!PIC_Common.isStringNullOrEmpty(((PIC_Home_Data_Item) items.get(position)).getHombtnname())) {
                holder.actionText.setVisibility(View.VISIBLE);
                holder.actionText.setText(((PIC_Home_Data_Item) items.get(position)).getHombtnname());
            } else {
                holder.actionText.setVisibility(View.GONE);
            }

            // jsonImage takes precedence over symbol. When neither yields an icon, the image,
            // Lottie and progress views are all hidden.
            String icon = null;
            if(!PIC_Common.isStringNullOrEmpty(((PIC_Home_Data_Item) items.get(position)).getJsonImage())){
                icon = ((PIC_Home_Data_Item) items.get(position)).getJsonImage();
            }
            else if(!PIC_Common.isStringNullOrEmpty(((PIC_Home_Data_Item) items.get(position)).getSymbol())){
                icon = ((PIC_Home_Data_Item) items.get(position)).getSymbol();
            }
            if(icon != null) {
                // Icons ending in .json are Lottie animations, anything else is loaded as an image
                if (!icon.contains(".json")) {
                    // The test is a substring match, so a string such as anim.json?x=1 still takes
                    // the Lottie branch. Only strings with no .json anywhere reach Glide.
                    holder.imageView.setVisibility(View.VISIBLE);
                    holder.lottieView.setVisibility(View.GONE);
                    // Glide scales the image to a square of giveaway_icon_size pixels per side.
                    // The request targets the holder's ImageView, which replaces any earlier
                    // request on that recycled view.
                    Glide
                            .with(context)
                            .load(icon)
                            .override(context.getResources().getDimensionPixelSize(R.dimen.giveaway_icon_size), context.getResources().getDimensionPixelSize(R.dimen.giveaway_icon_size))
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // Returning false leaves the failure to Glide's default
                                    // handling on the target once the spinner is hidden.
                                    holder.progressBar.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // Returning false lets Glide put the drawable into the
                                    // ImageView itself after the spinner is hidden.
                                    holder.progressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(holder.imageView);
                } else {
                    holder.imageView.setVisibility(View.GONE);
                    holder.lottieView.setVisibility(View.VISIBLE);
                    // setLottieAnimation is handed the icon string, and the spinner is hidden
                    // right away because no load callback is watched on this path.
                    PIC_Common.setLottieAnimation(holder.lottieView, icon);
                    // The animation loops while the row is shown.
                    holder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                    holder.progressBar.setVisibility(View.GONE);

                }

            } else {
                // With no icon, all three views collapse so a recycled row shows no stale image or
                // animation.
                holder.imageView.setVisibility(View.GONE);
                holder.lottieView.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
            }

            // These three setters run on every bind, replacing whatever the recycled holder showed
            // last.
            holder.codeText.setText(((PIC_Home_Data_Item) items.get(position)).getGIVEAwayCode());
            holder.titleText.setText(((PIC_Home_Data_Item) items.get(position)).getTitleLabel());
            holder.reportText.setText(((PIC_Home_Data_Item) items.get(position)).getReport());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so callers that change items must notify the adapter to keep
        // RecyclerView consistent.
        return this.items.size();
    }


    /**
     * Looks up the row's views once per inflation and sets up all click routing. As an inner class
     * it reaches the adapter's clickListener.
     */
    public class SavedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView actionText;
        public final TextView codeText;

        public final LottieAnimationView lottieView;
        public final ImageView imageView;

        public final TextView titleText;
        public final TextView reportText;
        public final ProgressBar progressBar;

        public SavedHolder(View itemView) {
            super(itemView);

            actionText = itemView.findViewById(R.id.actionText);
            codeText = itemView.findViewById(R.id.code_text);
            lottieView = itemView.findViewById(R.id.lottieView);
            titleText = itemView.findViewById(R.id.txt_title_notification);
            // The copy button is kept only as a local because binding never updates it; it just
            // needs its listener.
            Button btnCopy = itemView.findViewById(R.id.btn_copy);
            reportText = itemView.findViewById(R.id.txt_report);
            imageView = itemView.findViewById(R.id.imageview);
            progressBar = itemView.findViewById(R.id.item_progress_bar);
            itemView.setOnClickListener(this);
            btnCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is passed on as is, so the listener may receive
                    // NO_POSITION (-1) while the row is pending removal or rebind.
                    clickListener.onCopyClick(getAdapterPosition());
                }
            });

            actionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Share taps come from the action label, which is visible only when the item
                    // has a button name.
                    clickListener.onShareClick(getAdapterPosition());
                }
            });

        }



        /**
         * A tap elsewhere on the row reports without a position. Taps on the copy button and the
         * action label are consumed by their own listeners and do not reach here.
         */
        @Override
        public void onClick(View v) {
            clickListener.onRootClick();
        }
    }

    /**
     * Implemented by the host screen. The positions passed to copy and share index into the same
     * items list.
     */
    public interface ClickListener {
        void onCopyClick(int position);
        void onShareClick(int position);
        void onRootClick();
    }
}
