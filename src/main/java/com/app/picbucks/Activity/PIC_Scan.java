/*
 * Opens the zxing scanner on first creation and passes whatever text it reads to
 * ValidateUpi_Async. onUpiValidated then either forwards the decoded payee and amounts to
 * PIC_ScanAndPay or shows a blocking message dialog. Every outcome finishes this activity: an
 * empty scan at once, an accepted code after starting the next screen, and a refused one when its
 * dialog is dismissed. The activity sets no layout, so only the scanner and the dialog are ever on
 * screen.
 */
package com.app.picbucks.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.app.picbucks.Async.ValidateUpi_Async;
import com.app.picbucks.Models.PIC_GiveAwayModel;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_Common;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;

/**
 * Scans a UPI QR code with the zxing scanner, whose capture screen hands the code's text back as
 * its activity result, has the server validate it (ValidateUpi_Async) and opens PIC_ScanAndPay
 * with what the server read from it. A refused code shows the server's message.
 */
public class PIC_Scan extends AppCompatActivity {
    /**
     * Registered as a field so it exists before the activity starts, as the Activity Result API
     * requires; registering after that point, for example from a click, throws.
     */
    public final ActivityResultLauncher<ScanOptions> scanLauncher = registerForActivityResult(new ScanContract(), new ActivityResultCallback<ScanIntentResult>() {
        @Override
        public void onActivityResult(ScanIntentResult result) {
            // A cancelled scan brings no text and leaves the screen.
            if (PIC_Common.isStringNullOrEmpty(result.getContents())) {
                finish();
            } else {
                // Creating the object starts validation; no reference to it is kept.
                new ValidateUpi_Async(PIC_Scan.this, result.getContents());
            }
        }
    });

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation launches the scanner. After a recreation such as a rotation,
        // which setOrientationLocked(false) allows, a scan still running reports back to this
        // re-registered launcher, and launching again would stack a second scanner.
        if (savedInstanceState == null) {
            scanLauncher.launch(new ScanOptions().setDesiredBarcodeFormats(ScanOptions.QR_CODE).setPrompt("Scan any UPI QR code").setBeepEnabled(false).setOrientationLocked(false));
        }
    }

    public final void onUpiValidated(PIC_GiveAwayModel model) {
        // Status "1" means accepted; putting the constant first makes a null status count as
        // refused instead of throwing.
        if ("1".equals(model.getStatus())) {
            // PIC_ScanAndPay reads the four amounts with getIntExtra, so they go as ints.
            Intent intent = new Intent(PIC_Scan.this, PIC_ScanAndPay.class);
            intent.putExtra("upiImage", model.getValidUPIImage());
            intent.putExtra("upiId", model.getValidUPIID());
            intent.putExtra("name", model.getValidRecipientName());
            intent.putExtra("charges", toInt(model.getValidExtracharge()));
            intent.putExtra("minPayAmount", toInt(model.getMINPayAmount()));
            intent.putExtra("paymentAmount", toInt(model.getValidPaymentAmount()));
            intent.putExtra("minPayAmountForCharges", toInt(model.getMINPayAmountsForCharge()));
            intent.putExtra("topAds", model.getTopAds());
            intent.putExtra("homeNote", model.getHomeNote());
            startActivity(intent);
            // Finishing right after the start means Back from the payment screen skips this empty
            // activity.
            finish();
            return;
        }
        final Dialog dialog = new Dialog(PIC_Scan.this, android.R.style.Theme_Light);
        dialog.getWindow().setBackgroundDrawableResource(R.color.blackTr);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.setContentView(R.layout.dialog_judgement);
        // Not cancelable, so Back and outside taps do nothing; the button is the only way out.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.textView162)).setText(getString(R.string.app_name));
        ((TextView) dialog.findViewById(R.id.textView86)).setText(model.getMessage());
        dialog.findViewById(R.id.cjpaybtn).setOnClickListener(new CloseAfterAdClickListener(PIC_Scan.this, dialog, 3));
        // Any dismissal ends the activity, so the user never lands on a blank screen with no
        // scanner.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                finish();
            }
        });
        // Skipped while finishing, since a dialog attached to a closing activity can fail to show.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /** An amount as the server sends it ("50", "50.00"); anything else is 0. */
    public static int toInt(String amount) {
        // Parsing as a double first accepts decimal strings: "50.00" gives 50 and "12.9" gives 12,
        // because the cast drops the fraction. Null, blank or text such as "abc" throws inside the
        // try and returns 0.
        try {
            return (int) Double.parseDouble(amount.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** Closes the refusal dialog once the ad shown by CloseAfterAdClickListener (action 3) is over. */
    public static class AdDialogCallback extends DismissDialogListener {
        public AdDialogCallback(Dialog dialog) {
            super(dialog);
        }
    }
}
