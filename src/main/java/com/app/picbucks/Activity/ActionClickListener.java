/*
 * One click handler serves three screens, chosen by the kind value fixed in its constructor. Kind
 * 0 shows an interstitial ad, and only when the ad finishes does it call loadPositive on the
 * coupon screen with the stored dialog and giveaway. Kind 1 and every other value dismiss the
 * dialog and then send the user on from the scan-and-pay or withdraw-list screen, using that
 * screen's homeData. Which screen comes next depends on getIsTaskVisible: "1" starts
 * PIC_OfferList, and any other value, including null or empty, opens the screen at
 * getTaskVisibleScreenIndex. host and payload are cast according to kind, so a kind that does not
 * match the objects passed in throws ClassCastException.
 */
package com.app.picbucks.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.picbucks.Models.PIC_GiveAwayModel;
import com.app.picbucks.Utils.PIC_AdsUtils;
import com.app.picbucks.Utils.PIC_Common;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * 0 selects the coupon path, 1 the scan-and-pay path, and any other value the withdraw-list
     * path.
     */
    public final int kind;

    /**
     * Coupon variant: kind is always 0, and payload holds the chosen giveaway.
     */
    public ActionClickListener(PIC_CouponCode host, Dialog dialog, PIC_GiveAwayModel selected) {
        this.kind = 0;
        this.host = host;
        this.dialog = dialog;
        this.payload = selected;
    }
    /**
     * Dialog-dismiss variant: callers should pass a kind other than 0, since kind 0 would cast
     * host to PIC_CouponCode and payload to PIC_GiveAwayModel.
     */
    public ActionClickListener(AppCompatActivity host, AppCompatActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.host = host;
        this.payload = activity;
        this.dialog = dialog;
    }

    public final AppCompatActivity host;

    /** The activity whose dialog is dismissed, or the selected giveaway for the coupon case. */
    public final Object payload;

    public final Dialog dialog;

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                PIC_CouponCode couponCode = (PIC_CouponCode) host;
                PIC_GiveAwayModel selectedGiveAway = (PIC_GiveAwayModel) payload;
                // loadPositive is called from onAdFinished, so the coupon action waits for that
                // callback.
                PIC_AdsUtils.showInterstitial(couponCode, new PIC_AdsUtils.AdShownListener() {
                    @Override
                    public void onAdFinished() {
                        couponCode.loadPositive(dialog, selectedGiveAway);
                    }
                });
                return;
            }
            case 1: {
                PIC_ScanAndPay scanAndPay = (PIC_ScanAndPay) host;
                Activity activity = (Activity) payload;
                // The dialog is dismissed only while the payload activity is not finishing, but
                // the navigation below runs in both cases.
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                }
                // Null or empty, or any value other than "1" (for example "0"), opens the
                // configured screen index; only "1" goes to the offer list.
                if (PIC_Common.isStringNullOrEmpty(scanAndPay.homeData.getIsTaskVisible())) {
                    PIC_Common.openScreen(scanAndPay, scanAndPay.homeData.getTaskVisibleScreenIndex(),
                            "", "", "",
                            "", "");
                } else {
                    if (!scanAndPay.homeData.getIsTaskVisible().equals("1")) {
                        PIC_Common.openScreen(scanAndPay, scanAndPay.homeData.getTaskVisibleScreenIndex(),
                                "", "",
                                "", "", "");
                    } else {
                        scanAndPay.startActivity(new Intent(scanAndPay, PIC_OfferList.class));
                    }
                }
                return;
            }
            // Covers kind 2 and any other value besides 0 and 1, using the same routing as case 1
            // but reading the withdraw list's homeData.
            default: {
                PIC_WithdrawTypeList withdrawTypeList = (PIC_WithdrawTypeList) host;
                Activity activity = (Activity) payload;
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                }
                if (PIC_Common.isStringNullOrEmpty(withdrawTypeList.homeData.getIsTaskVisible())) {
                    PIC_Common.openScreen(withdrawTypeList, withdrawTypeList.homeData.getTaskVisibleScreenIndex(),
                            "", "", "",
                            "", "");
                } else {
                    if (!withdrawTypeList.homeData.getIsTaskVisible().equals("1")) {
                        PIC_Common.openScreen(withdrawTypeList, withdrawTypeList.homeData.getTaskVisibleScreenIndex(),
                                "", "",
                                "", "", "");
                    } else {
                        withdrawTypeList.startActivity(new Intent(withdrawTypeList, PIC_OfferList.class));
                    }
                }
            }
        }
    }
}
