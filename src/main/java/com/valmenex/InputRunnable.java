package com.valmenex;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.applovin.impl.sg;

public final class InputRunnable implements Runnable {
    public final int mode;
    /**
     * In the default mode, false skips the insets controller and goes straight to the input method
     * manager.
     */
    public final boolean showIme;
    public final Object target;

    public InputRunnable(int mode, Object target, boolean showIme) {
        this.mode = mode;
        this.target = target;
        this.showIme = showIme;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        boolean showIme = this.showIme;
        Object target = this.target;
        switch (mode) {
            case 0:
                com.applovin.impl.q1.a_2.g((com.applovin.impl.q1.a_2) target, showIme);
                return;
            case 1:
                sg.i((sg) target, showIme);
                return;
            default:
                View view = (View) target;
                // A missing insets controller also falls through to the input method manager.
                if (showIme) {
                    WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(view);
                    if (windowInsetsController != null) {
                        windowInsetsController.show(WindowInsetsCompat.Type.ime());
                        return;
                    }
                }
                // Fall back to the input method manager when no insets controller is available
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
        }
    }
}
