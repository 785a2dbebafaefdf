/*
 * Tests PIC_SignIn against StubServer. The screen checks a typed code locally, then sends the
 * account picked in the device picker, with the code, to the server. The reply decides between
 * home and an alert. Successful sign-ins are checked through the prefs the screen writes and, for
 * referrals, through the code owner's profile fetched straight from the server. Failures must
 * leave isLogin false and the screen open.
 */
package com.app.picbucks.Activity;

import static com.app.picbucks.PIC_TestSupport.FAILURE;
import static com.app.picbucks.PIC_TestSupport.alertMessage;
import static com.app.picbucks.PIC_TestSupport.request;
import static com.app.picbucks.PIC_TestSupport.signInOnScreen;
import static com.app.picbucks.PIC_TestSupport.withHttpError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.app.picbucks.Api.PIC_ApiInterface;
import com.app.picbucks.Models.PIC_UserDetails;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_SharedPrefs;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import picbucks.stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PIC_SignInTest {

    @Before
    public void startServer() throws Exception {
        // Runs before each test; the tests use different e-mails, so no account carries over
        // between them.
        StubServer.start();
    }

    @Test
    public void validCodeAndPickedAccountReachHomeLoggedInAndCreditTheCodeOwner() throws Exception {
        // Creates the code owner directly at the server, with no invite code of its own; each
        // request key is paired with the value after it.
        JsonObject owner = request(PIC_ApiInterface::Login, "", "BV4AWG9", "Ravi", "CP9OLM6", "", "WD8PYV9", "ravi@example.com", "TT9ZGL8", "", "DP7IMC0", "")
                .getAsJsonObject("UserInfo");

        // The new user signs in through the screen with the owner's code and picks this account in
        // the picker.
        PIC_SignIn activity = signInOnScreen("asha.k@example.com", owner.get("UserInviteCode").getAsString());

        assertEquals(PIC_MainScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PIC_SharedPrefs.getInstance().getBoolean("isLogin"));
        // User_Details holds the reply's UserInfo as JSON, so it parses back into PIC_UserDetails.
        PIC_UserDetails user = new Gson().fromJson(PIC_SharedPrefs.getInstance().getString("User_Details"), PIC_UserDetails.class);
        assertEquals("asha.k@example.com", user.getUserEmail());
        // The stored profile image URL must end with =s256-c.
        assertTrue(user.getUserProimg().endsWith("=s256-c"));
        // The token pref and the token inside User_Details come from the same reply and must
        // match.
        assertEquals(user.getUserUToken(), PIC_SharedPrefs.getInstance().getString("userToken"));
        String ownerToken = owner.get("UserUToken").getAsString();
        // The owner's profile is fetched with the owner's own token, sent both as the request
        // token and inside the body.
        JsonObject ownerNow = request(PIC_ApiInterface::getUserProfile, ownerToken, "BJ8SDA0", owner.get("UserKey").getAsString(), "FQ3GPX2", ownerToken);
        // One referral takes the owner to 150 points.
        assertEquals("150", ownerNow.getAsJsonObject("UserInfo").get("UserEarn").getAsString());
    }

    @Test
    public void aCodeOfOtherCharactersShowsTheAlertAndOpensNoPicker() {
        PIC_SignIn activity = Robolectric.buildActivity(PIC_SignIn.class).setup().get();
        ((EditText) activity.findViewById(R.id.code)).setText("ab12cd");
        activity.findViewById(R.id.sign_in).performClick();

        // No activity was started, so the account picker never opened.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Invalid Referral Code", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void aCodeTheServerDoesNotKnowShowsItsMessageAndSignsNobodyIn() throws Exception {
        // The picker returns an account, so the refusal comes from the server's reply and not from
        // the screen's own check.
        PIC_SignIn activity = signInOnScreen("meera@example.com", "NOSUCH1");

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The message is the server's text, read from the alert's standard message view.
        assertEquals("Invalid referral code.", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertFalse(activity.isFinishing());
        assertFalse(PIC_SharedPrefs.getInstance().getBoolean("isLogin"));
    }

    @Test
    public void anHttpErrorReplyShowsTheFailureAlertAndSignsNobodyIn() throws Exception {
        // The whole on-screen sign-in, picker result included, runs while every request gets an
        // HTTP error.
        PIC_SignIn activity = withHttpError(() -> signInOnScreen("lena@example.com", ""));

        assertEquals(FAILURE, alertMessage());
        assertFalse(activity.isFinishing());
        assertFalse(PIC_SharedPrefs.getInstance().getBoolean("isLogin"));
    }

    @Test
    public void skippingOpensHomeAsAGuest() {
        PIC_SignIn activity = Robolectric.buildActivity(PIC_SignIn.class).setup().get();
        // Skipping needs no code, no account and no request.
        activity.findViewById(R.id.skip_login).performClick();

        assertEquals(PIC_MainScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // isSkippedLogin marks the guest, while isLogin stays false.
        assertTrue(PIC_SharedPrefs.getInstance().getBoolean("isSkippedLogin"));
        assertFalse(PIC_SharedPrefs.getInstance().getBoolean("isLogin"));
    }
}
