/*
 * Turns a click into one of five actions fixed when the listener is built, so one class can serve
 * buttons on several screens. The constructor only stores its three arguments. onClick casts them
 * to the types the chosen branch needs, so callers must pair the right activity and payload with
 * each action value. PIC_CouponCode's result dialog, for one, passes action 0 together with the
 * dialog it should close.
 */
package com.app.picbucks.Activity;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.picbucks.Models.OfferDetails_Model;
import com.app.picbucks.Utils.PIC_AdsUtils;
import com.app.picbucks.Utils.PIC_Common;

/**
 * Click handler shared by several activities; the action value selects the screen it belongs to.
 * Each action shows an interstitial and closes that screen's dialog, except action 2, which opens
 * the offer's video link.
 */
public final class CloseAfterAdClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    /**
     * A Dialog for every action except 2, which takes an OfferDetails_Model instead.
     */
    public final Object payload;
    /**
     * 0 coupon code, 1 main screen, 2 offer details, 3 scan; any other value, such as 4 or -1, is
     * taken as the withdraw list.
     */
    public final int action;

    public CloseAfterAdClickListener(AppCompatActivity activity,Object payload,int action) {
        this.action=action;
        this.activity = activity;
        this.payload = payload;
    }
    @Override
    public void onClick(View v) {
        // Each action value fixes the concrete types of both fields; a mismatched activity or
        // payload throws ClassCastException at the cast. Arrow cases never fall through.
        switch (action) {
            case 0 ->
            {
                PIC_CouponCode couponCode = (PIC_CouponCode) activity;
                Dialog dialog = (Dialog) payload;
                // The dialog goes into the callback, so closing it waits for the ad instead of
                // happening on the click itself.
                PIC_AdsUtils.showInterstitial(couponCode, new PIC_CouponCode.AdDialogCallback(dialog));
            }
            case 1 ->
            {
                PIC_MainScreen mainScreen = (PIC_MainScreen) activity;
                Dialog dialog = (Dialog) payload;
                // Same pattern as action 0, with the main screen's own callback class.
                PIC_AdsUtils.showInterstitial(mainScreen, new PIC_MainScreen.AdDialogCallback(dialog));
            }
            case 2 ->
            {
                PIC_OfferDetails offerDetails = (PIC_OfferDetails) activity;
                OfferDetails_Model model = (OfferDetails_Model) payload;
                // With no video link the click does nothing.
                if (model.getGAMETAskDetails().getGAMEYOUTUBELink() != null) {
                    PIC_Common.openUrl(offerDetails, model.getGAMETAskDetails().getGAMEYOUTUBELink());
                }
            }
            case 3 ->
            {
                PIC_Scan scan = (PIC_Scan) activity;
                Dialog dialog = (Dialog) payload;
                PIC_AdsUtils.showInterstitial(scan, new PIC_Scan.AdDialogCallback(dialog));
            }
            default ->
            {
                PIC_WithdrawTypeList withdrawList = (PIC_WithdrawTypeList) activity;
                Dialog dialog = (Dialog) payload;
                // Unlike the other branches, this one dismisses the dialog itself right after the
                // ad call returns, not inside the callback, and it is the only one that checks the
                // dialog for null.
                PIC_AdsUtils.showInterstitial(withdrawList, new PIC_WithdrawTypeList.AdCallback());
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }
}
