/*
 * Handles a click in a withdraw-flow dialog. It closes the dialog and then calls
 * PIC_Common.proceedAfterDialog, either at once when skipAd is set or from the callback that runs
 * after an interstitial ad.
 */
package com.app.picbucks.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.app.picbucks.Utils.PIC_AdsUtils;
import com.app.picbucks.Utils.PIC_Common;

public final class WithdrawClickListener implements android.view.View.OnClickListener {
    public final PIC_WithdrawTypeList list;
    public final boolean skipAd;
    public final Activity activity;
    public final Dialog dialog;

    public WithdrawClickListener(PIC_WithdrawTypeList list, boolean skipAd, PIC_WithdrawTypeList activity, Dialog dialog) {
        this.list    = list;
        this.skipAd  = skipAd;
        this.activity = activity;
        this.dialog  = dialog;
    }

    @Override
    public void onClick(View v) {
        if (skipAd) {
            // Dismissing is skipped while the activity is finishing, but proceedAfterDialog still
            // runs.
            if (!activity.isFinishing()) dialog.dismiss();
            PIC_Common.proceedAfterDialog(list);
        } else {
            PIC_AdsUtils.showInterstitial(list, () -> {
                if (!activity.isFinishing()) dialog.dismiss();
                PIC_Common.proceedAfterDialog(list);
            });
        }
    }
}
