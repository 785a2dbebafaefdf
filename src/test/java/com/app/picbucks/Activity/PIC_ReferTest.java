/*
 * Tests refer-and-earn and the referral history against the StubServer. Invite codes come from the
 * sign-in reply, and a friend is made by signing in a new account with that code. Because signIn
 * switches the session, the inviter is signed in again before anything is checked. openHistory
 * builds the history screen and waits until both tab fragments have their first page. scrollToEnd
 * scrolls a tab to its bottom, which the tests use to make it load the next page.
 */
package com.app.picbucks.Activity;

import static com.app.picbucks.PIC_TestSupport.nextScreen;
import static com.app.picbucks.PIC_TestSupport.signIn;
import static com.app.picbucks.PIC_TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.picbucks.Adapter.ReferSuggestionAdapter;
import com.app.picbucks.Fragment.PIC_ReferPointsHistory_Frag;
import com.app.picbucks.Fragment.PIC_ReferUserHistory_Frag;
import com.app.picbucks.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import picbucks.stub.StubServer;

/** Refer and earn and the referral history against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PIC_ReferTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    static PIC_ReferPointsHistory openHistory(Intent intent) throws Exception {
        PIC_ReferPointsHistory history = Robolectric.buildActivity(PIC_ReferPointsHistory.class, intent).setup().get();
        // tabAdapter exposes both tab fragments. totalPages above zero in each shows that both
        // first-page replies have arrived.
        PIC_ReferPointsHistory_Frag points = history.tabAdapter.pointsFrag;
        PIC_ReferUserHistory_Frag users = history.tabAdapter.userFrag;
        waitFor(() -> points.totalPages > 0 && users.totalPages > 0);
        return history;
    }

    static void scrollToEnd(View page) {
        NestedScrollView scroll = page.findViewById(R.id.mainScroll);
        // The largest offset is the content height minus the viewport height: with content 2000
        // high and a viewport 800 high it scrolls to 1200.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
    }

    @Test
    public void showsTheInviteSharesItAndListsWhatAFriendBrought() throws Exception {
        String inviter = "inviter" + System.nanoTime() + "@example.com";
        JsonObject owner = signIn(inviter, "");
        String code = owner.get("UserInviteCode").getAsString();
        PIC_Refer refer = Robolectric.buildActivity(PIC_Refer.class).setup().get();
        TextView codeText = refer.findViewById(R.id.refer_code);
        waitFor(() -> codeText.length() > 0);
        assertEquals(code, codeText.getText().toString());
        assertEquals(owner.get("UserInviteLink").getAsString(), ((TextView) refer.findViewById(R.id.refer_link)).getText().toString());
        // The how-it-works list binds three steps.
        assertEquals(3, ((RecyclerView) refer.findViewById(R.id.refer_how_it_works)).getChildCount());

        refer.findViewById(R.id.refer_whatsapp).performClick();
        Intent shared = nextScreen(refer);
        // The share is addressed to one messaging package, and its text carries the invite code.
        assertEquals("com.whatsapp", shared.getPackage());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains(code));

        refer.findViewById(R.id.refer_history).performClick();
        Intent historyIntent = shadowOf(refer).getNextStartedActivity();
        // Before any friend joins, both tabs show their empty image.
        PIC_ReferPointsHistory empty = openHistory(historyIntent);
        assertEquals(View.VISIBLE, empty.tabAdapter.pointsFrag.emptyImage.getVisibility());
        assertEquals(View.VISIBLE, empty.tabAdapter.userFrag.emptyImage.getVisibility());

        // Signing the friend in with the code credits the inviter. The inviter is signed in again
        // so that the same history intent is opened for that account.
        signIn("friend" + System.nanoTime() + "@example.com", code);
        signIn(inviter, "");
        PIC_ReferPointsHistory history = openHistory(historyIntent);
        assertEquals(View.GONE, history.tabAdapter.pointsFrag.emptyImage.getVisibility());
        View pointsRow = history.tabAdapter.pointsFrag.recyclerView.getChildAt(0);
        // The friend earned the inviter 50 points, listed as +50 on the points tab.
        assertEquals("+50", ((TextView) pointsRow.findViewById(R.id.txt_points)).getText().toString());
        View userRow = history.tabAdapter.userFrag.recyclerView.getChildAt(0);
        assertEquals("Ann Lee", ((TextView) userRow.findViewById(R.id.nameText)).getText().toString());
        assertEquals("50 Points", ((TextView) userRow.findViewById(R.id.amountText)).getText().toString());
        PIC_Refer totals = Robolectric.buildActivity(PIC_Refer.class).setup().get();
        // A new refer screen must show the updated totals of one friend and 50 points.
        waitFor(() -> totals.totalsText.getText().toString().equals("1 friends joined, 50 points earned"));
    }

    @Test
    public void aStepRowBoundAgainShowsNoEarlierReportAndHidesForAStepWithoutSymbol() throws Exception {
        signIn("steps" + System.nanoTime() + "@example.com", "");
        PIC_Refer refer = Robolectric.buildActivity(PIC_Refer.class).setup().get();
        RecyclerView steps = refer.findViewById(R.id.refer_how_it_works);
        waitFor(() -> steps.getAdapter() != null);
        ReferSuggestionAdapter adapter = (ReferSuggestionAdapter) steps.getAdapter();
        // Step 1 gets an empty report and step 2 an empty symbol, so the binds below show whether
        // each bind resets what the bind before it set.
        adapter.suggestions.get(1).setReport("");
        adapter.suggestions.get(2).setSymbol("");
        ReferSuggestionAdapter.MyViewHolder row = adapter.createViewHolder(steps, 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals("Friend signs in", row.titleText.getText().toString());
        assertEquals("", row.reportText.getText().toString());
        adapter.bindViewHolder(row, 2);
        // A step without a symbol hides its whole container.
        assertEquals(View.GONE, row.container.getVisibility());
    }

    @Test
    public void eachTabAsksForTheNextPageAtTheEndOfItsList() throws Exception {
        String popular = "popular" + System.nanoTime() + "@example.com";
        String code = signIn(popular, "").get("UserInviteCode").getAsString();
        // Eleven friends with a page size of 10 make two pages, so the first load holds 10 items.
        for (int i = 0; i < 11; i++) signIn("fan" + System.nanoTime() + "@example.com", code);
        signIn(popular, "");
        PIC_ReferPointsHistory history = openHistory(null);
        PIC_ReferPointsHistory_Frag points = history.tabAdapter.pointsFrag;
        PIC_ReferUserHistory_Frag users = history.tabAdapter.userFrag;
        assertEquals(10, points.items.size());
        assertEquals(2, points.totalPages);

        scrollToEnd(points.rootView);
        // Reaching the end of the points tab loads page 2, which brings the 11th item; the users
        // tab is checked the same way on its own.
        waitFor(() -> points.items.size() == 11 && points.currentPage == 2);
        scrollToEnd(users.rootView);
        waitFor(() -> users.items.size() == 11 && users.currentPage == 2);
    }
}
