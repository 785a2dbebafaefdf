/*
 * Checks where the launch activity sends the user: the isLogin preference picks between sign-in
 * and home. A tapped push notification opens home, and home then forwards to the screen whose
 * index the notification data names. startedScreen builds the launcher and returns the class name
 * of the first activity it started.
 */
package com.app.picbucks.Activity;

import static com.app.picbucks.PIC_TestSupport.nextScreen;
import static com.app.picbucks.PIC_TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.picbucks.Utils.PIC_SharedPrefs;
import com.onesignal.OneSignal;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import picbucks.stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PIC_LauncherTest {

    private String startedScreen() {
        PIC_Launcher launcher = Robolectric.buildActivity(PIC_Launcher.class).setup().get();
        return shadowOf(launcher).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void newUserIsSentToSignIn() {
        assertEquals(PIC_SignIn.class.getName(), startedScreen());
    }

    @Test
    public void loggedInUserIsSentHome() {
        // Setting the flag alone is enough to route home, with no server or account.
        PIC_SharedPrefs.getInstance().putBoolean("isLogin", true);
        assertEquals(PIC_MainScreen.class.getName(), startedScreen());
    }

    @Test
    public void aTappedNotificationOpensHomeAndThenTheScreenItNames() throws Exception {
        // Only this test needs the server, because it signs in a real account.
        StubServer.start();
        signIn("notified@example.com", "");
        assertEquals(PIC_MainScreen.class.getName(), startedScreen());

        // A screenIndex of 6 leads to the coupon screen. An index of 3 with a taskId leads to
        // offer details, and the taskId is passed through as an extra.
        assertEquals(PIC_CouponCode.class.getName(), tap(new JSONObject().put("screenIndex", "6")).getComponent().getClassName());
        Intent offer = tap(new JSONObject().put("screenIndex", "3").put("taskId", "102"));
        assertEquals(PIC_OfferDetails.class.getName(), offer.getComponent().getClassName());
        assertEquals("102", offer.getStringExtra("taskId"));
    }

    /** Taps a notification with that data and returns the screen that the home it opens starts. */
    private Intent tap(JSONObject data) throws Exception {
        OneSignal.tapNotification(data);
        // The notification's intent is started from the application context, so it is read from
        // the application's shadow and not from an activity's.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PIC_MainScreen.class.getName(), home.getComponent().getClassName());
        // Home is built from that very intent, so it sees the notification data and starts the
        // named screen.
        return nextScreen(Robolectric.buildActivity(PIC_MainScreen.class, home).setup().get());
    }
}
