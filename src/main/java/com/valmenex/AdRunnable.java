package com.valmenex;

/**
 * Defers one of two handler calls: mode 0 runs d, and every other mode value runs c. Both get the
 * handler and settings stored here.
 */
public final class AdRunnable implements Runnable {
    public final com.applovin.impl.q1.a_2 adHandler;
    public final com.applovin.impl.n5 adSettings;
    public final int mode;

    public AdRunnable(com.applovin.impl.q1.a_2 handler, com.applovin.impl.n5 settings, int mode) {
        this.mode = mode;
        this.adHandler = handler;
        this.adSettings = settings;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        com.applovin.impl.n5 settings = this.adSettings;
        com.applovin.impl.q1.a_2 handler = this.adHandler;
        switch (mode) {
            case 0:
                com.applovin.impl.q1.a_2.d(handler, settings);
                return;
            default:
                com.applovin.impl.q1.a_2.c(handler, settings);
                return;
        }
    }
}
