package com.app.picbucks.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.app.picbucks.Utils.PIC_ActivityManager;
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
    public void loggedInOrSkippedUserIsSentHome() {
        PIC_SharedPrefs.getInstance().putBoolean("isSkippedLogin", true);
        assertEquals(PIC_MainScreen.class.getName(), startedScreen());
        PIC_SharedPrefs.getInstance().putBoolean("isSkippedLogin", false);
        PIC_SharedPrefs.getInstance().putBoolean("isLogin", true);
        assertEquals(PIC_MainScreen.class.getName(), startedScreen());
    }

    @Test
    public void appOpensAreCountedAndTodaysCountStartsAgainOnANewDay() {
        PIC_ActivityManager manager = new PIC_ActivityManager();
        PIC_SharedPrefs prefs = PIC_SharedPrefs.getInstance();
        manager.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START);
        manager.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START);
        assertEquals(2, prefs.getInt("totalOpen"));
        assertEquals(2, prefs.getInt("todayOpen"));
        prefs.putString("lastOpenDate", "2000-01-01");
        manager.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START);
        assertEquals(3, prefs.getInt("totalOpen"));
        assertEquals(1, prefs.getInt("todayOpen"));
    }
}
