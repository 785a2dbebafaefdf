package com.valmenex;

import androidx.profileinstaller.DeviceProfileWriter;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;

import java.util.Collection;

public final class ArgRunnable implements Runnable {
    public final Object arg;
    public final int index;
    public final int mode;
    public final Object target;

    /**
     * The argument order (index, target, arg, mode) differs from the field order. Mode 0 calls
     * DeviceProfileWriter; any other mode calls MaxAdPlacer with arg cast to Collection.
     */
    public ArgRunnable(int index, Object target, Object arg, int mode) {
        this.mode = mode;
        this.target = target;
        this.index = index;
        this.arg = arg;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object arg = this.arg;
        int index = this.index;
        Object target = this.target;
        switch (mode) {
            case 0:
                DeviceProfileWriter.a((DeviceProfileWriter) target, index, arg);
                return;
            default:
                MaxAdPlacer.c((MaxAdPlacer) target, index, (Collection) arg);
                return;
        }
    }
}
