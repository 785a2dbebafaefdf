/*
 * Shows the details of a single payment and lets the user copy its transaction ID or share the
 * details as an image. onCreate loads the "HomeData" JSON from preferences, hides the top button,
 * attaches the click listeners, and then starts PaymentDetails_Async with the "withdrawID" intent
 * extra. showPaymentDetails stores the record in coinHist, sets statusCode and msg, fills the text
 * views and makes the top button visible. The share handler reads those fields and the on-screen
 * texts, so it expects showPaymentDetails to have run first. Before that, coinHist is null when
 * the mobile number is read.
 */
package com.app.picbucks.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.picbucks.Async.PaymentDetails_Async;
import com.app.picbucks.Models.CoinHistory_Model;
import com.app.picbucks.Models.MainScreen_Response;
import com.app.picbucks.Models.PIC_WalletListItem;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_AdsUtils;
import com.app.picbucks.Utils.PIC_Common;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.valmenex.CommonHelpers;

public class PIC_ScanPay_Details extends AppCompatActivity {

    /**
     * Used as a length threshold: the transaction ID is copied only when its text is longer than
     * 0.
     */
    public static final int DEFAULT_CODE = 0;

    CoinHistory_Model coinHist;
    LinearLayout btn, shareBtn;
    TextView txnIdTxt, amtTxt, statusTxt, dateTxt, pointsTxt, nameTxt, emailTxt;
    ImageView upiImage;
    /**
     * "1" means success, "0" pending and "2" failed. It starts as pending and is set in
     * showPaymentDetails.
     */
    String statusCode = "0";
    /**
     * Share text taken from coinHist.getScanShareText. It stays empty until the details have been
     * shown.
     */
    String msg = "";
    MainScreen_Response homeData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        PIC_Common.applyWindowStyle(this);
        setContentView(R.layout.pic_activity_pay_details);
        // Used only by the share handler, to load the powered-by logo.
        homeData = (MainScreen_Response) CommonHelpers.fromJsonPref("HomeData", new Gson(), MainScreen_Response.class);

        btn = findViewById(R.id.topbtn);
        // Stays invisible until showPaymentDetails makes it visible.
        btn.setVisibility(View.INVISIBLE);

        statusTxt = findViewById(R.id.status);
        dateTxt = findViewById(R.id.date);
        amtTxt = findViewById(R.id.amt);
        pointsTxt = findViewById(R.id.points);
        emailTxt = findViewById(R.id.e_mail);
        nameTxt = findViewById(R.id.name);
        txnIdTxt = findViewById(R.id.txnID);

        upiImage = findViewById(R.id.upiimage);

        shareBtn = findViewById(R.id.sharebtn);
        // Passed to PaymentDetails_Async as the last step of onCreate.
        final String withdrawID = getIntent().getStringExtra("withdrawID");

        txnIdTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // An empty ID, meaning nothing has loaded yet, is not copied; any clipboard
                    // error is caught and logged.
                    if (txnIdTxt.getText().length() > DEFAULT_CODE) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Copied Text", txnIdTxt.getText());
                        clipboard.setPrimaryClip(clip);
                        PIC_Common.showToast(PIC_ScanPay_Details.this, "Copied!");
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        });

        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These views sit inside the share layout and are looked up each time the button
                // is tapped.
                ImageView appLogo = findViewById(R.id.shareapplogo);
                ImageView upilogo = findViewById(R.id.roundicon);

                try {

                    // When the powered-by URL is null or empty, the logo is hidden instead of
                    // loaded.
                    if (!PIC_Common.isStringNullOrEmpty(homeData.getPoweredByScanAndImageTech())) {
                        Glide.with(PIC_ScanPay_Details.this).load(homeData.getPoweredByScanAndImageTech()).into(appLogo);
                    } else {
                        appLogo.setVisibility(View.GONE);
                    }
                    appLogo.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {

                    // Reuses whatever drawable upiImage holds at tap time, so the share card matches
                    // the image shown on screen.
                    upilogo.setImageDrawable(upiImage.getDrawable());
                    upilogo.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                TextView shareDate = findViewById(R.id.scanpay_date_share);
                TextView shareTxnID = findViewById(R.id.scanpay_txnid_share);
                TextView shareName = findViewById(R.id.scanpay_nameshare);
                TextView shareMobile = findViewById(R.id.scanpay_mobileshare);
                TextView shareEmail = findViewById(R.id.scanpay_email_share);
                TextView shareAmt = findViewById(R.id.scanpay_amountshare);
                TextView shareStatus = findViewById(R.id.scanpay_statusshare);
                LinearLayout sharelayout = findViewById(R.id.sharelayout);

                ImageView imgShare = findViewById(R.id.statusimg_share);

                // Any status other than "1", including failed ("2"), gets the pending image on the
                // share card.
                if (statusCode.equals("1")) {
                    imgShare.setImageResource(R.drawable.res_img_success);
                } else {
                    imgShare.setImageResource(R.drawable.res_img_pending);
                }

                shareEmail.setText(emailTxt.getText());
                shareName.setText(nameTxt.getText());
                shareTxnID.setText(txnIdTxt.getText());
                // The mobile number comes straight from coinHist because no on-screen field holds
                // it, so this line needs showPaymentDetails to have set coinHist.
                shareMobile.setText(coinHist.getPaymentDetails().getMobileNo());
                shareAmt.setText(amtTxt.getText());
                shareDate.setText(dateTxt.getText());

                shareStatus.setText(statusTxt.getText());
                shareStatus.setText(statusTxt.getText());
                // The loader stays up for the 1000 ms delay and is dismissed inside the runnable,
                // just before the capture.
                PIC_Common.showProgressLoader(PIC_ScanPay_Details.this);
                try {
                    // Give the share layout time to render before capturing it
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            PIC_Common.dismissProgressLoader();
                            // The share layout is drawn to a bitmap over a white background,
                            // saved, and shared together with msg as the text.
                            PIC_Common.shareImage(PIC_ScanPay_Details.this, PIC_Common.saveBitmap(PIC_ScanPay_Details.this, PIC_Common.getViewBitmap(sharelayout, getColor(R.color.white))), msg);
                        }
                    }, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        new PaymentDetails_Async(PIC_ScanPay_Details.this, withdrawID);
    }

    /**
     * Only forwards to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Everything sits inside one try, so an exception part way through, such as null payment
     * details, leaves the later fields unset, and the error is only logged. The interstitial is
     * shown with a null listener, so nothing waits for it.
     */
    public void showPaymentDetails(CoinHistory_Model withdrawHist) {
        try {
            coinHist = withdrawHist;
            PIC_AdsUtils.showInterstitial(PIC_ScanPay_Details.this, null);

            btn.setVisibility(View.VISIBLE);

            // A null delivery value leaves statusCode at its earlier value and the status text as
            // it is in the layout. matches uses a regex on the whole string, so "1" matches only
            // exactly "1".
            if (withdrawHist.getPaymentDetails().getIsDeliverd() != null) {
                if (withdrawHist.getPaymentDetails().getIsDeliverd().matches("1")) {
                    statusCode = "1";
                    statusTxt.setText("Payment Successful!");
                } else if (withdrawHist.getPaymentDetails().getIsDeliverd().matches("0")) {
                    statusCode = "0";
                    statusTxt.setText("Payment is Pending!");
                } else {
                    statusCode = "2";
                    statusTxt.setText("Payment Failed");
                }
            }

            msg = coinHist.getScanShareText();
            PIC_WalletListItem payDetails = withdrawHist.getPaymentDetails();

            // Each field is set only when its value is non-null; otherwise it keeps its current
            // text.
            if (withdrawHist.getPaymentDetails().getEmailID() != null) {
                emailTxt.setText(payDetails.getEmailID());
            }
            if (withdrawHist.getPaymentDetails().getPayMentFrom() != null) {
                nameTxt.setText(payDetails.getPayMentFrom());
            }
            if (withdrawHist.getPaymentDetails().getTxnID() != null) {
                txnIdTxt.setText(payDetails.getTxnID());
            }
            if (withdrawHist.getPaymentDetails().getEntryDate() != null) {
                dateTxt.setText(PIC_Common.formatDate(withdrawHist.getPaymentDetails().getEntryDate()));
            }
            if (withdrawHist.getPaymentDetails().getPoints() != null) {
                pointsTxt.setText(payDetails.getPoints());
            }
            if (withdrawHist.getPaymentDetails().getWItAmount() != null) {
                // The amount gets the rupee prefix, so "50" shows as "₹ 50".
                amtTxt.setText("₹ " + payDetails.getWItAmount());
            }
            try {
                // With an empty URL, upiImage keeps its layout drawable, and that is what the share
                // card copies.
                if (!PIC_Common.isStringNullOrEmpty(withdrawHist.getValidUPIImage())) {
                    Glide.with(PIC_ScanPay_Details.this).load(withdrawHist.getValidUPIImage()).into(upiImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
