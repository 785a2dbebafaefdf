/*
 * Shows the app's first screens for inspection rather than checking them. show builds the screen
 * that the previous one started, waits, prints its texts and draws it to a PNG, then returns that
 * screen. This lets start click its skip view and call show again on what the click started.
 */
package com.app.picbucks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.picbucks.Activity.PIC_Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import picbucks.stub.StubServer;

/**
 * The README's start, not part of the test run: starts the stand-in server, runs the launcher as a
 * device would, lets the first screen load, prints its texts and saves target/start.png. When that
 * is the sign-in screen, it then taps "Skip for now" and shows the home the same way, in target/home.png.
 * The device is a phone 1080 pixels wide and tall enough to show the whole home, so that pictures
 * load at the size that they are shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp-xxhdpi")
public class PIC_Start {
    @Test
    public void start() throws Exception {
        StubServer.start();
        // The launcher itself is only set up; show opens whatever the launcher starts.
        Activity launcher = Robolectric.buildActivity(PIC_Launcher.class).setup().get();
        Activity screen = show(launcher, "target/start.png");
        // findViewById returns null on screens without skip_login, so only the sign-in screen
        // leads on to home.
        View skip = screen.findViewById(R.id.skip_login);
        if (skip != null) {
            skip.performClick();
            show(screen, "target/home.png");
        }
    }

    /** Opens the screen that from started, lets it load, prints its texts and saves its picture to path. */
    private static Activity show(Activity from, String path) throws Exception {
        // Takes the started intent off the queue; it is null if from started nothing, and the next
        // line then throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        // The class is loaded by the name in the intent, so any activity can be shown; visible()
        // attaches the window, so the decor view is laid out with a real size.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().visible().get();
        // 30 rounds of a 100 ms real sleep followed by a looper idle, about three seconds in all,
        // let background replies and image loads post their results.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printTexts(root);
        // At 360dp and xxhdpi (3 pixels per dp) the width is 1080 px; a zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(path);
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect; the target directory must
            // already exist, or the stream cannot open.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
        return screen;
    }

    private static void printTexts(View view) {
        // An invisible or gone view hides its whole subtree, so nothing under it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text views with empty text are skipped; each text is indented two spaces and printed in
        // depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
