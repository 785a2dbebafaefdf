package com.valmenex;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager layoutManager;
    public final int mode;

    public CarouselLayoutListener(int mode, CarouselLayoutManager layoutManager) {
        this.mode = mode;
        this.layoutManager = layoutManager;
    }

    // Posts a carousel refresh whenever the view's bounds change
    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int mode = this.mode;
        CarouselLayoutManager layoutManager = this.layoutManager;
        // Both modes behave the same. Posting runs H after the current layout pass rather than
        // inside this callback, and unchanged bounds post nothing.
        switch (mode) {
            case 0:
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(new DispatchRunnable(layoutManager, 12));
                }
                return;
            default:
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(new DispatchRunnable(layoutManager, 12));
                }
                return;
        }
    }
}
