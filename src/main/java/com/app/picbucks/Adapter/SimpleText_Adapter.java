/*
 * Lists the steps of an offer, one text per row, with a divider under every row except the last.
 * The last row hides its divider and uses the giveaway_text color, while every other row uses
 * Orange. Exceptions during a bind are printed and ignored.
 */
package com.app.picbucks.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.picbucks.Activity.PIC_OfferDetails;
import com.app.picbucks.Models.PIC_TaskOfferFootSteps;
import com.app.picbucks.R;

import java.util.List;

public class SimpleText_Adapter extends RecyclerView.Adapter<SimpleText_Adapter.SavedHolder> {

    public final Context context;
    public final List<PIC_TaskOfferFootSteps> items;

    public SimpleText_Adapter(final List<PIC_TaskOfferFootSteps> items, final PIC_OfferDetails activity) {
        this.items = items;
        this.context = activity;
    }

    @Override
    public final void onBindViewHolder(@NonNull final SavedHolder holder, final int position) {
        try {
            holder.stepText.setText(items.get(position).getSTEPA());
            // Index of the last item. With 3 steps pos is 2, so only position 2 hides its divider.
            // An empty list binds no rows, so the value -1 is never compared.
            final int pos = items.size() - 1;
            if (pos == position) {
                holder.divider.setVisibility(View.GONE);
                holder.stepText.setTextColor(context.getColor(R.color.giveaway_text));
            } else {
                // Both visibility and color are set in each branch because holders are reused. A
                // holder once bound as the last row must get its divider and color back when it is
                // bound at another position.
                holder.divider.setVisibility(View.VISIBLE);
                // The orange text color is set only on rows that are not last. The last row keeps
                // the layout's dark text color.
                holder.stepText.setTextColor(context.getColor(R.color.Orange));
            }
        } catch (final Exception e) {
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
        // Inflated from simpletext_item with the adapter's context and not attached to the parent,
        // because RecyclerView attaches rows itself.
        final View v = LayoutInflater.from(context).inflate(R.layout.simpletext_item, parent, false);
        return new SavedHolder(v);
    }

    public class SavedHolder extends RecyclerView.ViewHolder {
        public final TextView stepText;
        public final View divider;

        public SavedHolder(final View v) {
            super(v);

            stepText = v.findViewById(R.id.stepText);
            divider = v.findViewById(R.id.divider);
        }
    }
}
