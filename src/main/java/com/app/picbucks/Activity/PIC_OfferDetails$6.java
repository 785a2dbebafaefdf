package com.app.picbucks.Activity;

import android.view.View;

import com.app.picbucks.Async.SaveShareOffer_Async;
import com.app.picbucks.Utils.PIC_Common;
import com.valmenex.CommonHelpers;

/**
 * Copy-link, type "3". With no cached referResponse it starts SaveShareOffer_Async. Otherwise it
 * rewrites the cached type in place and replays it, so the last button pressed sets that type.
 */
class PIC_OfferDetails$6 implements View.OnClickListener
{
    public final PIC_OfferDetails activity;
    
    public PIC_OfferDetails$6(final PIC_OfferDetails activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        if (CommonHelpers.getPrefFlag("isLogin")) {
            if (PIC_Common.isNetworkAvailable(this.activity)) {
                if (this.activity.referResponse == null) {
                    new SaveShareOffer_Async(this.activity, this.activity.taskId, "3");
                }
                else {
                    this.activity.referResponse.setTypeOf("3");
                    this.activity.handleReferResponse(this.activity.referResponse);
                }
            }
            else {
                PIC_Common.showToast(this.activity, "No internet connection");
            }
        }
        else {
            PIC_Common.promptLogin(this.activity);
        }
    }
}
