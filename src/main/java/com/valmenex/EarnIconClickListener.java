/*
 * Binds one grid icon to one entry of a home section; on a tap it reads that entry's screen index,
 * title, URL, ids and image, and hands them to PIC_Common.openScreen with the home screen as the
 * starting activity.
 */
package com.valmenex;

import android.view.View;

import com.app.picbucks.Activity.PIC_MainScreen;
import com.app.picbucks.Models.PIC_Home_Data_Item;
import com.app.picbucks.Models.PIC_Home_Data_List_Item;
import com.app.picbucks.Utils.PIC_Common;

/**
 * A tap on one of the four earn-grid icons: opens entry index of the section's dataset as the
 * other home sections open theirs.
 */
public final class EarnIconClickListener implements View.OnClickListener {
    public final PIC_MainScreen screen;
    public final PIC_Home_Data_List_Item item;
    public final int index;

    public EarnIconClickListener(PIC_MainScreen screen, PIC_Home_Data_List_Item item, int index) {
        this.screen = screen;
        this.item = item;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // index must lie within the dataset, or get throws IndexOutOfBoundsException on the tap.
        PIC_Home_Data_Item data = item.getDataset().get(index);
        PIC_Common.openScreen(screen, data.getScreenIndex(), data.getTitleLabel(), data.getSiteUrl(),
                data.getHomeiddata(), data.getTaskId(), data.getPictureAsset());
    }
}
