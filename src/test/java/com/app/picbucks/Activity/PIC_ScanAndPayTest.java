package com.app.picbucks.Activity;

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

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.picbucks.Api.PIC_ApiClient;
import com.app.picbucks.Api.PIC_ApiInterface;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import picbucks.stub.StubServer;

/** Scan and pay against the stand-in server: scan, validate, amount, confirm, status checks. */
@RunWith(RobolectricTestRunner.class)
public class PIC_ScanAndPayTest {
    static final String CORNER_SHOP = "upi://pay?pa=cornershop@okbank&pn=Corner%20Shop";

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    /** Runs the main looper, its clock going with the wall clock, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean held = false;
        for (int i = 0; i < 200 && !(held = condition.getAsBoolean()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(held);
    }

    static JsonObject send(String path, String token, JSONObject body) throws Exception {
        PIC_Cipher cipher = new PIC_Cipher();
        String details = PIC_Cipher.bytesToHex(cipher.encrypt(body.put("RANDOM", 7).toString()));
        PIC_ApiInterface api = PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class);
        PIC_ApiResponse reply = (path.equals("DOMINOZ") ? api.Login(token, "7", details) : api.getHomeData(token, "7", details)).execute().body();
        return JsonParser.parseString(new String(cipher.decrypt(reply.getEncrypt()))).getAsJsonObject();
    }

    /** Signs in at the server and stores what sign-in and the home screen store from their replies. */
    static JsonObject signIn(String email, String inviteCode) throws Exception {
        JsonObject user = send("DOMINOZ", "", new JSONObject().put("BV4AWG9", "Ann").put("CP9OLM6", "Lee")
                .put("WD8PYV9", email).put("TT9ZGL8", "").put("DP7IMC0", inviteCode)).getAsJsonObject("UserInfo");
        String key = user.get("UserKey").getAsString(), token = user.get("UserUToken").getAsString();
        PIC_SharedPrefs prefs = PIC_SharedPrefs.getInstance();
        prefs.putString("User_Details", user.toString());
        prefs.putString("userId", key);
        prefs.putString("userToken", token);
        prefs.putBoolean("isLogin", true);
        prefs.putString("EarnedPoints", user.get("UserEarn").getAsString());
        prefs.putString("HomeData", send("POPCORN", token, new JSONObject().put("VW8DKA6", key).put("FGHFGHFG", token)).toString());
        return user;
    }

    /** Opens PIC_Scan and hands it the scanner's result for the code. */
    static PIC_Scan scan(Intent intent, String code) {
        PIC_Scan scan = Robolectric.buildActivity(PIC_Scan.class, intent).setup().get();
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        return scan;
    }

    /** Scans the Corner Shop's code and opens the payment form that PIC_Scan starts. */
    static PIC_ScanAndPay payForm() throws Exception {
        PIC_SharedPrefs.getInstance().putBoolean("isShowScanAndPayInfo", true);
        PIC_Scan scan = scan(null, CORNER_SHOP);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(scan).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(PIC_ScanAndPay.class, next[0]).setup().get();
    }

    static Dialog pay(PIC_ScanAndPay screen, String amount) {
        screen.amountInput.setText(amount);
        screen.payButton.performClick();
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void paysAScannedShopWithPointsAndTheStatusTurnsToSuccess() throws Exception {
        String code = signIn("scan-payer@example.com", "").get("UserInviteCode").getAsString();
        signIn("scan-friend@example.com", code);
        signIn("scan-payer@example.com", "");
        PIC_MainScreen home = Robolectric.buildActivity(PIC_MainScreen.class).setup().get();
        waitFor(() -> home.sectionContainer.getChildCount() > 1);
        // the home grid's "Scan & Pay" tile, screen index 11
        RecyclerView grid = home.sectionContainer.getChildAt(1).findViewById(R.id.commanListRecyclerView);
        grid.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PIC_ScanAndPay.class.getName(), open.getComponent().getClassName());
        PIC_ScanAndPay info = Robolectric.buildActivity(PIC_ScanAndPay.class, open).setup().get();
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        info.findViewById(R.id.close2).performClick();
        PIC_Scan scan = scan(shadowOf(info).getNextStartedActivity(), CORNER_SHOP);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(scan).getNextStartedActivity()) != null);
        PIC_ScanAndPay screen = Robolectric.buildActivity(PIC_ScanAndPay.class, next[0]).setup().get();
        assertEquals("Corner Shop", screen.recipientNameText.getText().toString());
        assertEquals("150", screen.balanceText.getText().toString());

        Dialog confirm = pay(screen, "10");
        assertEquals("100 points + 5 points(Fee) = 105 points\nwill be deducted from your wallet.", text(confirm, R.id.textView86));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        confirm.findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> screen.statusMessageText.getText().toString().equals("Payment Successful!"));
        assertEquals(View.VISIBLE, screen.resultLayout.getVisibility());
        assertEquals("45", screen.balanceText.getText().toString());
        assertEquals("105", screen.pointsText.getText().toString());
        assertEquals("₹ 10", screen.amountText.getText().toString());

        screen.sharePanel.performClick();
        Intent shared = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("I paid Rs 10 to Corner Shop"));
        // FileProvider caches its roots statically, past the data directory of an earlier test.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        screen.findViewById(R.id.bt2).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("image/png", shadowOf(screen).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        assertEquals("₹ 10", ((TextView) screen.findViewById(R.id.receiptAmountText2)).getText().toString());
    }

    @Test
    public void tooFewPointsOffersTheWayToEarnMore() throws Exception {
        signIn("scan-short@example.com", "");
        PIC_ScanAndPay screen = payForm();
        Dialog dialog = pay(screen, "10");
        assertEquals("You don't have enough points to make payment. Earn more points and then try again.", text(dialog, R.id.textView86));
        dialog.findViewById(R.id.earnbtn).performClick();
        assertEquals(PIC_OfferList.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyAmountOrOneUnderTheMinimumIsStopped() throws Exception {
        signIn("scan-small@example.com", "");
        PIC_ScanAndPay screen = payForm();
        pay(screen, "");
        assertEquals("Please Enter Amount", ShadowToast.getTextOfLatestToast());
        Dialog dialog = pay(screen, "5");
        assertEquals("Payment should be minimum 10 Rs.", text(dialog, R.id.textView86));
    }

    @Test
    public void aCodeTheServerRefusesShowsItsMessage() throws Exception {
        signIn("scan-refused@example.com", "");
        PIC_Scan scan = scan(null, "upi://pay?pa=stranger@okbank");
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.textView86) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("This UPI ID could not be verified.", text(dialog, R.id.textView86));
        dialog.findViewById(R.id.cjpaybtn).performClick();
        waitFor(scan::isFinishing);
    }

    @Test
    public void aGuestIsAskedToLogIn() {
        PIC_SharedPrefs.getInstance().putBoolean("isShowScanAndPayInfo", true);
        PIC_SharedPrefs.getInstance().putBoolean("isLogin", false);
        PIC_ScanAndPay screen = Robolectric.buildActivity(PIC_ScanAndPay.class).setup().get();
        screen.payButton.performClick();
        assertEquals(PIC_SignIn.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
