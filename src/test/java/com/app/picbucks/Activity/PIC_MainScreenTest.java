package com.app.picbucks.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.picbucks.Api.PIC_ApiClient;
import com.app.picbucks.Api.PIC_ApiInterface;
import com.app.picbucks.Async.PIC_MainScreen_Async;
import com.app.picbucks.Models.PIC_ApiResponse;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_Cipher;
import com.app.picbucks.Utils.PIC_SharedPrefs;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import picbucks.stub.StubServer;

/**
 * The home screen against the stand-in server, signed in as a new user.
 */
@RunWith(RobolectricTestRunner.class)
public class PIC_MainScreenTest {
    ActivityController<PIC_MainScreen> controller;
    PIC_MainScreen screen;

    @Before
    public void openHome() throws Exception {
        StubServer.start();
        JSONObject body = new JSONObject().put("BV4AWG9", "Ann").put("CP9OLM6", "Lee")
                .put("WD8PYV9", "ann" + System.nanoTime() + "@example.com").put("RANDOM", 7);
        PIC_Cipher cipher = new PIC_Cipher();
        PIC_ApiResponse reply = PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class)
                .Login("", "7", PIC_Cipher.bytesToHex(cipher.encrypt(body.toString()))).execute().body();
        JsonObject user = JsonParser.parseString(new String(cipher.decrypt(reply.getEncrypt()))).getAsJsonObject().getAsJsonObject("UserInfo");
        PIC_SharedPrefs.getInstance().putString("User_Details", user.toString());
        PIC_SharedPrefs.getInstance().putString("userId", user.get("UserKey").getAsString());
        PIC_SharedPrefs.getInstance().putString("userToken", user.get("UserUToken").getAsString());
        PIC_SharedPrefs.getInstance().putBoolean("isLogin", true);
        PIC_SharedPrefs.getInstance().putString("EarnedPoints", user.get("UserEarn").getAsString());
        controller = Robolectric.buildActivity(PIC_MainScreen.class).setup();
        screen = controller.get();
        waitFor(() -> screen.loadingLayout.getVisibility() == View.VISIBLE);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The view of that id in a dialog now showing. */
    static View showing(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) return dialog.findViewById(id);
        }
        throw new AssertionError("no dialog shows " + id);
    }

    RecyclerView section(int index) {
        View section = screen.sectionContainer.getChildAt(index);
        View list = section.findViewById(R.id.commanListRecyclerView);
        return list != null ? (RecyclerView) list : section.findViewById(R.id.quickTaskRecyclerView);
    }

    /** Taps row position of the list and returns the screen it started. */
    Intent tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void homeShowsEverySectionTheBalanceAndItsDialogs() {
        // Quicktask, grid, singleslider, horizontaltask, taskList, earnOffer; earnGrid fills its own row
        assertEquals(6, screen.sectionContainer.getChildCount());
        assertEquals(View.VISIBLE, screen.earnGridLayout.getVisibility());
        assertEquals(3, screen.offerPager.getAdapter().getItemCount());
        assertEquals("Hello Ann", screen.greetingText.getText().toString());
        assertEquals("100", screen.balanceText.getText().toString());
        assertEquals("New offers today", ((TextView) showing(R.id.eventTitle)).getText().toString());
        assertEquals("Points", ((TextView) showing(R.id.txtPointsLabel)).getText().toString());

        screen.onBackPressed();
        assertTrue(screen.exitDialog.isShowing());
        assertEquals("Leaving already?", ((TextView) screen.exitDialog.findViewById(R.id.exitTitle)).getText().toString());
    }

    /** Clicks the view and returns the screen it started. */
    Intent opens(View view) {
        view.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The screen a bottom tab's host opens for it. */
    Intent tabOpens(View tab) {
        Intent host = opens(tab);
        assertEquals(".Activity.PIC_Bottom_ViewActivity", host.getComponent().getShortClassName());
        return shadowOf(Robolectric.buildActivity(PIC_Bottom_ViewActivity.class, host).setup().get()).getNextStartedActivity();
    }

    static void assertScreen(String name, Intent intent) {
        assertEquals(".Activity." + name, intent.getComponent().getShortClassName());
    }

    @Test
    public void aTapOnAnItemOfEachSectionOpensTheScreenItsIndexNames() {
        assertScreen("PIC_TaskActivity", opens(section(0).findViewHolderForAdapterPosition(0).itemView));
        assertScreen("PIC_WithdrawTypes", opens(section(1).findViewHolderForAdapterPosition(4).itemView));
        assertScreen("PIC_CoinHistory", opens(screen.earnIcon2));
        assertEquals("https://picbucks.example/help", opens(section(5).findViewHolderForAdapterPosition(2).itemView).getStringExtra("URL"));

        // the bottom sheet comes when the home dialog closes
        showing(R.id.btn_skip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sheet = (RecyclerView) showing(R.id.bottom_grid_recylerview);
        assertScreen("PIC_Profile", opens(sheet.findViewHolderForAdapterPosition(1).itemView));

        assertScreen("PIC_OfferWalls", tabOpens(screen.navLayout2));
        assertScreen("PIC_Profile", tabOpens(screen.navLayout3));
        assertScreen("PIC_CoinHistory", tabOpens(screen.navLayout4));
    }

    @Test
    public void aQuickTaskDoneSavesItsPointsAndItsRowGoes() throws Exception {
        Intent task = tap(section(0), 1);
        assertEquals("Q2", task.getStringExtra("quickTaskId"));
        PIC_TaskActivity taskScreen = Robolectric.buildActivity(PIC_TaskActivity.class, task).setup().get();
        assertEquals("https://picbucks.example/tip", shadowOf(taskScreen).getNextStartedActivity().getDataString());

        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        controller.resume();
        waitFor(() -> screen.quickTasksAdapter.items.size() == 1 && screen.balanceText.getText().toString().equals("115"));
        // the server's home no longer holds the task
        new PIC_MainScreen_Async(screen);
        waitFor(() -> screen.quickTasksAdapter.getItemCount() == 1 && screen.quickTasksAdapter.items.get(0).getHomeiddata().equals("Q1"));
    }
}
