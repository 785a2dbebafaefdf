/*
 * Handles the closing of a dialog on PIC_MainScreen. The action code given at construction chooses
 * between calling a static callback at once and posting a delayed DismissTask to the main thread.
 */
package com.app.picbucks.Activity;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public final class MainScreenDismissListener implements DialogInterface.OnDismissListener {
    public final PIC_MainScreen screen;
    public final int action;

    public MainScreenDismissListener(PIC_MainScreen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        switch (action) {
            // Action 0 ignores the stored screen and calls the static callback right away.
            case 0 -> PIC_MainScreen.onDialogDismissed();
            // runs the follow-up task half a second after the dialog closes
            default -> new Handler(Looper.getMainLooper()).postDelayed(new PIC_MainScreen.DismissTask(screen), 500L);
        }
    }
}
