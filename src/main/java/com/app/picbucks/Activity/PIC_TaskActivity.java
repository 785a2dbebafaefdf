/*
 * A screenless trampoline. It looks up the quick task by id in the cached home data and hands the
 * task's screen index, URL, ids and picture to PIC_Common.openScreen, with the title taken from
 * the extras. It finishes whether or not a task was found.
 */
package com.app.picbucks.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.picbucks.Models.MainScreen_Response;
import com.app.picbucks.Models.PIC_Home_Data_Item;
import com.app.picbucks.Models.PIC_Home_Data_List_Item;
import com.app.picbucks.Utils.PIC_Common;
import com.google.gson.Gson;
import com.valmenex.CommonHelpers;

/**
 * Runs the quick task named by the extra quickTaskId: opens it, as found in the stored home data,
 * through PIC_Common.openScreen and closes. PIC_MainScreen times the stay and saves the task when
 * the user comes back.
 */
public class PIC_TaskActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PIC_Home_Data_Item task = findQuickTask(getIntent().getStringExtra("quickTaskId"));
        if (task != null) {
            PIC_Common.openScreen(this, task.getScreenIndex(), getIntent().getStringExtra("taskTitle"), task.getSiteUrl(),
                    task.getHomeiddata(), task.getTaskId(), task.getPictureAsset());
        }
        finish();
    }

    /**
     * Parses the "HomeData" JSON pref with Gson on every call. It returns the first item whose
     * homeiddata equals id, searching only sections whose typeOf is "Quicktask" and skipping
     * sections with no dataset. It returns null when the pref is missing, has no sections or holds
     * no match; a null id matches nothing.
     */
    public static PIC_Home_Data_Item findQuickTask(String id) {
        MainScreen_Response homeData = (MainScreen_Response) CommonHelpers.fromJsonPref("HomeData", new Gson(), MainScreen_Response.class);
        if (homeData == null || homeData.getShreeGanesh() == null) return null;
        for (PIC_Home_Data_List_Item section : homeData.getShreeGanesh()) {
            if (!"Quicktask".equals(section.getTypeOf()) || section.getDataset() == null) continue;
            for (PIC_Home_Data_Item task : section.getDataset()) {
                if (task.getHomeiddata().equals(id)) return task;
            }
        }
        return null;
    }
}
