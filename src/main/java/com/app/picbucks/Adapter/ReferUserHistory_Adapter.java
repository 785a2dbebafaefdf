/*
 * Lists referral history entries. For each wallet item it shows the user's first and last name
 * joined, the amount with a Points suffix, and a formatted entry date. Items are read by position
 * from the list passed in, which is kept by reference. An exception during a bind is printed and
 * swallowed, and the steps after it are skipped for that row.
 */
package com.app.picbucks.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.picbucks.Models.PIC_WalletListItem;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_Common;

import java.util.ArrayList;
import java.util.List;

public class ReferUserHistory_Adapter extends RecyclerView.Adapter<ReferUserHistory_Adapter.SavedHolder> {

    public final Context context;
    public final List<PIC_WalletListItem> items;

    /**
     * Takes an ArrayList and a FragmentActivity but keeps them as a List and a plain Context. The
     * context is used for inflating rows and nothing else.
     */
    public ReferUserHistory_Adapter(final ArrayList<PIC_WalletListItem> items, final FragmentActivity context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(@NonNull final SavedHolder holder, final int position) {
        try {

            // Name joining: first "Ann" and last "Lee" give "Ann Lee", only last gives "Lee", and
            // both null or empty give "". That empty text also clears a recycled row.
            String userName = "";

            if (items.get(position).getUserFirst() != null && items.get(position).getUserFirst().length() > 0) {
                userName = items.get(position).getUserFirst();
            }

            if (items.get(position).getUserLast() != null && items.get(position).getUserLast().length() > 0) {
                if (userName.length() > 0) {
                    userName = userName + " " + items.get(position).getUserLast();
                } else {
                    userName = items.get(position).getUserLast();
                }
            }
            holder.nameText.setText(userName);
            // The amount gets a " Points" suffix, e.g. "50" becomes "50 Points". A null amount
            // clears amountText.
            if (items.get(position).getWItAmount() != null) {
                holder.amountText.setText(items.get(position).getWItAmount() + " Points");
            } else {
                holder.amountText.setText("");
            }
            // A null date clears dateText. Otherwise the text comes from PIC_Common.formatDate.
            if (items.get(position).getEntryDate() != null) {
                String syncdDate = PIC_Common.formatDate(items.get(position).getEntryDate());
                holder.dateText.setText(syncdDate);
            } else {
                holder.dateText.setText("");
            }

        } catch (Exception e) {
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
        // Each row is inflated from tasksave_item with the adapter's context and is not attached
        // to the parent, because RecyclerView attaches it later.
        final View v = LayoutInflater.from(context).inflate(R.layout.tasksave_item, parent, false);
        return new SavedHolder(v);
    }

    /**
     * Holds the three text views of a row, looked up once for each inflated view.
     */
    public class SavedHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView amountText;
        public final TextView dateText;

        public SavedHolder(final View v) {
            super(v);

            nameText = v.findViewById(R.id.nameText);
            amountText = v.findViewById(R.id.amountText);
            dateText = v.findViewById(R.id.dateText);

        }
    }
}
