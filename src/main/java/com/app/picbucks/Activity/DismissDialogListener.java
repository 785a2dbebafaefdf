/*
 * Ad-finished callback that dismisses the dialog it was built with once the ad ends, printing and
 * swallowing any error from dismissing it.
 */
package com.app.picbucks.Activity;

import android.app.Dialog;

import com.app.picbucks.Utils.PIC_AdsUtils;

class DismissDialogListener implements PIC_AdsUtils.AdShownListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAdFinished()  {
        try {
            if(dialog!=null)
                dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
