/*
 * Tests withdrawals against StubServer. The withdraw types screen lists the types, and a tapped
 * type opens PIC_WithdrawTypeList with its options. A tapped option either asks for a payment ID
 * and places the request or, when points are short, offers a way to earn more. Points come from
 * referrals: friends who log in with the user's invite code credit the user, and signing in again
 * copies the new balance into the prefs that the screens read. The placed withdrawal is then
 * checked in PIC_CoinHistory and against EarnedPoints.
 */
package com.app.picbucks.Activity;

import static com.app.picbucks.PIC_TestSupport.FAILURE;
import static com.app.picbucks.PIC_TestSupport.alertMessage;
import static com.app.picbucks.PIC_TestSupport.follow;
import static com.app.picbucks.PIC_TestSupport.login;
import static com.app.picbucks.PIC_TestSupport.row;
import static com.app.picbucks.PIC_TestSupport.signInWithHome;
import static com.app.picbucks.PIC_TestSupport.tapHomeTile;
import static com.app.picbucks.PIC_TestSupport.text;
import static com.app.picbucks.PIC_TestSupport.waitFor;
import static com.app.picbucks.PIC_TestSupport.withHttpError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_SharedPrefs;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import picbucks.stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PIC_WithdrawTypeListTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void aUserWithdrawsAndTheWithdrawalShowsInTheHistory() throws Exception {
        // The user starts with no referrals; its invite code is used below.
        JsonObject user = signInWithHome("wallet-rich@example.com", "");
        // the home grid's "Withdraw" tile, screen index 10
        PIC_WithdrawTypes types = follow(tapHomeTile(4), PIC_WithdrawTypes.class);
        // The first type is tapped only once its row is bound and its background image has loaded.
        waitFor(() -> row(types.recyclerView, 0) != null && ((ImageView) row(types.recyclerView, 0).findViewById(R.id.backgroundImage)).getDrawable() != null);
        row(types.recyclerView, 0).performClick();
        // The list screen is built from the intent that the types screen started for that row.
        PIC_WithdrawTypeList list = Robolectric.buildActivity(PIC_WithdrawTypeList.class, shadowOf(types).getNextStartedActivity()).setup().get();
        waitFor(() -> row(list.recyclerView, 0) != null);

        // Friends signing up with the user's invite code earn the user the option's points.
        int needed = Integer.parseInt(list.options.get(0).getWithMINPoint());
        // Each friend's login adds 50 points, so the loop runs until friends × 50 reaches needed.
        // For example, with needed 120 it runs for i = 0, 1 and 2 and adds 150 points.
        for (int i = 0; i * 50 < needed; i++) login("wallet-friend" + i + "@example.com", user.get("UserInviteCode").getAsString());
        // Signing in again writes the credited balance into EarnedPoints.
        signInWithHome("wallet-rich@example.com", "");
        int before = Integer.parseInt(PIC_SharedPrefs.getInstance().getEarnedPoints());

        // With enough points, tapping the option now opens the input dialog instead of the
        // earn-more one.
        row(list.recyclerView, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.withdraw_dialog_input)).setText("ann@okbank");
        // Submitting sends the withdrawal; the reply is shown in a later dialog with a message
        // view, which the next line polls for.
        dialog.findViewById(R.id.withdraw_dialog_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.withdraw_message_text) != null);
        assertEquals("Your withdrawal request has been placed.", text(ShadowDialog.getLatestDialog(), R.id.withdraw_message_text));

        // PIC_CoinHistory is opened with type "12", and the withdrawal must be its only item.
        PIC_CoinHistory history = Robolectric.buildActivity(PIC_CoinHistory.class, new Intent().putExtra("type", "12")).setup().get();
        waitFor(() -> history.items.size() == 1);
        assertEquals(list.options.get(0).getTitleLabel(), history.items.get(0).getTitle());
        // The request takes exactly the option's minimum, so the balance is before - needed.
        assertEquals(String.valueOf(before - needed), PIC_SharedPrefs.getInstance().getEarnedPoints());
    }

    @Test
    public void withTooFewPointsTheEarnMoreDialogLeadsToEarning() throws Exception {
        signInWithHome("wallet-short@example.com", "");
        // Built straight from an intent with withdrawId "1", skipping the types screen; with no
        // referrals the first option is out of reach.
        PIC_WithdrawTypeList list = Robolectric.buildActivity(PIC_WithdrawTypeList.class, new Intent().putExtra("withdrawId", "1")).setup().get();
        waitFor(() -> row(list.recyclerView, 0) != null);
        row(list.recyclerView, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The earn-more button closes the dialog and opens the offers.
        dialog.findViewById(R.id.withdraw_message_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(PIC_OfferList.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anHttpErrorReplyShowsTheFailureAlertOnBothWithdrawScreens() throws Exception {
        signInWithHome("wallet-error@example.com", "");
        assertEquals(FAILURE, withHttpError(() -> {
            // The types screen loads its list on creation, so setup alone sends the failing
            // request.
            Robolectric.buildActivity(PIC_WithdrawTypes.class).setup();
            return alertMessage();
        }));
        // Dismissed so that alertMessage, which reads the latest alert, cannot return this one
        // before the list screen's alert shows.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        assertEquals(FAILURE, withHttpError(() -> {
            // The list screen, given withdrawId "1", fails the same way.
            Robolectric.buildActivity(PIC_WithdrawTypeList.class, new Intent().putExtra("withdrawId", "1")).setup();
            return alertMessage();
        }));
    }
}
