/*
 * Shows a list of withdrawal history rows. Each entry in the supplied list is cast to
 * PIC_WalletListItem, and its fields decide which parts of a pic_items_prefixes row are visible
 * and what they show. The icon is loaded either by Glide for ordinary image addresses or as a
 * looping Lottie animation when the address contains ".json". In both cases the row's progress bar
 * is hidden once the icon is settled. The coupon, transaction, mobile/ticket and delivery blocks
 * are switched between VISIBLE and GONE on every bind. Taps go to the ClickListener: details,
 * ticket and help pass the row position, and a tap on the row itself passes none.
 */
package com.app.picbucks.Adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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

public class WithdrawCoinHistory_Adapter extends RecyclerView.Adapter {
    /**
     * Held as a raw List. onBindViewHolder casts each element to PIC_WalletListItem, so an element
     * of any other type throws, and that row's binding is abandoned in the catch block.
     */
    public final List items;
    public final Activity activity;
    public final ClickListener listener;

    /**
     * Callbacks for the four tap targets that SavedHolder wires up. Only onItemClick carries no
     * position.
     */
    public interface ClickListener {

        void onItemClick();

        void onDetailsClick(int position);

        void onTicketClick(int position);

        void onHelpClick(int position);
    }

    /**
     * The caller's list is stored by reference, not copied, so later changes to it appear only
     * after the caller notifies the adapter.
     */
    public WithdrawCoinHistory_Adapter(ArrayList arrayList, Activity activity, ClickListener clickListener) {
        this.items = arrayList;
        this.activity = activity;
        this.listener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout. It is inflated with the activity's inflater and not
        // attached to the parent, because RecyclerView attaches it itself.
        return new SavedHolder(
                LayoutInflater.from(activity).inflate(R.layout.pic_items_prefixes, parent, false)
        );

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only SavedHolder instances.
        SavedHolder savedHolder = (SavedHolder) holder;
        // Any exception below, such as a failed cast or a points value that does not parse, is
        // printed. The rest of this row's binding is then skipped, and the remaining views keep
        // what the recycled holder last showed.
        try {
            PIC_WalletListItem model = (PIC_WalletListItem) items.get(position);
            if (model.getIcon() != null) {
                // An address containing ".json" anywhere is treated as a Lottie animation.
                // Anything else, for example an address ending in ".png", goes to Glide as an
                // image.
                if (!model.getIcon().contains(".json")) {
                    savedHolder.iconView.setVisibility(View.VISIBLE);
                    savedHolder.lottieIcon.setVisibility(View.GONE);
                    // Glide.with(activity) ties the request to the activity's lifecycle. The
                    // listener only hides the spinner and returns false, so Glide still puts the
                    // image, or its failure handling, into iconView itself.
                    Glide.with(activity)
                            .load(model.getIcon())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public final boolean onResourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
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
                    // The animation is set through PIC_Common and made to loop forever. The
                    // spinner is hidden at once because no asynchronous load is tracked for this
                    // path.
                    PIC_Common.setLottieAnimation(savedHolder.lottieIcon, model.getIcon());
                    savedHolder.lottieIcon.setRepeatCount(LottieDrawable.INFINITE);
                    savedHolder.progressBar.setVisibility(View.GONE);
                }
            } else {
                // With no icon address, all three icon views are hidden, so the row shows neither
                // an image nor a spinner.
                savedHolder.progressBar.setVisibility(View.GONE);
                savedHolder.iconView.setVisibility(View.GONE);
                savedHolder.lottieIcon.setVisibility(View.GONE);
            }
            // A null title leaves titleText unchanged. Selecting the view is what starts a marquee
            // scroll when the layout uses marquee ellipsizing.
            if (model.getTitle() != null){
                savedHolder.titleText.setText(model.getTitle());
                savedHolder.titleText.setSelected(true);
            }
            // When PIC_Common.isStringNullOrEmpty reports the coupon code as missing, the whole
            // coupon block is hidden. Otherwise the block is shown with the code.
            if (PIC_Common.isStringNullOrEmpty(model.getCouponeCode())){
                savedHolder.couponLayout.setVisibility(View.GONE);
            } else {
                savedHolder.couponLayout.setVisibility(View.VISIBLE);
                savedHolder.couponText.setText(model.getCouponeCode());
                savedHolder.couponText.setSelected(true);
            }
            // The transaction ID block follows the same show-or-hide rule as the coupon block.
            if (!PIC_Common.isStringNullOrEmpty(model.getTxnID())){
                savedHolder.txnLayout.setVisibility(View.VISIBLE);
                savedHolder.txnText.setText(model.getTxnID());
            } else {
                savedHolder.txnLayout.setVisibility(View.GONE);
            }

            // Mobile number and ticket options are shown only for withdraw type "10"
            if (!PIC_Common.isStringNullOrEmpty(model.getMobileNo()) && "10".equals(model.getWithdraw_type())){
                savedHolder.mobileLayout.setVisibility(View.VISIBLE);
                savedHolder.ticketText.setVisibility(View.VISIBLE);
                savedHolder.ticketLayout.setVisibility(View.VISIBLE);
                // A ticket counts as raised when its ID is present and not "0". An ID of "57"
                // gives "Check Ticket Status", while "0" or a missing ID gives "Raise a Ticket".
                if (!PIC_Common.isStringNullOrEmpty(model.getRaisedTicketId()) && !model.getRaisedTicketId().equals("0")){
                    savedHolder.ticketText.setText("Check Ticket Status");
                } else {
                    savedHolder.ticketText.setText("Raise a Ticket");
                }
                savedHolder.mobileText.setText(model.getMobileNo());
            } else {
                savedHolder.mobileLayout.setVisibility(View.GONE);
                savedHolder.ticketLayout.setVisibility(View.GONE);
            }
            // The entry date is formatted by PIC_Common.formatDate only when present. Otherwise
            // entryDateText keeps its current text.
            if (!PIC_Common.isStringNullOrEmpty(model.getEntryDate())){
                savedHolder.entryDateText.setText(PIC_Common.formatDate(model.getEntryDate()));
            }
            if (!PIC_Common.isStringNullOrEmpty(model.getDeliveryDate())){
                savedHolder.deliveryLayout.setVisibility(View.VISIBLE);
                savedHolder.deliveryDateText.setText(PIC_Common.formatDate(model.getDeliveryDate()));
            } else {
                savedHolder.deliveryLayout.setVisibility(View.GONE);
            }
            // The points text and its singular or plural label are updated only when a points
            // value is present.
            if (!PIC_Common.isStringNullOrEmpty(model.getPoints())){
                savedHolder.pointsText.setText(model.getPoints());
                // Points must parse as a number: "0" or "1" gives "Point", and "250" or "12.5"
                // gives "Points".
                savedHolder.pointsLabel.setText(Double.parseDouble(model.getPoints()) > 1 ? "Points":"Point");
            }
            // The drawable chosen shows the status: "1" completed, "0" pending, "2" failed, "3"
            // allocated. Any other value leaves statusIcon's current image, although its padding
            // is still cleared.
            if (!PIC_Common.isStringNullOrEmpty(model.getIsDeliverd())) {
                savedHolder.statusIcon.setPadding(0, 0, 0, 0);
                // matches takes a regular expression, but it must match the whole string, so "1"
                // matches only "1" and not "10" or " 1".
                if (model.getIsDeliverd().matches("1")) {
                    savedHolder.statusIcon.setImageDrawable(activity.getDrawable(R.drawable.pic_completed_status));
                } else if (model.getIsDeliverd().matches("0")) {
                    savedHolder.statusIcon.setImageDrawable(activity.getDrawable(R.drawable.pic_pending_status));
                } else if (model.getIsDeliverd().matches("2")) {
                    savedHolder.statusIcon.setImageDrawable(activity.getDrawable(R.drawable.pic_failed_status));
                } else if (model.getIsDeliverd().matches("3")) {
                    savedHolder.statusIcon.setImageDrawable(activity.getDrawable(R.drawable.pic_allocated_status));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list each time, so it follows that list's current
        // size.
        return items.size();
    }

    /**
     * Finds every child view once per inflated row and wires the click targets, so
     * onBindViewHolder only has to set content.
     */
    public class SavedHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {
        public final ImageView iconView, statusIcon;
        public final TextView titleText, pointsText, pointsLabel, couponText, mobileText, txnText, entryDateText, deliveryDateText,
                ticketText;
        public final LottieAnimationView lottieIcon;
        public final LinearLayout couponLayout, txnLayout, mobileLayout, ticketLayout, deliveryLayout;
        public final ProgressBar progressBar;

        SavedHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.iconView);
            lottieIcon = view.findViewById(R.id.lottieView);
            statusIcon = view.findViewById(R.id.statusIcon);
            titleText = view.findViewById(R.id.titleText);
            pointsText = view.findViewById(R.id.pointsText);
            pointsLabel = view.findViewById(R.id.pointsLabel);
            couponText = view.findViewById(R.id.couponText);
            couponLayout = view.findViewById(R.id.couponLayout);
            txnLayout = view.findViewById(R.id.txnLayout);
            txnText = view.findViewById(R.id.txnText);
            mobileLayout = view.findViewById(R.id.mobileLayout);
            mobileText = view.findViewById(R.id.mobileText);
            entryDateText = view.findViewById(R.id.entryDateText);
            deliveryDateText = view.findViewById(R.id.deliveryDateText);
            deliveryLayout = view.findViewById(R.id.deliveryLayout);
            ticketText = view.findViewById(R.id.ticketText);
            ticketLayout = view.findViewById(R.id.ticketLayout);
            progressBar = view.findViewById(R.id.progressBar);
            LinearLayout detailsLayout = view.findViewById(R.id.detailsLayout);
            // The position is read at tap time, not bind time. It can be RecyclerView.NO_POSITION
            // (-1) while the item is being removed or updates are pending, and that value is
            // passed on unchanged.
            detailsLayout.setOnClickListener(v -> listener.onDetailsClick(getAdapterPosition()));
            ticketText.setOnClickListener(v -> listener.onTicketClick(getAdapterPosition()));
            TextView helpText = view.findViewById(R.id.helpText);
            helpText.setOnClickListener(v -> listener.onHelpClick(getAdapterPosition()));
            // Taps elsewhere on the row reach onClick below. The details, ticket and help views
            // consume their own taps through the listeners above.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A row tap reports no position, so this callback cannot tell which row was tapped.
            listener.onItemClick();
        }
    }
}
