/*
 * Loads all offers once in onCreate; the reply arrives through setData, which fills a trending row
 * and a full list. Both lists send taps to openOffer, which hands the chosen offer to
 * PIC_Common.openScreen.
 */
package com.app.picbucks.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.picbucks.Adapter.HorizontalTaskList_Adapter;
import com.app.picbucks.Adapter.TaskOfferList_Adapter;
import com.app.picbucks.Async.GetTaskOfferList_Async;
import com.app.picbucks.Models.PIC_TaskOffer;
import com.app.picbucks.Models.PIC_TaskOfferListResponseModel;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_Common;

import java.util.ArrayList;

/**
 * The offer list: the trending offers in a horizontal row above all offers. A tap on either opens
 * the offer's details.
 */
public class PIC_OfferList extends AppCompatActivity {
    public TextView horizontalLabel;
    public RecyclerView horizontalList, offerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PIC_Common.applyWindowStyle(this);
        setContentView(R.layout.pic_activity_offer_list);
        horizontalLabel = findViewById(R.id.offerListHorizontalLabel);
        horizontalList = findViewById(R.id.offerListHorizontal);
        offerList = findViewById(R.id.offerListOffers);
        horizontalList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        offerList.setLayoutManager(new LinearLayoutManager(this));
        // Sort "0" keeps the server's order and category "0" asks for every category.
        new GetTaskOfferList_Async(this, "0", "0");
    }

    public void setData(PIC_TaskOfferListResponseModel model) {
        // Both lists must arrive as ArrayList instances or the casts throw ClassCastException. The
        // trending list may be null or empty, in which case its label is hidden.
        final ArrayList<PIC_TaskOffer> trending = (ArrayList<PIC_TaskOffer>) model.getTASKHorizontalLIST();
        final ArrayList<PIC_TaskOffer> offers = (ArrayList<PIC_TaskOffer>) model.getTASKOffersPlay();
        horizontalLabel.setText(model.getTASKHorizontalLabel());
        horizontalLabel.setVisibility(trending == null || trending.isEmpty() ? View.GONE : View.VISIBLE);
        // The click callbacks index the same list object given to each adapter, so the position an
        // adapter reports picks the row it shows.
        horizontalList.setAdapter(new HorizontalTaskList_Adapter(this, trending, position -> openOffer(trending.get(position))));
        offerList.setAdapter(new TaskOfferList_Adapter(offers, this, position -> openOffer(offers.get(position))));
    }

    public void openOffer(PIC_TaskOffer offer) {
        // Screen index "3" is used for every offer here. The offer's homeiddata fills both id
        // arguments, and its symbol goes in the last.
        PIC_Common.openScreen(this, "3", offer.getTitleLabel(), offer.getSiteUrl(), offer.getHomeiddata(), offer.getHomeiddata(), offer.getSymbol());
    }
}
