/*
 * Drives the giveaway-code screen through Robolectric against the StubServer, which startServer
 * starts before every test. openScreen builds the activity and blocks until its code list has
 * bound two rows. submit taps the claim button, fills the newest dialog's input and presses
 * submit. claim then waits for a different dialog that carries a result message. Each test signs
 * in with a nanoTime-based email and an empty invite code, so it gets a new account whose balance
 * starts at 100, and the point assertions count from that.
 */
package com.app.picbucks.Activity;

import static com.app.picbucks.PIC_TestSupport.FAILURE;
import static com.app.picbucks.PIC_TestSupport.alertMessage;
import static com.app.picbucks.PIC_TestSupport.signIn;
import static com.app.picbucks.PIC_TestSupport.tapHomeTile;
import static com.app.picbucks.PIC_TestSupport.text;
import static com.app.picbucks.PIC_TestSupport.waitFor;
import static com.app.picbucks.PIC_TestSupport.withHttpError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import picbucks.stub.StubServer;

/** The giveaway screen against the stand-in server, as a signed-in user uses it. */
@RunWith(RobolectricTestRunner.class)
public class PIC_CouponCodeTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * The intent may be null when a test opens the screen directly. Waiting for exactly two
     * children lets callers use getChildAt(0) and getChildAt(1) on rows that are already bound.
     */
    static PIC_CouponCode openScreen(Intent intent) throws Exception {
        PIC_CouponCode screen = Robolectric.buildActivity(PIC_CouponCode.class, intent).setup().get();
        RecyclerView codes = screen.findViewById(R.id.giveaway_codes);
        waitFor(() -> codes.getChildCount() == 2);
        return screen;
    }

    /** Enters the code in the claim dialog and submits it; returns the claim dialog. */
    static Dialog submit(PIC_CouponCode screen, String code) {
        screen.findViewById(R.id.giveaway_claim).performClick();
        // The claim dialog is taken as whichever dialog opened last, so this lookup must run right
        // after the click, before any other dialog can show.
        Dialog claimDialog = ShadowDialog.getLatestDialog();
        ((EditText) claimDialog.findViewById(R.id.giveaway_code_input)).setText(code);
        claimDialog.findViewById(R.id.giveaway_submit).performClick();
        return claimDialog;
    }

    /** Enters the code in the claim dialog and returns the dialog that shows the server's answer. */
    static Dialog claim(PIC_CouponCode screen, String code) throws Exception {
        // Submitting is split out because on an HTTP error no result dialog appears, and the error
        // test waits for an alert instead.
        Dialog claimDialog = submit(screen, code);
        // Comparing against claimDialog keeps the wait from accepting the claim dialog itself; the
        // result dialog is the only one expected to hold giveaway_result_message.
        waitFor(() -> ShadowDialog.getLatestDialog() != claimDialog && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.giveaway_result_message) != null);
        // The claim dialog has to be dismissed by the time the answer shows.
        assertTrue(!claimDialog.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsCodesCopiesSharesClaimsAndOpensALink() throws Exception {
        signIn("codes" + System.nanoTime() + "@example.com", "");
        // the home grid's "Giveaway Codes" tile, screen index 6
        PIC_CouponCode screen = openScreen(shadowOf(tapHomeTile(2)).getNextStartedActivity());
        RecyclerView codes = screen.findViewById(R.id.giveaway_codes);
        assertEquals("WELCOME50", ((TextView) codes.getChildAt(0).findViewById(R.id.code_text)).getText().toString());

        // The copy button of the first row puts that row's code on the primary clip.
        codes.getChildAt(0).findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("WELCOME50", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The share action of the second row starts a chooser, so the shared text sits on the
        // Intent wrapped as EXTRA_INTENT rather than on the chooser.
        codes.getChildAt(1).findViewById(R.id.actionText).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals("DAILY20", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        Dialog result = claim(screen, "WELCOME50");
        assertEquals("+50", text(result, R.id.giveaway_result_points));
        // The starting 100 points plus the code's 50 give 150, and the screen writes the sum to
        // the EarnedPoints preference.
        assertEquals("150", PIC_SharedPrefs.getInstance().getString("EarnedPoints"));
        result.findViewById(R.id.giveaway_result_ok).performClick();
        // The result dialog is closed before the social list is tapped, so the next started
        // activity is the link and not something tied to the dialog.
        waitFor(() -> !result.isShowing());

        RecyclerView social = screen.findViewById(R.id.giveaway_social);
        social.getChildAt(0).performClick();
        // The first social row starts a view intent whose data string is the link.
        assertEquals("https://picbucks.example/telegram", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void aSecondClaimOfTheSameCodeIsRefusedWithTheServersMessage() throws Exception {
        signIn("twice" + System.nanoTime() + "@example.com", "");
        PIC_CouponCode screen = openScreen(null);
        Dialog first = claim(screen, "DAILY20");
        // 100 starting points plus 20 for this code give 120.
        assertEquals("120", PIC_SharedPrefs.getInstance().getString("EarnedPoints"));

        Dialog second = claim(screen, "DAILY20");
        // A refused claim still opens a fresh result dialog, not the first one shown again.
        assertNotSame(first, second);
        assertEquals("You have already claimed this code.", text(second, R.id.giveaway_result_message));
        // The refusal leaves the balance at 120, so nothing is credited twice.
        assertEquals("120", PIC_SharedPrefs.getInstance().getString("EarnedPoints"));
    }

    @Test
    public void anHttpErrorReplyToAClaimShowsTheFailureAlert() throws Exception {
        signIn("claim-error" + System.nanoTime() + "@example.com", "");
        PIC_CouponCode screen = openScreen(null);
        // withHttpError runs the block while the server answers with an HTTP error. The screen
        // must then show the alert whose message equals FAILURE.
        assertEquals(FAILURE, withHttpError(() -> {
            submit(screen, "WELCOME50");
            return alertMessage();
        }));
        // After the failed claim the balance is still the starting 100.
        assertEquals("100", PIC_SharedPrefs.getInstance().getString("EarnedPoints"));
    }
}
