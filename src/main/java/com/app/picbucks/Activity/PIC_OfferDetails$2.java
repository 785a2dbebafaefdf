package com.app.picbucks.Activity;

import android.view.View;

import com.app.picbucks.Models.OfferDetails_Model;
import com.app.picbucks.Utils.PIC_Common;
import com.valmenex.CommonHelpers;

/**
 * Action button handler. It needs CommonHelpers.getPrefFlag("isLogin") to be true, else promptLogin runs; offline it
 * only shows a toast. getHomeiddata() fills two consecutive arguments of openScreen.
 */
class PIC_OfferDetails$2 implements View.OnClickListener 
{
    public final PIC_OfferDetails activity;
    public final OfferDetails_Model detailModel;
    
    public PIC_OfferDetails$2(final PIC_OfferDetails activity, final OfferDetails_Model detailModel) {
        this.activity = activity;
        this.detailModel = detailModel;
    }
    
    @Override
    public void onClick(final View view) {
        if (CommonHelpers.getPrefFlag("isLogin")) {
            if (PIC_Common.isNetworkAvailable(this.activity)) {
                PIC_Common.logEvent(this.activity, "Task_Details", "Action Button Clicked");
                PIC_Common.openScreen(this.activity, this.detailModel.getGAMETAskDetails().getScreenIndex(), this.detailModel.getGAMETAskDetails().getTitleLabel(), this.detailModel.getGAMETAskDetails().getSiteUrl(), this.detailModel.getGAMETAskDetails().getHomeiddata(), this.detailModel.getGAMETAskDetails().getHomeiddata(), this.detailModel.getGAMETAskDetails().getPictureAsset());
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
