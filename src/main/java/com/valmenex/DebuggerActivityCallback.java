package com.valmenex;

import android.app.Activity;

import com.applovin.impl.r;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerWaterfallSegmentsActivity;

/**
 * Mode 0 expects a MaxDebuggerAdUnitDetailActivity and every other mode a
 * MaxDebuggerWaterfallSegmentsActivity. A mismatched activity throws ClassCastException.
 */
public final class DebuggerActivityCallback implements r.b {
    public final com.applovin.impl.z adConfig;
    public final com.applovin.impl.lb debugger;
    public final int mode;
    public final com.applovin.impl.sdk.j sdk;

    public DebuggerActivityCallback(com.applovin.impl.z config, com.applovin.impl.lb debuggerItem, com.applovin.impl.sdk.j sdkInstance, int mode) {
        this.mode = mode;
        this.adConfig = config;
        this.debugger = debuggerItem;
        this.sdk = sdkInstance;
    }

    @Override // com.applovin.impl.r.b
    public final void a(Activity activity) {
        int mode = this.mode;
        com.applovin.impl.lb debuggerItem = this.debugger;
        com.applovin.impl.z config = this.adConfig;
        com.applovin.impl.sdk.j sdkInstance = this.sdk;
        switch (mode) {
            case 0:
                com.applovin.impl.b0.d(config, debuggerItem, sdkInstance, (MaxDebuggerAdUnitDetailActivity) activity);
                return;
            default:
                com.applovin.impl.b0.b(config, debuggerItem, sdkInstance, (MaxDebuggerWaterfallSegmentsActivity) activity);
                return;
        }
    }
}
