package com.valmenex;

import com.applovin.impl.fi;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.yj;
import com.applovin.impl.zj;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;

/**
 * Holds the context of one mediated load so the SDK callback can hand it back, together with the
 * result, to MediationServiceImpl.a.
 */
public final class MediationCallback implements fi.b {
    public final zj request;
    public final MaxAdFormat adFormat;
    public final yj.a_2 adResponse;
    public final com.applovin.impl.mediation.g adLoader;
    public final String adUnitId;
    public final long requestTime;
    public final MediationServiceImpl service;

    public MediationCallback(MediationServiceImpl mediationService, com.applovin.impl.mediation.g loader, String unitId, long time, zj adRequest, MaxAdFormat maxAdFormat, yj.a_2 response) {
        this.service = mediationService;
        this.requestTime = time;
        this.adLoader = loader;
        this.adUnitId = unitId;
        this.request = adRequest;
        this.adFormat = maxAdFormat;
        this.adResponse = response;
    }

    @Override // com.applovin.impl.fi.b
    public final void a(boolean flag, Object first, Object second) {
        // first must be a String and second a MaxError; other types throw ClassCastException.
        MediationServiceImpl.a(this.service, this.requestTime, this.adLoader, this.adUnitId, this.request, this.adFormat, this.adResponse, flag, (String) first, (MaxError) second);
    }
}
