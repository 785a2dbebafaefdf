/*
 * Reads two sign-in flags, starts the matching first screen and finishes.
 */
package com.app.picbucks.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.app.picbucks.Utils.PIC_SharedPrefs;

/**
 * The app's start: a user who has neither logged in nor skipped sign-in sees PIC_SignIn, every
 * other user the home screen.
 */
public class PIC_Launcher extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PIC_SharedPrefs prefs = PIC_SharedPrefs.getInstance();
        // Either flag is enough: a guest who skipped sign-in (isLogin false, isSkippedLogin true)
        // goes straight home.
        boolean signedIn = prefs.getBoolean("isLogin") || prefs.getBoolean("isSkippedLogin");
        startActivity(new Intent(this, signedIn ? PIC_MainScreen.class : PIC_SignIn.class));
        // Finishing means Back on the next screen doesn't return to this one.
        finish();
    }
}
