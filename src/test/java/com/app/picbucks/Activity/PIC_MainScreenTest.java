/*
 * Exercises the home screen after a fresh sign-in. openHome starts the StubServer, signs in a new
 * nanoTime-based account and builds PIC_MainScreen. It then waits until loadingLayout is visible,
 * which the tests take as the home data being laid out. item finds a row inside a section, opens
 * returns the activity a click starts, tabOpens follows a bottom tab through
 * PIC_Bottom_ViewActivity, and showing finds a view in whichever shown dialog holds it. controller
 * is kept so that a test can pause and resume the same activity.
 */
package com.app.picbucks.Activity;

import static com.app.picbucks.PIC_TestSupport.row;
import static com.app.picbucks.PIC_TestSupport.signIn;
import static com.app.picbucks.PIC_TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.picbucks.Adapter.PIC_HomeTaskOfferListAdapter;
import com.app.picbucks.Adapter.PIC_QuickTasksAdapter;
import com.app.picbucks.Async.PIC_MainScreen_Async;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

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
        signIn("ann" + System.nanoTime() + "@example.com", "");
        controller = Robolectric.buildActivity(PIC_MainScreen.class).setup();
        screen = controller.get();
        waitFor(() -> screen.loadingLayout.getVisibility() == View.VISIBLE);
    }

    /** The view of that id in a dialog now showing. */
    static View showing(int id) {
        // Every dialog shown since the last ShadowDialog.reset is checked, and dismissed ones are
        // skipped, so a view in a closed dialog never matches. If no dialog has the view, the
        // method throws.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) return dialog.findViewById(id);
        }
        throw new AssertionError("no dialog shows " + id);
    }

    /** Row position of home section index. */
    View item(int index, int position) {
        // Sections hold either a commanListRecyclerView or, in the quick-task section, a
        // quickTaskRecyclerView, so the list is picked by whichever id is present.
        View section = screen.sectionContainer.getChildAt(index);
        View list = section.findViewById(R.id.commanListRecyclerView);
        return row(list != null ? (RecyclerView) list : section.findViewById(R.id.quickTaskRecyclerView), position);
    }

    /** Clicks the view and returns the screen it started. */
    Intent opens(View view) {
        view.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The screen a bottom tab's host opens for it. */
    Intent tabOpens(View tab) {
        Intent host = opens(tab);
        // A bottom tab does not open its screen directly. It starts PIC_Bottom_ViewActivity, and
        // that host is built here so the intent it starts can be returned.
        assertEquals(".Activity.PIC_Bottom_ViewActivity", host.getComponent().getShortClassName());
        return shadowOf(Robolectric.buildActivity(PIC_Bottom_ViewActivity.class, host).setup().get()).getNextStartedActivity();
    }

    static void assertScreen(String name, Intent intent) {
        // getShortClassName is relative to the app package, hence the leading ".Activity.".
        assertEquals(".Activity." + name, intent.getComponent().getShortClassName());
    }

    @Test
    public void homeShowsEverySectionTheBalanceAndItsDialogs() throws Exception {
        // Quicktask, grid, singleslider, horizontaltask, taskList, earnOffer; earnGrid fills its own row
        assertEquals(6, screen.sectionContainer.getChildCount());
        // The earn grid is its own layout and is not one of the six section children.
        assertEquals(View.VISIBLE, screen.earnGridLayout.getVisibility());
        // Waits until the first earn icon's animation composition has loaded.
        waitFor(() -> screen.earnIcon1.getComposition() != null);
        assertEquals(3, screen.offerPager.getAdapter().getItemCount());
        assertEquals("Hello Ann", screen.greetingText.getText().toString());
        assertEquals("100", screen.balanceText.getText().toString());
        // These views come from the dialogs that open with home, so they are found through showing
        // and not on the screen.
        assertEquals("New offers today", ((TextView) showing(R.id.eventTitle)).getText().toString());
        assertEquals("Points", ((TextView) showing(R.id.txtPointsLabel)).getText().toString());

        // Back shows the exit dialog instead of leaving the screen.
        screen.onBackPressed();
        assertTrue(screen.exitDialog.isShowing());
        assertEquals("Leaving already?", ((TextView) screen.exitDialog.findViewById(R.id.exitTitle)).getText().toString());
    }

    @Test
    public void aTapOnAnItemOfEachSectionOpensTheScreenItsIndexNames() {
        assertScreen("PIC_TaskActivity", opens(item(0, 0)));
        assertScreen("PIC_WithdrawTypes", opens(item(1, 4)));
        // Slider and horizontal-task rows pass the tapped task's id as the taskId extra.
        assertEquals("102", opens(item(2, 1)).getStringExtra("taskId"));
        assertEquals("103", opens(item(3, 1)).getStringExtra("taskId"));
        assertScreen("PIC_CoinHistory", opens(screen.earnIcon2));
        assertScreen("PIC_OfferDetails", opens(item(4, 0)));
        assertEquals("https://picbucks.example/help", opens(item(5, 2)).getStringExtra("URL"));
        assertEquals("101", opens(row(screen.offerPager, 0)).getStringExtra("taskId"));

        // the bottom sheet comes when the home dialog closes
        showing(R.id.btn_skip).performClick();
        // The bottom sheet is posted to the main looper, so the looper is idled before the sheet
        // is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        assertScreen("PIC_Profile", opens(row((RecyclerView) showing(R.id.bottom_grid_recylerview), 1)));

        // Each tab is checked through its host, and navLayout2 to navLayout4 open three different
        // screens.
        assertScreen("PIC_OfferWalls", tabOpens(screen.navLayout2));
        assertScreen("PIC_Profile", tabOpens(screen.navLayout3));
        assertScreen("PIC_CoinHistory", tabOpens(screen.navLayout4));
    }

    @Test
    public void withTheWelcomePopupSeenTheBottomSheetComesOnceTheHomeDialogCloses() throws Exception {
        PIC_SharedPrefs.getInstance().putString("homeDialogShownDateD1", "");
        // Dialogs recorded for the first home screen are dropped, so the count below sees only
        // those of the screen built next.
        ShadowDialog.reset();
        PIC_MainScreen next = Robolectric.buildActivity(PIC_MainScreen.class).setup().get();
        waitFor(() -> next.loadingLayout.getVisibility() == View.VISIBLE);
        showing(R.id.btn_skip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one showing dialog may hold the bottom grid, so the sheet is shown once and not
        // again for each dialog close.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.bottom_grid_recylerview) != null).count());
    }

    @Test
    public void aRowBoundAgainShowsOnlyItsOwnTagsAndCard() {
        RecyclerView tasks = screen.sectionContainer.getChildAt(4).findViewById(R.id.commanListRecyclerView);
        PIC_HomeTaskOfferListAdapter adapter = (PIC_HomeTaskOfferListAdapter) tasks.getAdapter();
        PIC_HomeTaskOfferListAdapter.SavedHolder task = (PIC_HomeTaskOfferListAdapter.SavedHolder) adapter.createViewHolder(tasks, 0);
        // Binding row 0 and then row 1 on the same holder must leave only row 1's single tag, so a
        // bind has to clear the tags of the row before.
        adapter.bindViewHolder(task, 0);
        adapter.bindViewHolder(task, 1);
        assertEquals(1, task.tagLayout.getChildCount());
        assertEquals("Fast", ((TextView) task.tagLayout.getChildAt(0)).getText().toString());

        // a quick task without an icon hides its card, which shows again for the next task
        RecyclerView quick = screen.sectionContainer.getChildAt(0).findViewById(R.id.quickTaskRecyclerView);
        screen.quickTasksAdapter.items.get(0).setSymbol(null);
        PIC_QuickTasksAdapter.SavedHolder card = (PIC_QuickTasksAdapter.SavedHolder) screen.quickTasksAdapter.createViewHolder(quick, 0);
        screen.quickTasksAdapter.bindViewHolder(card, 0);
        // Binding the item with no symbol hides the card; binding the next item on the same holder
        // must make it visible again.
        assertEquals(View.GONE, card.layout.getVisibility());
        screen.quickTasksAdapter.bindViewHolder(card, 1);
        assertEquals(View.VISIBLE, card.layout.getVisibility());
    }

    @Test
    public void aQuickTaskDoneSavesItsPointsAndItsRowGoes() throws Exception {
        Intent task = opens(item(0, 0));
        // A quick task passes its id as quickTaskId to the task screen.
        assertEquals("Q1", task.getStringExtra("quickTaskId"));
        PIC_TaskActivity taskScreen = Robolectric.buildActivity(PIC_TaskActivity.class, task).setup().get();
        // The task screen at once opens the web screen with the task's URL.
        assertEquals("https://picbucks.example/blog", shadowOf(taskScreen).getNextStartedActivity().getStringExtra("URL"));

        // back before the task's 10-second stay: nothing is saved, and the task is to be opened again
        controller.pause();
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Both quick tasks are still listed and the balance is still 100.
        assertEquals(2, screen.quickTasksAdapter.items.size());
        assertEquals("100", screen.balanceText.getText().toString());

        opens(item(0, 0));
        controller.pause();
        // Idling 30 seconds while paused passes the 10-second stay, so the resume credits the task
        // (100 + 10 = 110) and removes its row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        controller.resume();
        waitFor(() -> screen.quickTasksAdapter.items.size() == 1 && screen.balanceText.getText().toString().equals("110"));
        // the server's home no longer holds the task
        new PIC_MainScreen_Async(screen);
        waitFor(() -> screen.quickTasksAdapter.getItemCount() == 1 && screen.quickTasksAdapter.items.get(0).getHomeiddata().equals("Q2"));
    }
}
