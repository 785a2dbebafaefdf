/*
 * Hosts two history tabs in a ViewPager whose adapter holds both fragments. Each fragment asks for
 * its own pages, and the replies come back to showReferHistory, which writes into that fragment's
 * fields. addPage and showList are shared with PIC_CoinHistory, so changing their rules changes
 * both screens.
 */
package com.app.picbucks.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.picbucks.Adapter.ReferHistoryTab_Adapter;
import com.app.picbucks.Fragment.PIC_ReferPointsHistory_Frag;
import com.app.picbucks.Fragment.PIC_ReferUserHistory_Frag;
import com.app.picbucks.Models.CoinHistory_Model;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_Common;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Referral history in two tabs: the points earned from referrals (type "13") and the referred
 * users (type "16"). Each tab's fragment asks for its pages; the replies come back here.
 */
public class PIC_ReferPointsHistory extends AppCompatActivity {
    /**
     * Kept so showReferHistory can reach the two fragments through its pointsFrag and userFrag
     * fields.
     */
    public ReferHistoryTab_Adapter tabAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PIC_Common.applyWindowStyle(this);
        setContentView(R.layout.pic_activity_refer_history);
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.refer_points_tab));
        titles.add(getString(R.string.refer_users_tab));
        tabAdapter = new ReferHistoryTab_Adapter(getSupportFragmentManager(), titles);
        ViewPager pager = findViewById(R.id.refer_history_pager);
        pager.setAdapter(tabAdapter);
        ((TabLayout) findViewById(R.id.refer_history_tabs)).setupWithViewPager(pager);
        findViewById(R.id.refer_history_back).setOnClickListener(v -> finish());
    }

    /** Adds a page of history to the tab of its type; page 1 starts the list again. */
    public void showReferHistory(String type, CoinHistory_Model model) {
        // A page's rows come from the dataset if present, otherwise from the wallet list; both may
        // be null.
        List rows = model.getDataset() != null ? model.getDataset() : model.getPOWalletlist();
        int page = Integer.parseInt(model.getCurrentPage());
        // Any type other than "13" is taken as the users tab.
        if (type.equals("13")) {
            // The fields are used directly, so a reply must not arrive before the pager has
            // created this fragment.
            PIC_ReferPointsHistory_Frag frag = tabAdapter.pointsFrag;
            if (addPage(frag.items, frag.currentPage, page, rows)) frag.currentPage = page;
            frag.totalPages = model.getTASKALLPage();
            frag.isLoading = false;
            showList(frag.recyclerView, frag.emptyImage, frag.items);
        } else {
            PIC_ReferUserHistory_Frag frag = tabAdapter.userFrag;
            if (addPage(frag.items, frag.currentPage, page, rows)) frag.currentPage = page;
            frag.totalPages = model.getTASKALLPage();
            frag.isLoading = false;
            showList(frag.recyclerView, frag.emptyImage, frag.items);
        }
    }

    /** Takes page 1 or the page after the current one; a page asked for twice is dropped. */
    static boolean addPage(ArrayList items, int currentPage, int page, List rows) {
        if (page == 1) {
            items.clear();
        } else if (page != currentPage + 1) {
            return false;
        }
        // A page with null rows is still accepted, so the page counter advances even though
        // nothing is added.
        if (rows != null) items.addAll(rows);
        return true;
    }

    /**
     * Refreshes a list whose adapter already holds items, and shows the empty image only when
     * items has no rows.
     */
    static void showList(RecyclerView list, ImageView emptyImage, ArrayList items) {
        // The list is null while a fragment has no view yet, and then nothing is refreshed.
        if (list == null) return;
        list.getAdapter().notifyDataSetChanged();
        emptyImage.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
