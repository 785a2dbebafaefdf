/*
 * Binds wallet and reward history rows into a RecyclerView, and the isfrom code chosen by the
 * caller decides which fields a row shows. Each bind uses a looping Lottie animation for ".json"
 * assets and a Glide image with a spinner for any other asset. It then fills the title, settle
 * amount, status and code rows, the points colour and sign, the date and the singular or plural
 * point label. The whole bind sits in one try block, so an exception stops that row partway and
 * leaves the rest of its views as the recycled holder last had them.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.app.picbucks.Models.PIC_WalletListItem;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_Common;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

public class CoinHistory_Adapter extends RecyclerView.Adapter<CoinHistory_Adapter.SavedHolder> {
    /**
     * Kept by reference from the constructor and read by position; the adapter never changes it.
     */
    public final List<PIC_WalletListItem>  items;
    /**
     * Screen code compared as a string: "11" takes the icon field, "0" shows the status row, "19"
     * and "20" show the code row, and "20" also uses the scratch-card date and points.
     */
    public final String isfrom;
    public final Context context;

    /**
     * The list is stored without copying, so the caller must call the notify methods after
     * changing it.
     */
    public CoinHistory_Adapter(ArrayList items, Context context,String isfrom) {
        this.items = items;
        this.context = context;
        this.isfrom=isfrom;
    }

    public void onBindViewHolder(SavedHolder holder, int position) {
        try {
            // Code "11" reads the asset from getIcon and every other code reads it from getImage,
            // with the same handling. A null asset changes no image view, so a recycled holder
            // keeps the image of its last row.
            if (isfrom.equals("11")) {
                if (items.get(position).getIcon() != null) {
                    // A URL containing ".json" is treated as a Lottie file, so the image view and
                    // the spinner are hidden.
                    if (items.get(position).getIcon().contains(".json")) {
                        holder.coinsIcon.setVisibility(View.GONE);
                        holder.animation.setVisibility(View.VISIBLE);

                        PIC_Common.setLottieAnimation(holder.animation, items.get(position).getIcon());
                        // The animation repeats indefinitely.
                        holder.animation.setRepeatCount(LottieDrawable.INFINITE);
                        holder.process.setVisibility(View.GONE);

                    } else {

                        holder.coinsIcon.setVisibility(View.VISIBLE);
                        holder.animation.setVisibility(View.GONE);
                        holder.process.setVisibility(View.VISIBLE);
                        // The progress bar shows until the load succeeds or fails. Returning false
                        // leaves Glide's own handling in place.
                        Glide.with(context).load(items.get(position).getIcon()).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                holder.process.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                holder.process.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(holder.coinsIcon);

                    }

                }

            }else
            {

                // Same choice as above, made on the image field.
                if (items.get(position).getImage() != null) {
                    if (items.get(position).getImage().contains(".json")) {
                        holder.coinsIcon.setVisibility(View.GONE);
                        holder.animation.setVisibility(View.VISIBLE);

                        PIC_Common.setLottieAnimation(holder.animation, items.get(position).getImage());
                        holder.animation.setRepeatCount(LottieDrawable.INFINITE);
                        holder.process.setVisibility(View.GONE);

                    } else {

                        holder.coinsIcon.setVisibility(View.VISIBLE);
                        holder.animation.setVisibility(View.GONE);
                        holder.process.setVisibility(View.VISIBLE);
                        Glide.with(context).load(items.get(position).getImage()).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                holder.process.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                holder.process.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(holder.coinsIcon);

                    }

                }



            }



            // Whatever isfrom is, a non-null title goes to taskName; a null title leaves the text
            // from the holder's last bind.
            if (items.get(position).getTitle() != null) {

                if (isfrom.equals("11") && items.get(position).getTitle()!=null)
                {
                    holder.taskName.setText(items.get(position).getTitle());

                }else
                {
                    if (items.get(position).getTitle()!=null)
                    {
                        holder.taskName.setText(items.get(position).getTitle());
                    }

                }

            }

            // TextView shows a null settle amount as empty text.
            holder.cashamount.setText(items.get(position).getSettleAmount());

            // matches("0") needs the whole string to be "0", so here it acts the same as equals.
            if (isfrom.matches("0")) {
                holder.statusRow.setVisibility(View.VISIBLE);
            } else {
                holder.statusRow.setVisibility(View.GONE);
            }

            // Code "20" labels the row as a task name and shows getTaskTitle; "19" labels it as a
            // code and shows getCouponeCode.
            if (isfrom.equals("20") || isfrom.equals("19"))
            {
                holder.codeRow.setVisibility(View.VISIBLE);
                if (isfrom.equals("20"))
                {
                    holder.codeTag.setText("Task Name:  ");
                }else {
                    holder.codeTag.setText("Code:  ");
                }
                if (isfrom.equals("20"))
                {
                    holder.codeText.setText(items.get(position).getTaskTitle());
                }else {
                    holder.codeText.setText(items.get(position).getCouponeCode());
                }

            }else {

                holder.codeRow.setVisibility(View.GONE);
            }
            // Type "1" gets the green background and points colour, any other non-null type the red
            // ones. A null type leaves both unchanged.
            if (items.get(position).getType() != null) {
                // matches needs a whole-string match, so only "1" counts, not "10" or " 1".
                if (items.get(position).getType().matches("1")) {
                    holder.points.setTextColor(context.getColor(R.color.green2));
                    holder.backIcon.setBackground(context.getDrawable(R.drawable.green_corner_icon_bg));
                } else {
                    holder.backIcon.setBackground(context.getDrawable(R.drawable.red_corner_icon_bg));
                    holder.points.setTextColor(context.getColor(android.R.color.holo_red_dark));
                }
            }


            // The entry date gates both branches. For "20" the shown date is the scratched date,
            // but it is set only when the entry date is non-null.
            if(items.get(position).getEntryDate()!=null) {
                if (isfrom.equals("20")) {
                    holder.date.setText(PIC_Common.formatDate(items.get(position).getScratchedDate()));



                } else {
                    holder.date.setText(PIC_Common.formatDate(items.get(position).getEntryDate()));

                }


            }
            // Scratch-card points are used only for code "20" with a non-null value, and they
            // always carry "+". A "20" row with null scratch points falls through to the general
            // branch below.
            if (isfrom.equals("20") && items.get(position).getScratchCardPoints() != null) {


                holder.points.setText("+" + items.get(position).getScratchCardPoints());

                // Values up to 1, including 0 and negatives, take the singular label: "1" gives
                // "Point", "2" and "1.5" give "Points".
                if (Double.parseDouble(items.get(position).getScratchCardPoints()) <= 1) {
                    holder.pointText.setText("Point");
                } else {
                    holder.pointText.setText("Points");
                }


            } else {


                // The sign comes from the type: "1" gives "+", any other non-null type gives "-",
                // and a null type gives "+". Example: points "5" with type "2" show "-5" and
                // "Points".
                if (items.get(position).getPoints() != null) {


                    if (items.get(position).getType() != null) {

                        if (items.get(position).getType().matches("1")) {
                            holder.points.setText("+" + items.get(position).getPoints());
                        } else {
                            holder.points.setText("-" + items.get(position).getPoints());
                        }

                    } else {
                        holder.points.setText("+" + items.get(position).getPoints());
                    }


                    // parseDouble throws on text such as "abc" or an empty string. The exception
                    // reaches the outer catch, so pointText keeps its value from the last bind.
                    if (Double.parseDouble(items.get(position).getPoints()) <= 1) {
                        holder.pointText.setText("Point");
                    } else {
                        holder.pointText.setText("Points");
                    }
                } else {

                    // Missing points show "0" with the singular label.
                    holder.points.setText("0");
                    holder.pointText.setText("Point");
                }

            }

        }catch(Exception e)
            {
                e.printStackTrace();
            }





    }

    /**
     * Inflated with attachToRoot false because RecyclerView adds the row view to the parent
     * itself.
     */
    public SavedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_balance_history_list, parent, false);
        return new SavedHolder(view);
    }

    /**
     * Reads the size live, so it matches the list only while the caller reports its changes.
     */
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the row's views once, so each bind avoids findViewById. The ids come from
     * item_balance_history_list.
     */
    public class SavedHolder extends RecyclerView.ViewHolder {
        public final ProgressBar process;


        public final TextView taskName, pointText, points, cashamount, date;
        public final ImageView coinsIcon;
        public final LottieAnimationView animation;
        public final RelativeLayout statusRow;


        public final LinearLayout codeRow;
        public final TextView codeTag, codeText;
        public final RelativeLayout backIcon;

        public SavedHolder(View view) {
            super(view);
            process = view.findViewById(R.id.process_bar_bs);
            coinsIcon = view.findViewById(R.id.history_image);
            taskName = view.findViewById(R.id.txt_task_name);
            animation = view.findViewById(R.id.animation);
            points = view.findViewById(R.id.txt_points);
            pointText = view.findViewById(R.id.monty);
            cashamount = view.findViewById(R.id.txt_cash_amts);
            date = view.findViewById(R.id.datetxt);
            statusRow = view.findViewById(R.id.statusLayout);
            codeRow = view.findViewById(R.id.layout_code);
            codeTag = view.findViewById(R.id.coder);
            codeText = view.findViewById(R.id.txt_couponecode);
            backIcon = view.findViewById(R.id.imagelayoutd);


        }
    }
}
