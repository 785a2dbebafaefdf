/*
 * Shows task offers as clickable cards. Each bind chooses how to draw the offer's icon and, when
 * flagged, its banner, with Glide for images and Lottie for names containing ".json". It then
 * fills the title and button text, a points badge, a share line, a tinted background and a row of
 * tag chips built from a comma-separated string. A tap on a card's itemContainer goes to the
 * ClickListener with the row's layout position, and the caller maps that back into the same list.
 * All bind steps sit in one try block, so a failure in one step skips the steps after it for that
 * row.
 */
package com.app.picbucks.Adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.picbucks.Models.PIC_TaskOffer;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_Common;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TaskOfferList_Adapter extends RecyclerView.Adapter<TaskOfferList_Adapter.SavedHolder> {

    public final Context context;
    public final List<PIC_TaskOffer> items;

    /**
     * Receives only a position, so the caller looks the offer up in its own copy of the list.
     */
    public final ClickListener clickListener;

    public TaskOfferList_Adapter(final ArrayList<PIC_TaskOffer> items, final Context context, ClickListener clickListener) {

        this.items = items;
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public final void onBindViewHolder(@NonNull final SavedHolder holder, final int position) {
        try {
            final String symbol = items.get(position).getSymbol();

            // A null symbol leaves the icon views untouched, so a recycled row keeps the previous
            // offer's icon and visibility states.
            if (symbol != null) {
                // Any symbol that contains ".json" anywhere, for example "anim.json?v", goes to
                // Lottie. Every other value is loaded as an image by Glide.
                if (!items.get(position).getSymbol().contains(".json")) {
                    holder.photoView.setVisibility(View.VISIBLE);
                    holder.symbolLottie.setVisibility(View.GONE);
                    // The spinner stays visible until one of the listener callbacks below hides
                    // it.
                    holder.progressBar.setVisibility(View.VISIBLE);
                    // override() asks Glide for a result sized to offer_image in both width and
                    // height, not to the view's measured size.
                    Glide.with(context).load(items.get(position).getSymbol()).override(context.getResources().getDimensionPixelSize(R.dimen.offer_image), context.getResources().getDimensionPixelSize(R.dimen.offer_image))
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    holder.progressBar.setVisibility(View.GONE);
                                    return false;
                                }

                                // The progress bar hides once the image is ready or has failed.
                                // Returning false still lets Glide set the image or its error
                                // handling on the view.
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    holder.progressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            }).into(holder.photoView);
                } else {
                    holder.photoView.setVisibility(View.GONE);
                    holder.symbolLottie.setVisibility(View.VISIBLE);
                    PIC_Common.setLottieAnimation(holder.symbolLottie, items.get(position).getSymbol());
                    // setLottieAnimation is given the symbol string, and INFINITE repeat then
                    // makes the animation loop for as long as the row is shown.
                    holder.symbolLottie.setRepeatCount(ValueAnimator.INFINITE);
                    holder.progressBar.setVisibility(View.GONE);
                }
            }

            // A null title or null button text leaves the old text of a recycled row in place.
            // setSelected(true) is what a TextView with marquee ellipsizing needs before it
            // scrolls.
            if (items.get(position).getTitleLabel() != null) {
                holder.titleText.setText(items.get(position).getTitleLabel());
                holder.titleText.setSelected(true);
            }

            if (items.get(position).getTASKTxtButtone() != null) {
                holder.buttonText.setText(items.get(position).getTASKTxtButtone());
                holder.buttonText.setSelected(true);
            }

            // Banner mode applies only when the flag is exactly "1". Any other value, or none,
            // shows the image container.
            if (!"1".equals(items.get(position).getTASKShowBanner())) {
                // Both containers are set in each branch because a recycled row may have been
                // shown in the other mode.
                holder.imageContainer.setVisibility(View.VISIBLE);
                holder.bannerContainer.setVisibility(View.GONE);
            } else {
                holder.imageContainer.setVisibility(View.GONE);
                holder.bannerContainer.setVisibility(View.VISIBLE);
                // The banner follows the same rule as the symbol: ".json" means Lottie, anything
                // else is an image, as is a missing one. Both paths hide the shared progress bar.
                if(items.get(position).getViewImage() != null && items.get(position).getViewImage().contains(".json")){
                    holder.imageView.setVisibility(View.GONE);
                    holder.bannerLottie.setVisibility(View.VISIBLE);
                    PIC_Common.setLottieAnimation(holder.bannerLottie, items.get(position).getViewImage());
                    holder.bannerLottie.setRepeatCount(ValueAnimator.INFINITE);
                    holder.progressBar.setVisibility(View.GONE);
                }else {
                    holder.imageView.setVisibility(View.VISIBLE);
                    holder.bannerLottie.setVisibility(View.GONE);
                    // A null viewImage also reaches Glide here. Glide reports a null model through
                    // onLoadFailed, so the spinner is still hidden.
                    Glide.with(context).load(items.get(position).getViewImage()).addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(holder.imageView);
                }
            }

            // matches("0") tests the whole string as a regex, so only exactly "0" or no value hides
            // the badge. "00" or "0.0" still show it.
            if (items.get(position).getHomepointdata() == null || items.get(position).getHomepointdata().matches("0")) {
                // With an empty string the badge is shown, because matches("0") is false for "".
                holder.homepointLayout.setVisibility(View.GONE);
            } else {
                holder.homepointLayout.setVisibility(View.VISIBLE);
                if (items.get(position).getHomepointdata() != null) {
                    holder.homepointText.setText(items.get(position).getHomepointdata());
                }
            }

            if (!PIC_Common.isStringNullOrEmpty(items.get(position).getTASKShareTask()) && items.get(position).getTASKShareTask().equals("1")) {
                // The share line reads, for example, "25 / Offer Referral" when the share point
                // value is 25.
                holder.shareLayout.setVisibility(View.VISIBLE);
                holder.shareText.setText(items.get(position).getTSKSharePoint() + " / Offer Referral");
            } else {
                holder.shareLayout.setVisibility(View.GONE);
            }

            // The row is tinted with the item's own hex color unless it is empty or white, compared
            // case-insensitively. Otherwise the button color is used, and with neither the row
            // keeps its plain background. Color.parseColor throws IllegalArgumentException on
            // malformed input, which the catch below absorbs.
            if (!PIC_Common.isStringNullOrEmpty(items.get(position).getBgColorHex()) && !items.get(position).getBgColorHex().equalsIgnoreCase("#ffffff")) {
                // SRC_IN paints the parsed color only where the background drawable is opaque, so
                // the shape of tasklist_item_bg is kept and only its color changes.
                Drawable finalBackground = ContextCompat.getDrawable(context, R.drawable.tasklist_item_bg);
                finalBackground.setColorFilter(new PorterDuffColorFilter(Color.parseColor(items.get(position).getBgColorHex()), PorterDuff.Mode.SRC_IN));
                holder.itemView.setBackground(finalBackground);
            } else if (!PIC_Common.isStringNullOrEmpty(items.get(position).getTASKBTNColor())) {
                Drawable finalBackground = ContextCompat.getDrawable(context, R.drawable.tasklist_item_bg);
                // Replacing "#" with "#0D" adds an alpha byte: "#FF8800" becomes "#0DFF8800",
                // 13/255, about 5% opacity. An 8-digit input would turn into 10 digits and make
                // parseColor throw.
                finalBackground.setColorFilter(new PorterDuffColorFilter(Color.parseColor(items.get(position).getTASKBTNColor().replace("#", "#0D")), PorterDuff.Mode.SRC_IN));
                holder.itemView.setBackground(finalBackground);
            } else {
                // Setting the plain background again matters for recycled rows that were tinted in
                // an earlier bind.
                holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.tasklist_item_bg));
            }

            if (items.get(position).getTagList() != null && !items.get(position).getTagList().isEmpty()) {

                // This local list shadows the items field, so this.items reads the offers. The
                // split trims spaces around commas: "New , Hot,Easy" becomes [New, Hot, Easy].
                // Trailing empty pieces are dropped, but a leading one is kept: ",A" becomes ["",
                // A]. Chips from the row's earlier bind are removed first.
                final List<String> items = Arrays.asList(this.items.get(position).getTagList().split("\\s*,\\s*"));
                holder.tagsLayout.removeAllViews();

                // Chips are new TextViews created on every bind and never reused, so a row with 5
                // tags builds 5 new views each time it is bound.
                for (int i = 0; i < items.size(); i++) {
                    FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    param.setMargins(0, 0, context.getResources().getDimensionPixelSize(R.dimen.margin_12), context.getResources().getDimensionPixelSize(R.dimen.radius_8));

                    final TextView textVw = new TextView(context);
                    textVw.setLayoutParams(param);
                    textVw.setText(items.get(i));
                    textVw.setGravity(Gravity.CENTER);
                    textVw.setPadding(context.getResources().getDimensionPixelSize(R.dimen.padding_10),
                            context.getResources().getDimensionPixelSize(R.dimen.radius_8), context.getResources().getDimensionPixelSize(R.dimen.padding_10),
                            context.getResources().getDimensionPixelSize(R.dimen.radius_8));
                    textVw.setTextIsSelectable(false);
                    // The float overload of setTextSize is measured in sp, so chip text follows
                    // the user's font scale.
                    textVw.setTextSize(10f);
                    textVw.setIncludeFontPadding(false);
                    // Passing the current typeface keeps its family and only asks for the bold
                    // style.
                    textVw.setTypeface(textVw.getTypeface(), Typeface.BOLD);
                    textVw.setTextColor(context.getColor(R.color.Orange));
                    textVw.setBackgroundResource(R.drawable.tag_bg);

                    holder.tagsLayout.addView(textVw);
                }

                holder.tagsLayout.setVisibility(View.VISIBLE);
            } else {
                // Hiding the layout does not remove its chips. They stay inside, unseen, until the
                // next bind with tags clears them.
                holder.tagsLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // For example, a malformed color string throws from parseColor. The tag step after it
            // then does not run, so that row keeps the tags of its earlier bind.
            e.printStackTrace();
        }
    }


    @Override
    public final int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public final SavedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(context).inflate(R.layout.fragment_offer_item, parent, false);
        return new SavedHolder(v);
    }

    /**
     * Holds every view of an offer card, looked up once for each inflated view, and serves as the
     * click handler for the card's item container.
     */
    public class SavedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView titleText;
        public final LottieAnimationView symbolLottie;
        public final ProgressBar progressBar;
        public final RoundedImageView photoView;
        public final ImageView imageView;
        public final TextView homepointText;
        public final TextView shareText;
        public final LottieAnimationView bannerLottie;
        public final FlexboxLayout tagsLayout;
        public final TextView buttonText;
        public final RelativeLayout bannerContainer;
        public final LinearLayout shareLayout;
        public final RelativeLayout homepointLayout;
        public final LinearLayout imageContainer;

        public SavedHolder(final View v) {
            super(v);
            titleText = v.findViewById(R.id.titleText);
            photoView = v.findViewById(R.id.photoView);
            imageView = v.findViewById(R.id.imageView);
            bannerLottie = v.findViewById(R.id.bannerLottie);
            bannerContainer = v.findViewById(R.id.bannerContainer);
            buttonText = v.findViewById(R.id.buttonText);
            symbolLottie = v.findViewById(R.id.symbolLottie);
            tagsLayout = v.findViewById(R.id.tagsLayout);
            homepointText = v.findViewById(R.id.homepointText);
            homepointLayout = v.findViewById(R.id.homepointLayout);
            // Taps are taken by the itemContainer frame alone.
            imageContainer = v.findViewById(R.id.imageContainer);
            progressBar = v.findViewById(R.id.progressBar);
            // Kept only as a local because it is needed just to register the click listener.
            final FrameLayout container = v.findViewById(R.id.itemContainer);
            shareText = v.findViewById(R.id.shareText);
            shareLayout = v.findViewById(R.id.shareLayout);

            container.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // getLayoutPosition gives the position as currently laid out. It can differ from the
            // adapter position while updates are pending, and it is -1 (NO_POSITION) when the
            // holder has no position.
            clickListener.onItemClick(getLayoutPosition());
        }
    }

    /**
     * Callback for card taps, supplied by whoever builds the adapter. It gets a position, not the
     * offer itself.
     */
    public interface ClickListener {
        void onItemClick(final int position);
    }
}
