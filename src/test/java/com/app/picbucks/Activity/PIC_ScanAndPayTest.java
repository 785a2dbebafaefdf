/*
 * Drives the scan-and-pay screens against StubServer. Each test signs users in through
 * PIC_TestSupport, feeds PIC_Scan a scanned code, and opens the PIC_ScanAndPay form that PIC_Scan
 * starts. It then taps through the amount, confirm, result and share steps. The static helpers
 * chain in a fixed order: scan hands the code to PIC_Scan, payForm waits for the form, pay enters
 * an amount and returns the latest dialog, and confirmPayment clicks its confirm button and waits
 * for success. Balances are read back from the form, so the referrals made before signing in again
 * decide what the wallet holds.
 */
package com.app.picbucks.Activity;

import static com.app.picbucks.PIC_TestSupport.FAILURE;
import static com.app.picbucks.PIC_TestSupport.alertMessage;
import static com.app.picbucks.PIC_TestSupport.follow;
import static com.app.picbucks.PIC_TestSupport.forgetFileProviderRoots;
import static com.app.picbucks.PIC_TestSupport.nextScreen;
import static com.app.picbucks.PIC_TestSupport.signInWithHome;
import static com.app.picbucks.PIC_TestSupport.tapHomeTile;
import static com.app.picbucks.PIC_TestSupport.text;
import static com.app.picbucks.PIC_TestSupport.waitFor;
import static com.app.picbucks.PIC_TestSupport.withHttpError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import picbucks.stub.StubServer;

/** Scan and pay against the stand-in server: scan, validate, amount, confirm, status checks. */
@RunWith(RobolectricTestRunner.class)
public class PIC_ScanAndPayTest {
    /**
     * A UPI pay link whose pn value is percent-encoded; the tests assert that the form shows it
     * decoded, with %20 turned into a space.
     */
    static final String CORNER_SHOP = "upi://pay?pa=cornershop@okbank&pn=Corner%20Shop";

    @Before
    public void startServer() throws Exception {
        // Called before every test, and every test signs in with e-mails of its own, so no test's
        // points depend on another test's referrals.
        StubServer.start();
    }

    /** Opens PIC_Scan and hands it the scanner's result for the code. */
    static PIC_Scan scan(Intent intent, String code) {
        // setup() creates and resumes PIC_Scan, which starts the scanner; the caller's intent may
        // be null, and the activity is then built with a default intent.
        PIC_Scan scan = Robolectric.buildActivity(PIC_Scan.class, intent).setup().get();
        // Takes that started intent off the queue and answers it with RESULT_OK and a SCAN_RESULT
        // extra, the way a scanner app returns the decoded code.
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        return scan;
    }

    /** Scans the Corner Shop's code and opens the payment form that PIC_Scan starts. */
    static PIC_ScanAndPay payForm() throws Exception {
        // The flag is written before PIC_Scan or the form is built, so both already see it on
        // creation; aGuestIsAskedToLogIn sets it the same way before building the form directly.
        PIC_SharedPrefs.getInstance().putBoolean("isShowScanAndPayInfo", true);
        return payForm(null, CORNER_SHOP);
    }

    /** Opens PIC_Scan with the intent, scans the code and opens the payment form that PIC_Scan starts. */
    static PIC_ScanAndPay payForm(Intent toScanner, String code) throws Exception {
        // nextScreen polls until PIC_Scan, having handled the code, starts its next activity; the
        // form is then built and set up from that intent.
        return Robolectric.buildActivity(PIC_ScanAndPay.class, nextScreen(scan(toScanner, code))).setup().get();
    }

    /** Confirms the payment once the dialog's button is ready and waits for its status to turn to success. */
    static void confirmPayment(PIC_ScanAndPay screen, Dialog confirm) throws Exception {
        // Advances the main looper by one second, so any delayed setup of the dialog's button has
        // run before it is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        confirm.findViewById(R.id.btnConfirm).performClick();
        // waitFor polls for at most ten seconds, so a reply that ends in any other status fails
        // the test.
        waitFor(() -> screen.statusMessageText.getText().toString().equals("Payment Successful!"));
    }

