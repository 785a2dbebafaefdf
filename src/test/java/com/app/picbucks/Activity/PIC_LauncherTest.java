package com.app.picbucks.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.app.picbucks.Utils.PIC_SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        PIC_SharedPrefs.getInstance().putBoolean("isLogin", true);
        assertEquals(PIC_MainScreen.class.getName(), startedScreen());
    }
}
