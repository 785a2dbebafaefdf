package com.valmenex;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.room.InvalidationTracker;
import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.firebase.inappmessaging.internal.ForegroundNotifier;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.pubscale.sdkone.offerwall.ui.OfferWallActivity;

import kotlinx.coroutines.Job;

// Runs one of several callbacks on the target, chosen by type.
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    /**
     * The target must match the type its case casts to. A mismatch throws ClassCastException when
     * run, not when constructed.
     */
    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                Carousel.a((Carousel) target);
                return;
            case 1:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) target);
                return;
            case 2:
                InvalidationTracker.a((InvalidationTracker) target);
                return;
            case 3:
                CoroutineWorker.a((CoroutineWorker) target);
                return;
            case 4:
                ConstraintTrackingWorker.c((ConstraintTrackingWorker) target);
                return;
            case 5:
                // Unlike case 4, this case expects a Job as the target, not the worker.
                ConstraintTrackingWorker.a((Job) target);
                return;
            case 6:
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) target);
                return;
            case 7:
                com.applovin.exoplayer2.ui.b.b((com.applovin.exoplayer2.ui.b) target);
                return;
            case 8:
                MessagingServiceImpl.b((AppLovinCommunicatorMessage) target);
                return;
            case 9:
                MaxNativeAdView.c((MaxNativeAdView) target);
                return;
            case 10:
                MaxAdPlacer.b((MaxAdPlacer) target);
                return;
            case 11:
                WorkInitializer workInitializer = (WorkInitializer) target;
                // Nothing runs here directly: the initializer is wrapped in a DispatchTask of kind
                // 7 and passed on through workInitializer.d.b.
                DispatchTask task = new DispatchTask(workInitializer, 7);
                workInitializer.d.b(task);
                return;
            // CarouselLayoutListener posts type 12 after a bounds change.
            case 12:
                ((CarouselLayoutManager) target).H();
                return;
            // Types 13, 14 and any value outside 0-17 land here, so an unknown type still casts
            // the target to OfferWallActivity.
            case 13:
            case 14:
            default:
                OfferWallActivity.m((OfferWallActivity) target);
                return;
            case 15:
                ForegroundNotifier.a((ForegroundNotifier) target);
                return;
            case 16:
                FirebaseInstallations.b((FirebaseInstallations) target);
                return;
            case 17:
                AppStartTrace.a((AppStartTrace) target);
                return;
        }
    }
}
