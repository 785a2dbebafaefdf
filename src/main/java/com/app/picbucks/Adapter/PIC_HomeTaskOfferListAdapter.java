/*
 * Binds home task offers into rows showing an icon or Lottie animation, a title, report text,
 * points and a wrapping set of coloured tag pills, and reports taps by position. onBindViewHolder
 * works in four guarded stages: it picks the media URL, loads it, fills the texts, then builds the
 * tags. An exception in any of the first three stages is logged and ends the bind, so the later
 * stages are skipped for that row. Tag pills are built as new TextViews on each bind, each tinted
 * with a colour picked at random from a resource array.
 */
package com.app.picbucks.Adapter;

import android.content.Context;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import com.google.android.flexbox.FlexboxLayout;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Holds a raw List, so each read casts to PIC_Home_Data_Item; a wrong element type fails inside
 * the guarded stages and is only logged.
 */
public class PIC_HomeTaskOfferListAdapter extends RecyclerView.Adapter {
    /**
     * Used for inflation, Glide requests, resource lookups and creating the tag TextViews.
     */
    public final Context context;
    public final ClickListener clickListener;
    public final List items;


    public interface ClickListener {
        void onItemClick(int position);
    }


    public PIC_HomeTaskOfferListAdapter(List items, Context context, ClickListener clickListener) {
        this.items = items;
        this.context = context;
        this.clickListener = clickListener;
    }


    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for correct layout params but not attached, because
        // RecyclerView attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_task_ofer_list_item, parent, false);
        return new SavedHolder(view);
    }


    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        SavedHolder savedHolder = (SavedHolder) holder;

        // Stays null when neither source is set, and then the media stage changes nothing on the
        // row.
        String url;

        try {
            // The JSON image takes priority over the symbol. With jsonImage "a.json" and symbol
            // "b.png", "a.json" is used; the symbol is only the fallback when the first is null or
            // empty.
            if (! PIC_Common.isStringNullOrEmpty(((PIC_Home_Data_Item)items.get(position)).getJsonImage())) {

                url = ((PIC_Home_Data_Item) items.get(position)).getJsonImage();
            } else if (! PIC_Common.isStringNullOrEmpty(((PIC_Home_Data_Item) items.get(position)).getSymbol())) {

                url = ((PIC_Home_Data_Item) items.get(position)).getSymbol();
            } else {
                url = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            if (url != null) {

                // The chosen URL goes to Lottie only when it contains ".json"; every other value
                // is loaded by Glide.
                if (!url.contains(".json")) {
                    savedHolder.imageView.setVisibility(View.VISIBLE);
                    savedHolder.lottieView.setVisibility(View.GONE);
                    savedHolder.progressBar.setVisibility(View.VISIBLE);
                    // Glide decodes at a 45dp square, which bounds the bitmap size for the row
                    // icon, and the bar stays up until the load settles.
                    Glide.with(context)
                            .load(url)
                            .override(context.getResources().getDimensionPixelSize(R.dimen.d_45dp),
                                    context.getResources().getDimensionPixelSize(R.dimen.d_45dp))
                            .addListener(new RequestListener<Drawable>() {
                                // Returning false lets Glide put the drawable into imageView
                                // itself.
                                @Override
                                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    savedHolder.progressBar.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // Returning false keeps Glide's own failure handling; the bar
                                    // hides on failure too.
                                    savedHolder.progressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(savedHolder.imageView);
                } else {
                    savedHolder.imageView.setVisibility(View.GONE);
                    savedHolder.lottieView.setVisibility(View.VISIBLE);

                    // On the Lottie path the bar is hidden at once instead of waiting for a
                    // callback, and the animation repeats without end.
                    PIC_Common.setLottieAnimation(savedHolder.lottieView, url);
                    savedHolder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                    savedHolder.progressBar.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        String tags;

        try {
            // The texts are set straight from the item; TextView shows a null value as empty text.
            savedHolder.titleText.setText( ((PIC_Home_Data_Item)items.get(position)).getTitleLabel() );
            savedHolder.reportText.setText( ((PIC_Home_Data_Item)items.get(position)).getReport() );
            savedHolder.pointsText.setText( ((PIC_Home_Data_Item)items.get(position)).getHomepointdata() );

            // Tags arrive as one comma-separated string, which is split in the next stage.
            tags  = ((PIC_Home_Data_Item)items.get(position)).getTagList();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            // A null or empty tag string hides the whole tag area instead of leaving old pills on
            // screen.
            if (  tags != null  && !((PIC_Home_Data_Item)items.get(position)).getTagList().isEmpty()) {
                // The local list shadows the field, hence this.items. The regex also trims spaces
                // around commas, so "Easy , New,Hot" gives "Easy", "New" and "Hot". split drops
                // trailing empty entries, but "a,,b" still yields an empty middle pill. Pills from
                // the row's earlier bind are removed first.
                List<String> items = Arrays.asList(((PIC_Home_Data_Item) this.items.get(position)).getTagList().split("\\s*,\\s*"));
                savedHolder.tagLayout.removeAllViews();

                for (int i = 0; i < items.size(); i++) {

                    // Each pill gets a colour picked from tag_bg_colors_list with a new Random, so
                    // the same tag can change colour when the row is rebound. SRC_IN keeps the
                    // pill's shape and replaces its colour. An empty colour array makes nextInt
                    // throw, which the catch below only logs.
                    Drawable pillDrawable = ContextCompat.getDrawable(context, R.drawable.tags_pill_rounded_bg);
                    int[] colorCode = context.getResources().getIntArray(R.array.tag_bg_colors_list);
                    int randomColor = colorCode[new Random().nextInt(colorCode.length)];
                    PorterDuffColorFilter filter = new PorterDuffColorFilter(randomColor, PorterDuff.Mode.SRC_IN);
                    pillDrawable.setColorFilter(filter);

                    // The margins are 4dp on the left, right and bottom and none on top, which
                    // spaces the pills apart when they wrap.
                    ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(context.getResources().getDimensionPixelSize(R.dimen.d_4dp),
                            0,
                            context.getResources().getDimensionPixelSize(R.dimen.d_4dp),
                            context.getResources().getDimensionPixelSize(R.dimen.d_4dp));

                    TextView textView = new TextView(context);

                    textView.setLayoutParams(params);
                    textView.setText(items.get(i));
                    textView.setGravity(Gravity.CENTER);

                    // Padding of 7dp at the sides and 4dp top and bottom, 10sp text and no font
                    // padding give the pill its compact size.
                    textView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.d_7dp),
                            context.getResources().getDimensionPixelSize(R.dimen.d_4dp),
                            context.getResources().getDimensionPixelSize(R.dimen.d_7dp),
                            context.getResources().getDimensionPixelSize(R.dimen.d_4dp));

                    textView.setTextIsSelectable(false);
                    textView.setTextSize(10);
                    textView.setIncludeFontPadding(false);
                    textView.setTypeface(textView.getTypeface(), Typeface.NORMAL);
                    textView.setTextColor(context.getColor(R.color.text_profile_tab));
                    textView.setBackground(pillDrawable);
                    savedHolder.tagLayout.addView(textView);
                }
                // Shown only after every pill has been added.
                savedHolder.tagLayout.setVisibility(View.VISIBLE);
            } else {
                savedHolder.tagLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A failure part-way through is only logged; pills added before it stay in the layout.
            e.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        // The row count follows the live size of the shared list.
        return items.size();
    }


    /**
     * Non-static, so onClick can reach the adapter's clickListener.
     */
    public class SavedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final LottieAnimationView lottieView;
        public final TextView titleText;
        public final FlexboxLayout tagLayout;
        public final TextView reportText;
        public final ImageView imageView;
        public final TextView pointsText;
        public final ProgressBar progressBar;


        public SavedHolder(View view) {
            super(view);

            lottieView = view.findViewById(R.id.outer_suggest_offer_item_lottie_view);
            titleText = view.findViewById(R.id.outer_suggest_offer_item_title_text);
            tagLayout = view.findViewById(R.id.outer_suggest_offer_item_tag_layout);
            reportText = view.findViewById(R.id.outer_suggest_offer_item_report_text);
            imageView = view.findViewById(R.id.outer_suggest_offer_item_image);
            pointsText = view.findViewById(R.id.outer_suggest_offer_item_points_text);
            progressBar = view.findViewById(R.id.lottie_progress_bar);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            // Reports the laid-out position, which can lag the adapter position while updates are
            // pending.
            clickListener.onItemClick(getLayoutPosition());
        }
    }
}
