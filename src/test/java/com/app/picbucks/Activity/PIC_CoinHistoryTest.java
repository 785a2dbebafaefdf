/*
 * Robolectric tests that drive the screens against a stub server started before each test. Shared
 * helpers sign a user in, send API calls directly, wait for async replies and follow started
 * intents. The tests cover the wallet history tabs and the receipt share, contact-us queries from
 * a guest and from a user, tickets raised on a payment, and a ticket sent with no saved user.
 */
package com.app.picbucks.Activity;

import static com.app.picbucks.PIC_TestSupport.follow;
import static com.app.picbucks.PIC_TestSupport.forgetFileProviderRoots;
import static com.app.picbucks.PIC_TestSupport.nextScreen;
import static com.app.picbucks.PIC_TestSupport.request;
import static com.app.picbucks.PIC_TestSupport.row;
import static com.app.picbucks.PIC_TestSupport.signInWithHome;
import static com.app.picbucks.PIC_TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.picbucks.Api.PIC_ApiClient;
import com.app.picbucks.Api.PIC_ApiInterface;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_SharedPrefs;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import picbucks.stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PIC_CoinHistoryTest {

    @Before
    public void startServer() throws Exception {
        // Runs before every test, so each test starts with the stub server running.
        StubServer.start();
    }

    /** Signs in, claims a code and pays Rs 10 by scan and pay, so the user has a payment row. */
    static void signInAndPay(String email) throws Exception {
        // The result holds the user's UserKey and UserUToken, which the later calls send.
        JsonObject user = signInWithHome(email, "");
        String uid = user.get("UserKey").getAsString(), token = user.get("UserUToken").getAsString();
        request(PIC_ApiInterface::saveGiveAway, token, "KJ3HZI0", "WELCOME50", "ZE1BWE4", uid, "ASADASD", token);
        request(PIC_ApiInterface::scanAndPay, token, "FM3KCO7", "cornershop@okbank", "QE4KOB6", "Corner Shop", "BH9SSU8", "10",
                "KI6BMM6", uid, "EV4GGJ6", token);
    }

    @Test
    public void historyShowsAPaymentWhoseReceiptIsShared() throws Exception {
        signInAndPay("wallet-history@example.com");
        PIC_MainScreen home = Robolectric.buildActivity(PIC_MainScreen.class).setup().get();
        // Home fills its grid from an async reply, so the icons are only tapped once it shows.
        waitFor(() -> home.earnGridLayout.getVisibility() == View.VISIBLE);
        home.earnIcon2.performClick(); // the home's "Wallet History", screen index 9
        PIC_CoinHistory history = follow(home, PIC_CoinHistory.class);
        waitFor(() -> row(history.recyclerView, 2) != null);
        // The payment row is at the top and the sign-up bonus at position 2.
        assertEquals("Paid to Corner Shop", text(history, 0, R.id.txt_task_name));
        assertEquals("Sign-up bonus", text(history, 2, R.id.txt_task_name));

        // a second code claimed on the giveaway screen and quick task Q1 done
        PIC_CouponCodeTest.claim(PIC_CouponCodeTest.openScreen(null), "DAILY20");
        String token = PIC_SharedPrefs.getInstance().getString("userToken");
        request(PIC_ApiInterface::saveQuickTask, token, "QT3ZKM8", "Q1", "UR5WDX1", PIC_SharedPrefs.getInstance().getString("userId"), "TK9LPF4", token);
        history.codesTab.performClick();
        waitFor(() -> row(history.recyclerView, 1) != null);
        // The newer code, DAILY20, comes before WELCOME50, each row with its points.
        assertEquals("DAILY20", text(history, 0, R.id.txt_couponecode));
        assertEquals("+20", text(history, 0, R.id.txt_points));
        assertEquals("WELCOME50", text(history, 1, R.id.txt_couponecode));
        assertEquals("+50", text(history, 1, R.id.txt_points));
        history.tasksTab.performClick();
        // The tasks tab shows exactly one row, the quick task Q1 done above.
        waitFor(() -> history.items.size() == 1 && row(history.recyclerView, 0) != null);
        assertEquals("Visit our blog", text(history, 0, R.id.txt_couponecode));
        assertEquals("+10", text(history, 0, R.id.txt_points));

        // a quick switch from earnings to withdrawals: the earnings page that comes after is not shown
        history.earningsTab.performClick();
        history.withdrawalsTab.performClick();
        List<Integer> shown = new ArrayList<>();
        // Registered after both tab taps, so only changes that come after the switch are recorded.
        history.recyclerView.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shown.add(history.items.size());
            }
        });
        // Waits until no call is still running, so the earnings reply has also come back before
        // the check.
        waitFor(() -> history.items.size() == 1 && row(history.recyclerView, 0) != null && PIC_ApiClient.httpClient.dispatcher().runningCallsCount() == 0);
        // Runs any posts still queued on the main thread, such as a late adapter update.
        shadowOf(Looper.getMainLooper()).idle();
        // One change, with one withdrawal row: the late earnings page never reached the list.
        assertEquals(List.of(1), shown);
        row(history.recyclerView, 0).findViewById(R.id.detailsLayout).performClick();
        // The details screen is built from the intent the row tap started.
        PIC_ScanPay_Details details = Robolectric.buildActivity(PIC_ScanPay_Details.class, shadowOf(history).getNextStartedActivity()).setup().get();
        TextView status = details.findViewById(R.id.status);
        waitFor(() -> status.getText().toString().equals("Payment is Pending!"));
        assertEquals("₹ 10", ((TextView) details.findViewById(R.id.amt)).getText().toString());

        // Runs just before the share tap, whose stream is a FileProvider URI.
        forgetFileProviderRoots();
        details.findViewById(R.id.sharebtn).performClick();
        Intent share = nextScreen(details);
        // A chooser wraps the real share intent, which is taken out of EXTRA_INTENT.
        if (Intent.ACTION_CHOOSER.equals(share.getAction())) share = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Corner Shop"));
    }

    static String text(PIC_CoinHistory history, int position, int id) {
        return ((TextView) row(history.recyclerView, position).findViewById(id)).getText().toString();
    }

    /** Opens home and taps its bottom sheet's "Contact us", screen index 15. */
    static PIC_ContactSupport contactUs() throws Exception {
        PIC_MainScreen home = Robolectric.buildActivity(PIC_MainScreen.class).setup().get();
        // The bottom sheet is only opened once home's loading layout shows.
        waitFor(() -> home.loadingLayout.getVisibility() == View.VISIBLE);
        home.showBottomSheetIfEnabled();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 2 of the sheet's grid is the "Contact us" entry.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.bottom_grid_recylerview), 2).performClick();
        return follow(home, PIC_ContactSupport.class);
    }

    /** Submits the query and returns the server's ticket id from the thank-you toast. */
    static String submit(PIC_ContactSupport support, String query) throws Exception {
        support.queryInput.setText(query);
        support.submitButton.performClick();
        waitFor(support::isFinishing);
        String thanks = ShadowToast.getTextOfLatestToast();
        assertTrue(thanks.startsWith("Thank you!"));
        // E.g. "Thank you! Your ticket T42." gives "T42"; text that does not match comes back
        // whole.
        return thanks.replaceAll(".* ticket (\\w+)\\.$", "$1");
    }

    @Test
    public void aGuestAndAUserEachSendAQueryFromContactUs() throws Exception {
        PIC_ContactSupport guest = contactUs();
        // A query of only spaces is refused with a toast, and the screen stays open.
        guest.queryInput.setText("   ");
        guest.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter feedback", ShadowToast.getTextOfLatestToast());
        assertFalse(guest.isFinishing());
        submit(guest, "How do I earn points?");

        JsonObject user = signInWithHome("wallet-support@example.com", "");
        String id = submit(contactUs(), "Where is my ₹50 bonus?");
        String token = user.get("UserUToken").getAsString();
        // The ticket is read back with the id from the toast, to check the query and the email
        // were stored.
        JsonObject ticket = request(PIC_ApiInterface::getTicketDetails, token, "KA4BMX4", id, "YC4FMK7", user.get("UserKey").getAsString(), "SDCXC", token);
        assertEquals("Where is my ₹50 bonus?", ticket.get("TIKETQuery").getAsString());
        assertEquals("wallet-support@example.com", ticket.get("email").getAsString());
    }

    @Test
    public void aTicketRaisedOnAPaymentThenShowsItsDetails() throws Exception {
        signInAndPay("wallet-ticket@example.com");
        // The history screen is started directly with type "12", without going through home.
        ActivityController<PIC_CoinHistory> controller = Robolectric.buildActivity(PIC_CoinHistory.class, new Intent().putExtra("type", "12")).setup();
        PIC_CoinHistory history = controller.get();
        waitFor(() -> row(history.recyclerView, 0) != null);
        row(history.recyclerView, 0).findViewById(R.id.helpText).performClick();
        Intent raise = shadowOf(history).getNextStartedActivity();
        // The history goes to the background while the contact screen runs, as in the app.
        controller.pause().stop();
        // No ticketId extra, so the contact screen raises a new ticket.
        assertFalse(raise.hasExtra("ticketId"));
        PIC_ContactSupport support = Robolectric.buildActivity(PIC_ContactSupport.class, raise).setup().get();
        support.queryInput.setText("My payment is still pending");
        support.submitButton.performClick();
        waitFor(support::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Thank you!"));

        // Coming back reloads the list, and the row now holds the raised ticket's id.
        controller.restart().resume();
        waitFor(() -> history.items.size() == 1 && history.items.get(0).getRaisedTicketId() != null && row(history.recyclerView, 0) != null);
        row(history.recyclerView, 0).findViewById(R.id.helpText).performClick();
        PIC_ContactSupport ticket = Robolectric.buildActivity(PIC_ContactSupport.class, shadowOf(history).getNextStartedActivity()).setup().get();
        waitFor(() -> ticket.faqModel != null);
        // An existing ticket shows its stored query, with the ticket button in place of submit.
        assertEquals("My payment is still pending", ticket.queryInput.getText().toString());
        assertEquals(View.VISIBLE, ticket.ticketButton.getVisibility());
        assertEquals(View.GONE, ticket.submitButton.getVisibility());
    }

    @Test
    public void aTicketIsSentWithNoSavedUserDetails() throws Exception {
        // Nobody signs in here, so the ticket goes out with no saved user details.
        Intent raise = new Intent().putExtra("withdrawId", "1").putExtra("transactionId", "TXN1").putExtra("ticketId", "T1");
        PIC_ContactSupport ticket = Robolectric.buildActivity(PIC_ContactSupport.class, raise).setup().get();
        ticket.queryInput.setText("Where is my payout?");
        ticket.ticketButton.performClick();
        waitFor(ticket::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Thank you!"));
    }
}
