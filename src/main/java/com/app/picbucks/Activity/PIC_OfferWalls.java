/*
 * Builds the screen from the server's reply: PIC_OfferWalls_Async, started in onCreate, hands its
 * model to showOfferWalls. That method inflates one section view per list entry into
 * sectionContainer, each with its own RecyclerView and adapter. Every tap goes to openWall, which
 * passes the wall's own screen index and data to PIC_Common.openScreen, so the server decides
 * which screen a wall opens.
 */
package com.app.picbucks.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.picbucks.Adapter.TrendingOfferWallGrid_Adapter;
import com.app.picbucks.Adapter.TrendingOfferWallSingleSlider_Adapter;
import com.app.picbucks.Async.PIC_OfferWalls_Async;
import com.app.picbucks.Models.PIC_OfferWallsResponseModel;
import com.app.picbucks.Models.PIC_OfferWalls_Data_Item;
import com.app.picbucks.Models.PIC_OfferWalls_Data_List_Item;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_Common;

import java.util.List;

/**
 * The offer walls, one section per entry of offerWallsDataList: "grid" sections as a grid, the
 * others as a horizontal slider. A tap opens the wall through its screen index.
 */
public class PIC_OfferWalls extends AppCompatActivity {
    /**
     * Holds one inflated section per server entry, in the server's order.
     */
    public LinearLayout sectionContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PIC_Common.applyWindowStyle(this);
        setContentView(R.layout.pic_activity_offer_walls);
        sectionContainer = findViewById(R.id.offerWallSections);
        new PIC_OfferWalls_Async(this);
    }

    public void showOfferWalls(PIC_OfferWallsResponseModel model) {
        // Clears earlier sections so a second reply replaces the screen instead of adding to it.
        sectionContainer.removeAllViews();
        for (PIC_OfferWalls_Data_List_Item section : model.getOfferWallsDataList()) {
            // Captured per section, so each adapter's clicks look up rows in their own section's
            // list.
            final List<PIC_OfferWalls_Data_Item> walls = section.getDataset();
            // Inflated with the container as parent but not attached, so the layout params fit it;
            // addView attaches the view at the end of the loop.
            View view = getLayoutInflater().inflate(R.layout.lay_offerwall_section, sectionContainer, false);
            ((TextView) view.findViewById(R.id.offerWallSectionTitle)).setText(section.getTitleLabel());
            RecyclerView list = view.findViewById(R.id.offerWallSectionList);
            if ("grid".equals(section.getTypeOf())) {
                // Defaults to 2 columns when the count is null or empty; "3" gives three columns,
                // and a non-numeric count throws NumberFormatException.
                list.setLayoutManager(new GridLayoutManager(this, PIC_Common.isStringNullOrEmpty(section.getColumnCount()) ? 2 : Integer.parseInt(section.getColumnCount())));
                list.setAdapter(new TrendingOfferWallGrid_Adapter(this, walls, position -> openWall(walls.get(position))));
            } else {
                // Any type other than "grid", including null, becomes a horizontal slider.
                list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                list.setAdapter(new TrendingOfferWallSingleSlider_Adapter(this, walls, position -> openWall(walls.get(position))));
            }
            sectionContainer.addView(view);
        }
    }

    public void openWall(PIC_OfferWalls_Data_Item wall) {
        PIC_Common.openScreen(this, wall.getScreenIndex(), wall.getTitleLabel(), wall.getSiteUrl(), wall.getHomeiddata(), wall.getTaskId(), wall.getPictureAsset());
    }
}
