package com.valmenex;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.observable.ObservableFromIterable;

import java.util.List;

/**
 * Implements several callback interfaces at once; the mode selects which
 * wrapped function each call forwards to.
 */
public final class FunctionAdapter implements
        Consumer,
        Function,
        BiFunction,
        Predicate,
        Transformer,
        Continuation,
        SuccessContinuation {

    /**
     * Mode values overlap between interfaces. For example, mode 4 is an error handler in accept
     * but a Boolean predicate in test.
     */
    public final int mode;

    public FunctionAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public void accept(Object value) {
        switch (mode) {
            case 0:
                DisplayCallbacksImpl.b((Throwable) value);
                return;
            case 1:
                DisplayCallbacksImpl.d((Throwable) value);
                return;
            case 2:
                InAppMessageStreamManager.r((FetchEligibleCampaignsResponse) value);
                return;
            case 3:
                InAppMessageStreamManager.j((Throwable) value);
                return;
            case 4:
                InAppMessageStreamManager.p((Throwable) value);
                return;
            case 5:
                InAppMessageStreamManager.y((Boolean) value);
                return;
            case 6:
                InAppMessageStreamManager.v((Throwable) value);
                return;
            case 7:
                InAppMessageStreamManager.g((FetchEligibleCampaignsResponse) value);
                return;
            case 8:
                InAppMessageStreamManager.x((Throwable) value);
                return;
            case 9:
                InAppMessageStreamManager.i((String) value);
                return;
            // Any mode above 9 is treated as a Throwable consumer.
            default:
                InAppMessageStreamManager.w((Throwable) value);
        }
    }

    @Override
    public Object apply(Object value) {
        switch (mode) {
            // A null list throws NullPointerException "source is null" instead of producing an
            // empty observable.
            case 0: {
                List<?> list = (List<?>) value;
                if (list == null) {
                    throw new NullPointerException("source is null");
                }
                return new ObservableFromIterable(list);
            }
            case 1:
                return ((CampaignImpression) value).getCampaignId();
            case 2:
                return InAppMessageStreamManager.m((CampaignProto.ThickContent) value);
            case 5:
                return InAppMessageStreamManager.F((Throwable) value);
            case 8:
                return TransportClientModule.a((byte[]) value);
            case 11:
                return ((MessagingClientEventExtension) value).toByteArray();
            // Modes without their own case, such as 3 or 12, treat the value as a PerfMetric.
            default:
                return ((PerfMetric) value).toByteArray();
        }
    }

    /**
     * Ignores mode and always builds the result from a String id and a token result.
     */
    @Override
    public Object apply(Object value1, Object value2) {
        return InstallationIdResult.create(
                (String) value1, (InstallationTokenResult) value2);
    }

    @Override
    public boolean test(Object value) {
        // Modes other than 4 and 6 fall back to D, so the value must be a Boolean.
        switch (mode) {
            case 4:
                return InAppMessageStreamManager.z((Boolean) value);
            case 6:
                return InAppMessageStreamManager.d((InstallationIdResult) value);
            default:
                return InAppMessageStreamManager.D((Boolean) value);
        }
    }

    /**
     * Mode 9 uses b; every other mode uses c.
     */
    @Override
    public Object then(Task value) {
        switch (mode) {
            case 9:
                return FcmBroadcastProcessor.b(value);
            default:
                return FcmBroadcastProcessor.c(value);
        }
    }

    /**
     * Modes 13 and 14 have their own calls; every other mode expects a FetchResponse and uses c.
     */
    @Override
    public Task then(Object value) {
        switch (mode) {
            case 13:
                return FirebaseRemoteConfig.e((ConfigContainer) value);
            case 14:
                return FirebaseRemoteConfig.a((ConfigFetchHandler.FetchResponse) value);
            default:
                return FirebaseRemoteConfig.c((ConfigFetchHandler.FetchResponse) value);
        }
    }
}
