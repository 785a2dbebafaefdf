/*
 * Tests the profile screen for a user who signed in through the sign-in screen. Setup drains the
 * activity that sign-in started, fetches home data straight from the server with request and
 * stores it in the HomeData preference before any profile opens. request calls a PIC_ApiInterface
 * method directly, so the tests can change or check server state outside the screens.
 */
package com.app.picbucks.Activity;

import static com.app.picbucks.PIC_TestSupport.nextScreen;
import static com.app.picbucks.PIC_TestSupport.request;
import static com.app.picbucks.PIC_TestSupport.signInOnScreen;
import static com.app.picbucks.PIC_TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.app.picbucks.Api.PIC_ApiInterface;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import picbucks.stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PIC_ProfileTest {

    @Before
    public void signInAndLoadHome() throws Exception {
        StubServer.start();
        // The started activity is read off here so that nextScreen later returns the one the
        // profile starts.
        shadowOf(signInOnScreen("priya.n@example.com", "")).getNextStartedActivity();
        PIC_SharedPrefs.getInstance().putString("HomeData", request(PIC_ApiInterface::getHomeData, "").toString());
    }

    @Test
    public void showsTheUserAndDeletingTheAccountReturnsToSignIn() throws Exception {
        String userId = PIC_SharedPrefs.getInstance().getString("userId"), token = PIC_SharedPrefs.getInstance().getString("userToken");
        PIC_Profile profile = Robolectric.buildActivity(PIC_Profile.class).setup().get();
        TextView name = profile.findViewById(R.id.profile_name);
        // The name is filled once the profile reply arrives, so the wait comes before any field is
        // read.
        waitFor(() -> name.length() > 0);
        assertEquals("priya.n", name.getText().toString());
        assertEquals("priya.n@example.com", ((TextView) profile.findViewById(R.id.profile_email)).getText().toString());
        assertEquals("100 points", ((TextView) profile.findViewById(R.id.profile_points)).getText().toString());

        profile.findViewById(R.id.profile_delete_account).performClick();

        assertEquals(PIC_SignIn.class.getName(), nextScreen(profile).getComponent().getClassName());
        assertFalse(PIC_SharedPrefs.getInstance().getBoolean("isLogin"));
        // The server is queried directly with the old token and id, because the cleared
        // preferences alone do not show what the server now holds.
        assertEquals("5", request(PIC_ApiInterface::getUserProfile, token, "BJ8SDA0", userId, "FQ3GPX2", token).get("status").getAsString());
    }

    @Test
    public void aTokenTheServerNoLongerAcceptsEndsTheSession() throws Exception {
        String token = PIC_SharedPrefs.getInstance().getString("userToken");
        // The account is deleted on the server only, so the stored token is still there when the
        // profile opens.
        request(PIC_ApiInterface::deleteAccount, token, "AD9AUE9", PIC_SharedPrefs.getInstance().getString("userId"), "CHGVHGFH", token);

        PIC_Profile profile = Robolectric.buildActivity(PIC_Profile.class).setup().get();

        Intent next = nextScreen(profile);
        assertEquals(PIC_SignIn.class.getName(), next.getComponent().getClassName());
        // The mask keeps only the CLEAR_TASK bit, so the check holds whatever other flags the
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertFalse(PIC_SharedPrefs.getInstance().getBoolean("isLogin"));
        // Ending the session also empties the stored token.
        assertEquals("", PIC_SharedPrefs.getInstance().getString("userToken"));
    }
}
