package com.app.picbucks.Activity;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.app.picbucks.Async.ScanAndPay_Async;
import com.app.picbucks.Utils.PIC_AdsUtils;
import com.app.picbucks.Utils.PIC_Common;

/**
 * Click handler for the dialogs of PIC_ScanAndPay. Switches on action int.
 *
 * Action values:
 *   0     — dismiss the dialog, lock the inputs and start ScanAndPay_Async payment
 *   other — show an ad, then continue with the dialog
 */
public final class ScanPayClickListener implements View.OnClickListener {

    public final PIC_ScanAndPay   pay;
    public final Dialog           dialog;
    public final int      action;

    public ScanPayClickListener(PIC_ScanAndPay pay, Dialog dialog, int action) {
        this.action = action;
        this.pay    = pay;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {

            case 0 -> {
                // ignore clicks that come within one second of the last one
                if (SystemClock.elapsedRealtime() - pay.lastClickTime < 1000) return;
                pay.lastClickTime = SystemClock.elapsedRealtime();

                // The timestamp is stored before the network check, so a retry within a second of
                // the no-internet message is ignored too.
                if (!PIC_Common.isNetworkAvailable(pay)) {
                    PIC_Common.showToast(pay, "No internet connection");
                    return;
                }

                // Inputs are locked and the pay button hidden before the request starts, so the
                // values read below cannot change while the payment runs.
                dialog.dismiss();
                pay.amountInput.setEnabled(false);
                pay.amountInput.setFocusable(false);
                pay.amountInput.invalidate();
                pay.upiInput.setEnabled(false);
                pay.upiInput.setFocusable(false);
                pay.upiInput.invalidate();
                pay.payButton.setVisibility(View.GONE);
                pay.scannedImage.setVisibility(View.INVISIBLE);
                pay.progressBar.setVisibility(View.VISIBLE);
                pay.progressBar.invalidate();
                pay.statusText.setVisibility(View.VISIBLE);
                pay.paymentInProgress = true;

                new ScanAndPay_Async(pay,
                        String.valueOf(pay.totalPointsRequired),
                        pay.upiIdText.getText().toString().trim(),
                        pay.recipientNameText.getText().toString().trim(),
                        pay.upiInput.getText().toString().trim(),
                        pay.amountInput.getText().toString().trim(),
                        String.valueOf(pay.charges));
            }

            // Every action except 0 shows an ad first and then hands the dialog to
            // AdDialogCallback.
            default -> PIC_AdsUtils.showInterstitial(pay,
                    new PIC_ScanAndPay.AdDialogCallback(dialog));
        }
    }
}