    /**
     * Types the amount, taps pay and returns the latest dialog. That dialog is the confirm,
     * minimum or earn-more dialog, depending on the amount and the wallet. An empty amount only
     * shows a toast, so the dialog returned then is whatever showed before.
     */
    static Dialog pay(PIC_ScanAndPay screen, String amount) {
        screen.amountInput.setText(amount);
        screen.payButton.performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void paysAScannedShopWithPointsAndTheStatusTurnsToSuccess() throws Exception {
        // The payer signs up with no invite code and keeps its own invite code for the friends
        // below.
        String code = signInWithHome("scan-payer@example.com", "").get("UserInviteCode").getAsString();
        // Three friends sign up with the payer's code; each referral credits the payer, and this
        // is what brings the wallet to the 250 checked below.
        for (int friend = 1; friend <= 3; friend++) {
            signInWithHome("scan-friend" + friend + "@example.com", code);
        }
        // Signing in again rewrites the prefs, so EarnedPoints and HomeData now hold the credited
        // balance.
        signInWithHome("scan-payer@example.com", "");
        // the home grid's "Scan & Pay" tile, screen index 11
        PIC_ScanAndPay info = follow(tapHomeTile(5), PIC_ScanAndPay.class);
        // Granted before close2 is tapped, so the camera permission is already held when closing
        // the info panel leads on to the scanner.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        info.findViewById(R.id.close2).performClick();
        // The intent that the info screen started is handed to PIC_Scan, so the scan runs as the
        // home flow launched it.
        PIC_ScanAndPay screen = payForm(shadowOf(info).getNextStartedActivity(), CORNER_SHOP);
        assertEquals("Corner Shop", screen.recipientNameText.getText().toString());
        assertEquals("250", screen.balanceText.getText().toString());

        // With 250 points, a 10 Rs payment reaches the confirm dialog rather than the earn-more
        // one.
        Dialog confirm = pay(screen, "10");
        assertEquals("100 points + 5 points(Fee) = 105 points\nwill be deducted from your wallet.", text(confirm, R.id.textView86));
        confirmPayment(screen, confirm);
        assertEquals(View.VISIBLE, screen.resultLayout.getVisibility());
        // 250 - 105 = 145 remain after the payment, and pointsText shows the 105 deducted.
        assertEquals("145", screen.balanceText.getText().toString());
        assertEquals("105", screen.pointsText.getText().toString());
        assertEquals("₹ 10", screen.amountText.getText().toString());

        // sharePanel starts a chooser whose EXTRA_INTENT carries the text share checked below.
        screen.sharePanel.performClick();
        Intent shared = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("I paid Rs 10 to Corner Shop"));
        // bt2 shares the receipt as a PNG file through FileProvider, so roots cached by an earlier
        // test are dropped first.
        forgetFileProviderRoots();
        screen.findViewById(R.id.bt2).performClick();
        // nextScreen is used rather than reading the started intent at once, so the test waits
        // until the image share has actually been started.
        assertEquals("image/png", nextScreen(screen).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        assertEquals("₹ 10", ((TextView) screen.findViewById(R.id.receiptAmountText2)).getText().toString());

        // a second Scan & Pay from the home tile goes straight to the scanner
        Intent toScanner = shadowOf(tapHomeTile(5)).getNextStartedActivity();
        assertEquals(PIC_Scan.class.getName(), toScanner.getComponent().getClassName());
        PIC_ScanAndPay second = payForm(toScanner, "upi://pay?pa=teastall@paybank&pn=Tea%20Stall");
        assertEquals("Tea Stall", second.recipientNameText.getText().toString());
        confirmPayment(second, pay(second, "10"));
        // 145 - 105 = 40, because the second 10 Rs payment takes the same 105 points.
        assertEquals("40", second.balanceText.getText().toString());
    }

    @Test
    public void anHttpErrorReplyToAPaymentShowsTheFailureAlert() throws Exception {
        // One referral is enough here for a 10 Rs payment to reach the confirm dialog.
        String code = signInWithHome("scan-error@example.com", "").get("UserInviteCode").getAsString();
        signInWithHome("scan-error-friend@example.com", code);
        signInWithHome("scan-error@example.com", "");
        PIC_ScanAndPay screen = payForm();
        Dialog confirm = pay(screen, "10");
        // The dialog's button is readied before the failing Retrofit is swapped in, so only the
        // payment request itself gets the HTTP error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // withHttpError restores the app's Retrofit even if the click or the wait fails.
        assertEquals(FAILURE, withHttpError(() -> {
            confirm.findViewById(R.id.btnConfirm).performClick();
            return alertMessage();
        }));
    }

    @Test
    public void tooFewPointsOffersTheWayToEarnMore() throws Exception {
        // No referrals, so the wallet lacks the 105 points that a 10 Rs payment costs.
        signInWithHome("scan-short@example.com", "");
        PIC_ScanAndPay screen = payForm();
        Dialog dialog = pay(screen, "10");
        assertEquals("You don't have enough points to make payment. Earn more points and then try again.", text(dialog, R.id.textView86));
        dialog.findViewById(R.id.earnbtn).performClick();
        assertEquals(PIC_OfferList.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyAmountOrOneUnderTheMinimumIsStopped() throws Exception {
        signInWithHome("scan-small@example.com", "");
        PIC_ScanAndPay screen = payForm();
        // An empty amount is stopped with a toast before any dialog opens; the dialog that pay
        // returns here is not checked.
        pay(screen, "");
        assertEquals("Please Enter Amount", ShadowToast.getTextOfLatestToast());
        // 5 is below the 10 Rs minimum, so the dialog shows the minimum message instead of running
        // the point check.
        Dialog dialog = pay(screen, "5");
        assertEquals("Payment should be minimum 10 Rs.", text(dialog, R.id.textView86));
        // eleven digits: the field keeps nine, more points than the wallet holds
        dialog = pay(screen, "12345678901");
        assertEquals("123456789", screen.amountInput.getText().toString());
        // 123456789 Rs is above the minimum, so the point check runs and fails.
        assertEquals("You don't have enough points to make payment. Earn more points and then try again.", text(dialog, R.id.textView86));
    }

    @Test
    public void aCodeTheServerRefusesShowsItsMessage() throws Exception {
        signInWithHome("scan-refused@example.com", "");
        // This code carries no pn name; PIC_Scan itself shows the server's refusal, and no form is
        // started.
        PIC_Scan scan = scan(null, "upi://pay?pa=stranger@okbank");
        // The dialog appears only after the reply arrives, so the test polls until its message
        // view exists.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.textView86) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("This UPI ID could not be verified.", text(dialog, R.id.textView86));
        // Tapping cjpaybtn must lead PIC_Scan to finish, which waitFor checks.
        dialog.findViewById(R.id.cjpaybtn).performClick();
        waitFor(scan::isFinishing);
    }

    @Test
    public void aGuestIsAskedToLogIn() {
        PIC_SharedPrefs.getInstance().putBoolean("isShowScanAndPayInfo", true);
        // No sign-in happens here, so the form is built for a guest.
        PIC_SharedPrefs.getInstance().putBoolean("isLogin", false);
        PIC_ScanAndPay screen = Robolectric.buildActivity(PIC_ScanAndPay.class).setup().get();
        // With no amount entered, a guest's tap on pay still leads straight to PIC_SignIn.
        screen.payButton.performClick();
        assertEquals(PIC_SignIn.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
