/*
 * Shows one tab of wallet history at a time in a single RecyclerView whose adapter shares the
 * items list. showType resets the list, picks the adapter for the tab and asks
 * GetCoinHistory_Async for page 1. Scrolling to the bottom asks for the next page. Each reply
 * returns through showCoinHistory, which appends it with PIC_ReferPointsHistory.addPage and
 * refreshes the view. The type field ties each reply to the tab that asked for it, and isLoading
 * blocks scroll requests while one is pending.
 */
package com.app.picbucks.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.picbucks.Adapter.CoinHistory_Adapter;
import com.app.picbucks.Adapter.WithdrawCoinHistory_Adapter;
import com.app.picbucks.Async.GetCoinHistory_Async;
import com.app.picbucks.Models.CoinHistory_Model;
import com.app.picbucks.Models.PIC_WalletListItem;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_Common;

import java.util.ArrayList;

/**
 * The wallet history: earnings (type "11"), withdrawals and payments ("12"), giveaway codes ("19")
 * or tasks ("20"), one page at a time. A withdrawal row opens its payment details (scan and pay
 * rows, withdraw type "10") and contact support for its ticket.
 */
public class PIC_CoinHistory extends AppCompatActivity {
    /**
     * Owned here and handed to whichever adapter is set, so appending to it and calling
     * notifyDataSetChanged updates the list without building a new adapter.
     */
    public final ArrayList<PIC_WalletListItem> items = new ArrayList<>();
    public String type = "11";
    /**
     * currentPage is the last page appended. totalPages comes from each reply; both start at 1, so
     * scrolling asks for nothing before a reply says there is more.
     */
    public int currentPage = 1, totalPages = 1;
    public boolean isLoading;
    public RecyclerView recyclerView;
    public ImageView emptyImage;
    public TextView earningsTab, withdrawalsTab, codesTab, tasksTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PIC_Common.applyWindowStyle(this);
        setContentView(R.layout.pic_activity_coin_history);
        recyclerView = findViewById(R.id.history_list);
        emptyImage = findViewById(R.id.history_empty);
        earningsTab = findViewById(R.id.history_tab_earnings);
        withdrawalsTab = findViewById(R.id.history_tab_withdrawals);
        codesTab = findViewById(R.id.history_tab_codes);
        tasksTab = findViewById(R.id.history_tab_tasks);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        earningsTab.setOnClickListener(v -> showType("11"));
        withdrawalsTab.setOnClickListener(v -> showType("12"));
        codesTab.setOnClickListener(v -> showType("19"));
        tasksTab.setOnClickListener(v -> showType("20"));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) is false once the list sits at its bottom. For example,
                // with currentPage 2 and totalPages 5, reaching the end asks for page 3.
                if (!isLoading && currentPage < totalPages && !view.canScrollVertically(1)) {
                    // Set before the request so the further scroll events that follow don't ask
                    // for the same page again.
                    isLoading = true;
                    new GetCoinHistory_Async(PIC_CoinHistory.this, type, String.valueOf(currentPage + 1));
                }
            }
        });
        // Without a type extra the screen opens on earnings, "11".
        showType(getIntent().hasExtra("type") ? getIntent().getStringExtra("type") : "11");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A ticket raised or a payment made meanwhile changes the rows.
        showType(type);
    }

    public void showType(String newType) {
        type = newType;
        // Cleared before the new adapter is attached, so the new tab never shows the old tab's
        // rows while its first page loads.
        items.clear();
        // Only withdrawals, "12", get the adapter with detail, ticket and help buttons; the other
        // three types share CoinHistory_Adapter, which is also told the type.
        recyclerView.setAdapter(type.equals("12") ? new WithdrawCoinHistory_Adapter(items, this, new WithdrawCoinHistory_Adapter.ClickListener() {
            @Override
            public void onItemClick() {
            }

            @Override
            public void onDetailsClick(int position) {
                // The position can be NO_POSITION (-1) while the list is changing. Only rows with
                // withdraw type "10" have payment details, so a detail tap on any other row does
                // nothing.
                if (position != RecyclerView.NO_POSITION && "10".equals(items.get(position).getWithdraw_type())) {
                    Intent intent = new Intent(PIC_CoinHistory.this, PIC_ScanPay_Details.class);
                    intent.putExtra("withdrawID", items.get(position).getId());
                    startActivity(intent);
                }
            }

            @Override
            public void onTicketClick(int position) {
                openSupport(position);
            }

            @Override
            public void onHelpClick(int position) {
                openSupport(position);
            }
        }) : new CoinHistory_Adapter(items, this, type));
        // Set here too, so a scroll before page 1 arrives cannot ask for page 2.
        isLoading = true;
        new GetCoinHistory_Async(this, type, "1");
    }

    public void openSupport(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        PIC_WalletListItem item = items.get(position);
        Intent intent = new Intent(this, PIC_ContactSupport.class);
        intent.putExtra("withdrawId", item.getId());
        intent.putExtra("transactionId", item.getTxnID());
        // A raised ticket id that is null, empty or "0" means there is none, so no ticketId extra
        // is added; an id such as "57" is passed on.
        if (!PIC_Common.isStringNullOrEmpty(item.getRaisedTicketId()) && !item.getRaisedTicketId().equals("0")) {
            intent.putExtra("ticketId", item.getRaisedTicketId());
        }
        startActivity(intent);
    }

    /** Adds a page of the shown type's history; a page asked for under another tab is dropped. */
    public void showCoinHistory(String type, CoinHistory_Model model) {
        if (!type.equals(this.type)) return;
        isLoading = false;
        // The server sends the page number as a string; a non-numeric value throws
        // NumberFormatException here.
        int page = Integer.parseInt(model.getCurrentPage());
        // currentPage moves only when addPage accepts the page. At currentPage 2, a second reply
        // for page 2 is ignored, while page 3 is appended and becomes current.
        if (PIC_ReferPointsHistory.addPage(items, currentPage, page, model.getDataset())) currentPage = page;
        // A reply without a page count keeps the previous totalPages.
        if (model.getTASKALLPage() != null) {
            totalPages = model.getTASKALLPage().intValue();
        }
        PIC_ReferPointsHistory.showList(recyclerView, emptyImage, items);
    }
}
