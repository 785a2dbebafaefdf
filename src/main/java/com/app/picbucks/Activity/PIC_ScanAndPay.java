/*
 * Runs the scan-and-pay screen, where a logged-in user spends wallet points on a payment to a
 * scanned UPI recipient. onCreate picks one of two layouts from the isShowScanAndPayInfo
 * preference: an intro that asks for camera permission and opens PIC_Scan, or the payment form
 * filled from intent extras. The amount watcher keeps totalPointsRequired current, and the pay
 * button checks it against the stored balance before showing the confirm dialog.
 * handleStatusResponse fills the receipt and starts a timer that fires status checks.
 * handlePaymentResult turns the screen into a success or pending result, and both methods share
 * pollTimer, pollCount and paymentStatus.
 */
package com.app.picbucks.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;
import com.app.picbucks.Async.CheckScanAndPayStatus_Async;
import com.app.picbucks.Models.FinalWithdrawCoins_Model;
import com.app.picbucks.Models.MainScreen_Response;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_AdsUtils;
import com.app.picbucks.Utils.PIC_Common;
import com.app.picbucks.Utils.PIC_SharedPrefs;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.valmenex.CommonHelpers;

public class PIC_ScanAndPay extends AppCompatActivity {
    /**
     * Default for charges and paymentAmount until onCreate reads the intent extras.
     */
    public static final int NO_VALUE = 0;
    /**
     * Non-null only while status polling runs; every stop path cancels it and sets it back to
     * null, so a later status response can start a fresh timer.
     */
    public CountDownTimer pollTimer;
    public RelativeLayout rootLayout;
    public LinearLayout processingLayout, resultLayout, scanInfoLayout, paymentFormLayout, sharePanel;
    public TextView statusText, statusMessageText;
    public LottieAnimationView animationView;
    public AppCompatButton payButton, actionButton;
    public ImageView scannedImage, poweredByImage, closeButton;
    public EditText upiInput, amountInput;
    public TextView upiIdText, recipientNameText, balanceText, pointsNoteText;
    public TextView receiptNameText, payPartnerText, transactionIdText, dateText, amountText, pointsText;
    public MainScreen_Response homeData;
    public ProgressBar progressBar;
    /**
     * While true, the back key shows a wait dialog instead of leaving; the failure, success and
     * pending paths set it back to false.
     */
    public boolean paymentInProgress;
    /**
     * totalPointsRequired is the amount in points plus any fee. The amount watcher keeps it
     * current, the balance check and the receipt read it, and it stays 0 until an amount is
     * entered.
     */
    public int totalPointsRequired, minPayAmountForCharges, minPayAmount;
    public int charges = NO_VALUE;
    public int paymentAmount = NO_VALUE;
    public long lastClickTime = 0;
    /**
     * Number of status checks fired by the timer. It is only ever incremented, so the cap of 8
     * holds for the whole life of the screen, and handlePaymentResult treats reaching 8 as
     * pending.
     */
    public int pollCount = 0;
    /**
     * Becomes "1" once a payment succeeds and is "0" otherwise; it picks the receipt icon and
     * decides whether onStop sends one last status check.
     */
    public String paymentStatus = "0";
    /**
     * Filled from a successful status response and sent by the share panel; it stays empty until
     * then.
     */
    public String shareText = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        PIC_Common.applyWindowStyle(PIC_ScanAndPay.this);
        setContentView(R.layout.activity_scan_pay);
        // Home settings stored as JSON under HomeData; its paisa value, task fields and powered-by
        // image are read below, so those reads depend on it having been stored.
        homeData = (MainScreen_Response) CommonHelpers.fromJsonPref("HomeData", new Gson(), MainScreen_Response.class);
        rootLayout = findViewById(R.id.rl);
        processingLayout = findViewById(R.id.ll5);
        resultLayout = findViewById(R.id.rl2);
        scanInfoLayout = findViewById(R.id.ll3);
        paymentFormLayout = findViewById(R.id.ll1);
        scannedImage = findViewById(R.id.imageView44);
        statusText = findViewById(R.id.checkingStatusText);
        progressBar = findViewById(R.id.progress_circular);
        animationView = findViewById(R.id.animationView);
        sharePanel = findViewById(R.id.flShare);
        closeButton = findViewById(R.id.topCloseButton);
        balanceText = findViewById(R.id.balanceText);
        receiptNameText = findViewById(R.id.receiptNameText);
        payPartnerText = findViewById(R.id.receiptPayPartnerText);
        transactionIdText = findViewById(R.id.receiptTransactionIdText);
        statusMessageText = findViewById(R.id.receiptStatusText);
        dateText = findViewById(R.id.receiptDateText);
        amountText = findViewById(R.id.receiptAmountText);
        pointsText = findViewById(R.id.receiptPointsText);
        pointsNoteText = findViewById(R.id.pointsNoteText);
        LinearLayout shareReceiptButton = findViewById(R.id.bt2);
        actionButton = findViewById(R.id.actionButton);
        // Shows the stored balance string; the pay check later parses this same stored value as an
        // int.
        balanceText.setText(PIC_SharedPrefs.getInstance().getEarnedPoints());
        // The flag is set only on the way to the scanner, so later launches open straight on the
        // payment form; until then the intro below is shown.
        if (PIC_SharedPrefs.getInstance().getBoolean("isShowScanAndPayInfo")) {
            scanInfoLayout.setVisibility(View.GONE);
            paymentFormLayout.setVisibility(View.VISIBLE);
            rootLayout.setBackgroundColor(getColor(R.color.white));
            transactionIdText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Copies only when a transaction ID is shown, so tapping the blank label
                        // before any payment does nothing.
                        if (transactionIdText.getText().length() > 0) {
                            ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copied Text", transactionIdText.getText()));
                            PIC_Common.showToast(PIC_ScanAndPay.this, "Copied!");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ad callback is empty and the screen finishes right after the call, so
                    // leaving does not wait for the ad to end.
                    PIC_AdsUtils.showInterstitial(PIC_ScanAndPay.this, new PIC_AdsUtils.AdShownListener() {
                        @Override
                        public void onAdFinished() {
                        }
                    });
                    setResult(RESULT_OK);
                    finish();
                }
            });
            shareReceiptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the shareable receipt by copying what is on screen into its second
                    // set of views.
                    ImageView receiptPoweredByImage = findViewById(R.id.imageView5);
                    ImageView receiptScannedImage = findViewById(R.id.imageView55);
                    // Each image copy has its own try, so a failure on one still lets the other
                    // image and the text fields be filled.
                    try {
                        receiptPoweredByImage.setImageDrawable(poweredByImage.getDrawable());
                        receiptPoweredByImage.invalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        receiptScannedImage.setImageDrawable(scannedImage.getDrawable());
                        receiptScannedImage.invalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    TextView textViewDate = findViewById(R.id.receiptDateText2);
                    TextView textViewTransID = findViewById(R.id.receiptTransactionIdText2);
                    TextView textViewPartner = findViewById(R.id.receiptPayPartnerText2);
                    TextView textViewUpi = findViewById(R.id.receiptUPIText);
                    TextView textViewRecipientName = findViewById(R.id.receiptNameText2);
                    TextView textViewAmount = findViewById(R.id.receiptAmountText2);
                    TextView textViewStatus = findViewById(R.id.receiptStatusText2);
                    LinearLayout linearLayoutReceipt = findViewById(R.id.bt3);
                    ImageView imageViewStatus = findViewById(R.id.imageView6);
                    // The success icon appears only when paymentStatus is "1"; a pending or
                    // unfinished payment gets the error icon.
                    imageViewStatus.setImageResource(paymentStatus.equals("1") ? R.drawable.ic_success : R.drawable.ic_error);
                    textViewRecipientName.setText(recipientNameText.getText());
                    textViewPartner.setText(payPartnerText.getText());
                    textViewTransID.setText(transactionIdText.getText());
                    textViewUpi.setText(upiIdText.getText());
                    // The amount comes straight from the input field with the rupee sign in front,
                    // as on the main receipt.
                    textViewAmount.setText("₹ " + amountInput.getText());
                    textViewDate.setText(dateText.getText());
                    textViewStatus.setText(statusMessageText.getText());
                    PIC_Common.prepareReceiptShare(PIC_ScanAndPay.this);
                    try {
                        Handler handler = new Handler(Looper.getMainLooper());
                        // The receipt layout becomes visible on the main thread one second after
                        // prepareReceiptShare is called.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                linearLayoutReceipt.setVisibility(View.VISIBLE);
                            }
                        }, 1000);/* 1000 is the delayed time in milliseconds */
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            try {
                // Assigned here, before any click can reach the share button that copies its
                // drawable.
                poweredByImage = findViewById(R.id.imageView4);
                // The powered-by row stays hidden unless the home data gives an image URL; a
                // missing homeData throws here and is only printed.
                if (!PIC_Common.isStringNullOrEmpty(homeData.getPoweredByScanAndImageTech())) {
                    LinearLayout poweredByLayout = findViewById(R.id.ll2);
                    Glide.with(PIC_ScanAndPay.this).load(homeData.getPoweredByScanAndImageTech()).into(poweredByImage);
                    poweredByLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The scanned QR picture is loaded only when the upiImage extra is non-empty.
                if (!PIC_Common.isStringNullOrEmpty(getIntent().getStringExtra("upiImage"))) {
                    Glide.with(PIC_ScanAndPay.this).load(getIntent().getStringExtra("upiImage")).into(scannedImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            upiInput = findViewById(R.id.editTextUpiId);
            amountInput = findViewById(R.id.editTextAmount);
            // Digits only, so the later parseInt calls never see signs or decimals, and at most
            // nine of them, so the amount always fits an int. Empty text is checked for separately
            // before parsing.
            amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            amountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
            if (amountInput.getText().toString().startsWith("0")) {
                pointsNoteText.setVisibility(View.GONE);
            }
            // The recipient's UPI ID and name come from the scan result extras and are read back
            // by the pay checks and the receipt.
            upiIdText = findViewById(R.id.receiptUPIText1);
            upiIdText.setText(getIntent().getStringExtra("upiId"));
            recipientNameText = findViewById(R.id.receiptNameText1);
            recipientNameText.setText(getIntent().getStringExtra("name"));
            // Missing extras fall back to 0: no fee, no minimum and no prefilled amount. A fee
            // threshold of 0 is one that no digits-only amount can be below.
            charges = getIntent().getIntExtra("charges", 0);
            minPayAmount = getIntent().getIntExtra("minPayAmount", 0);
            paymentAmount = getIntent().getIntExtra("paymentAmount", 0);
            minPayAmountForCharges = getIntent().getIntExtra("minPayAmountForCharges", 0);
            String homeNote = getIntent().getStringExtra("homeNote");
            try {
                // The optional note is rendered as HTML with JavaScript on and no base URL; the
                // WebView stays hidden when the note is empty.
                if (!PIC_Common.isStringNullOrEmpty(homeNote)) {
                    WebView webView = findViewById(R.id.webView);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.setVisibility(View.VISIBLE);
                    webView.loadDataWithBaseURL(null, homeNote, "text/html", "UTF-8", null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            payButton = findViewById(R.id.button);
            payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in order and stop at the first failure: login, UPI ID, name,
                    // non-empty amount, minimum amount, then balance. The UPI and name checks read
                    // the labels filled from the extras, not upiInput.
                    if (CommonHelpers.getPrefFlag("isLogin")) {
                        if (upiIdText.getText().toString().trim().length() == 0) {
                            PIC_Common.showToast(PIC_ScanAndPay.this, "UPI Id can not be blank");
                        } else if (recipientNameText.getText().toString().trim().length() == 0) {
                            PIC_Common.showToast(PIC_ScanAndPay.this, "Recipient name can not be blank");
                        } else if (amountInput.getText().toString().trim().length() > 0) {
                            // Example: with minPayAmount 10, an entered 5 shows the minimum dialog
                            // and goes no further.
                            if (Integer.parseInt(amountInput.getText().toString().trim()) < minPayAmount) {
                                showMessageDialog("Minimum Amount", "Payment should be minimum " + minPayAmount + " Rs.");
                            } else if ((Integer.parseInt(PIC_SharedPrefs.getInstance().getEarnedPoints()) - totalPointsRequired) < 0) {
                                try {
                                    Dialog dialog = new Dialog(PIC_ScanAndPay.this, android.R.style.Theme_Light);
                                    dialog.getWindow().setBackgroundDrawableResource(R.color.blackTr);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                    // Unlike the confirm dialog, this one closes on back or an
                                    // outside tap.
                                    dialog.setCancelable(true);
                                    dialog.setCanceledOnTouchOutside(true);
                                    dialog.setContentView(R.layout.dialog_timeup);
                                    TextView message = dialog.findViewById(R.id.textView86);
                                    message.setText("You don't have enough points to make payment. Earn more points and then try again.");
                                    TextView earnButton = dialog.findViewById(R.id.earnbtn);
                                    Log.e("ooo---", homeData.getIsTaskVisible() + "--)" + homeData.getTaskVisibleScreenIndex());
                                    earnButton.setOnClickListener(new ActionClickListener(PIC_ScanAndPay.this, PIC_ScanAndPay.this, dialog, 1));
                                    if (!isFinishing()) {
                                        dialog.show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    final Dialog dialog = new Dialog(PIC_ScanAndPay.this, android.R.style.Theme_Light);
                                    dialog.getWindow().setBackgroundDrawableResource(R.color.blackTr);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                    dialog.setContentView(R.layout.dialog_payment);
                                    // Back and outside taps do not close the confirm dialog.
                                    dialog.setCancelable(false);
                                    TextView dialogMessage = dialog.findViewById(R.id.textView86);
                                    // Recomputed from the field rather than taken from
                                    // totalPointsRequired: the amount times the home data's paisa
                                    // value, e.g. 50 × 2 = 100 points.
                                    int paymentPoints = Integer.parseInt(amountInput.getText().toString().trim()) * Integer.parseInt(homeData.getPaisaValue());
                                    String pointsText = "<b>" + paymentPoints + " points";
                                    // Same fee rule as the watcher: the fee is added only below
                                    // minPayAmountForCharges. For example, an amount of 50 under a
                                    // threshold of 100 with a fee of 5 shows 100 + 5 = 105 points.
                                    if (Integer.parseInt(amountInput.getText().toString()) < minPayAmountForCharges) {
                                        pointsText = pointsText + " + " + charges + " points(Fee) = " + (paymentPoints + charges) + " points";
                                    } else {
                                        pointsText = pointsText + " + 0 points(Fees) = " + paymentPoints + " points";
                                    }
                                    dialogMessage.setText(Html.fromHtml(pointsText + "<br/>will be deducted from your wallet."));
                                    AppCompatButton cancelButton = dialog.findViewById(R.id.btnCancel);
                                    cancelButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                dialog.dismiss();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    AppCompatButton confirmButton = dialog.findViewById(R.id.btnConfirm);
                                    confirmButton.setOnClickListener(new ScanPayClickListener(PIC_ScanAndPay.this, dialog, 0));
                                    dialog.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            PIC_Common.showToast(PIC_ScanAndPay.this, "Please Enter Amount");
                            amountInput.requestFocus();
                        }
                    } else {
                        // Logged-out users get the login prompt before any field is checked.
                        PIC_Common.promptLogin(PIC_ScanAndPay.this);
                    }
                }
            });
            amountInput = findViewById(R.id.editTextAmount);
            amountInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // On each edit, empty text or a lone "0" hides the note; any other text
                    // recomputes the points and the note.
                    if (amountInput.getText().toString().trim().length() > 0 && !amountInput.getText().toString().equals("0")) {
                        pointsNoteText.setVisibility(View.VISIBLE);
                        // A leading zero, as in "05", keeps the note hidden, although the points
                        // below are still computed.
                        if (amountInput.getText().toString().startsWith("0")) {
                            pointsNoteText.setVisibility(View.GONE);
                        } else {
                            pointsNoteText.setVisibility(View.VISIBLE);
                        }
                        // Points are the paisa value times the amount; a paisa value of 2 and an
                        // amount of 50 give 100.
                        int finalPoints, enteredAmount = Integer.parseInt(amountInput.getText().toString().trim());
                        finalPoints = Integer.parseInt(homeData.getPaisaValue()) * enteredAmount;
                        String pointsText = finalPoints + " points";
                        // Below minPayAmountForCharges the fee goes into totalPointsRequired even
                        // when it is 0, but the fee text is added only for a positive fee. For
                        // example, 100 + 5 = 105.
                        if (Integer.parseInt(amountInput.getText().toString()) < minPayAmountForCharges) {
                            totalPointsRequired = finalPoints + charges;
                            if (charges > 0)
                                pointsText = CommonHelpers.appendIntAndString(CommonHelpers.newBuilderTwo(pointsText, " + ").append(charges).append(" points(Fees) = "), totalPointsRequired, " points");
                        } else {
                            // At or above the threshold no fee applies, so the total equals the
                            // points alone.
                            totalPointsRequired = finalPoints;
                        }
                        String finalPointsText = CommonHelpers.concatTwo(pointsText, "\nwill be deducted from your wallet.");
                        pointsNoteText.setText(finalPointsText);
                    } else {
                        pointsNoteText.setVisibility(View.GONE);
                    }
                }
            });
            // Set after the watcher is attached, so a prefilled amount also computes
            // totalPointsRequired and the note.
            if (paymentAmount > 0) amountInput.setText(paymentAmount + "");
            amountInput.requestFocus();
            // Puts the cursor after any prefilled digits.
            amountInput.setSelection(amountInput.getText().length());
        } else {
            scanInfoLayout.setVisibility(View.VISIBLE);
            paymentFormLayout.setVisibility(View.GONE);
            rootLayout.setBackgroundColor(getColor(R.color.white));
            // On the intro screen, this button leads to the scanner once camera access is
            // available.
            AppCompatButton startScanButton = findViewById(R.id.close2);
            startScanButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean permissionsGranted = true;
                    String[] requiredPermissions = {Manifest.permission.CAMERA};
                    // Before Android 6.0 permissions are granted at install time, so the scanner
                    // opens directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        for (String permission : requiredPermissions) {
                            // Every listed permission must be granted; a single denial makes the
                            // result false.
                            permissionsGranted = permissionsGranted && checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                        }
                        // When access is missing, permission is requested with code 222, which
                        // onRequestPermissionsResult matches to finish the flow on a grant.
                        if (!permissionsGranted) {
                            // Requesting the permission
                            requestPermissions(requiredPermissions, 222);
                        } else {
                            // The flag makes the next launch of this screen open on the payment
                            // form.
                            PIC_SharedPrefs.getInstance().putBoolean("isShowScanAndPayInfo", Boolean.TRUE);
                            startActivity(new Intent(PIC_ScanAndPay.this, PIC_Scan.class));
                            finish();
                        }
                    } else {
                        PIC_SharedPrefs.getInstance().putBoolean("isShowScanAndPayInfo", Boolean.TRUE);
                        startActivity(new Intent(PIC_ScanAndPay.this, PIC_Scan.class));
                        finish();
                    }
                }
            });
        }
        // This is the closeButton field (topCloseButton).
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing reports RESULT_OK to the caller, the same as the action button does.
                setResult(RESULT_OK);
                finish();
            }
        });
        // Shares shareText as plain text through the system chooser; before a successful status
        // response the text is empty.
        sharePanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(shareIntent, "Share Using"));
            }
        });
    }

    /**
     * Shows a title and message in a dialog that back and outside taps cannot close. Its only
     * button goes to ScanPayClickListener in mode 1, and the dialog is not shown if the activity
     * is finishing.
     */
    public final void showMessageDialog(String title, String msg) {
        try {
            final Dialog dialog = new Dialog(PIC_ScanAndPay.this, android.R.style.Theme_Light);
            dialog.getWindow().setBackgroundDrawableResource(R.color.blackTr);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.setContentView(R.layout.dialog_judgement);
            dialog.setCancelable(false);
            Button earnMoreButton = dialog.findViewById(R.id.cjpaybtn);
            TextView dialogTitle = dialog.findViewById(R.id.textView162);
            dialogTitle.setText(title);
            TextView dialogMessage = dialog.findViewById(R.id.textView86);
            dialogMessage.setText(msg);
            earnMoreButton.setOnClickListener(new ScanPayClickListener(PIC_ScanAndPay.this, dialog, 1));
            if (!isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the form to an editable state: clears paymentInProgress, re-enables both inputs,
     * shows the pay button and QR image, and hides the spinner and status text.
     */
    public final void resetToInputState() {
        paymentInProgress = false;
        amountInput.setEnabled(true);
        amountInput.setFocusable(true);
        amountInput.setFocusableInTouchMode(true);
        amountInput.setClickable(true);
        amountInput.invalidate();

        upiInput.setEnabled(true);
        upiInput.setFocusable(true);
        upiInput.setFocusableInTouchMode(true);
        upiInput.setClickable(true);
        upiInput.invalidate();

        payButton.setVisibility(View.VISIBLE);
        scannedImage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        statusText.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the foreground, after onCreate has first filled balanceText.
        CommonHelpers.setTextFromPrefs(balanceText);
    }

    /**
     * Dispatches on the response status using whole-string regex matches: "1" fills the receipt
     * and starts polling, "0" fully resets the form, and anything else clears only the busy state.
     * A null model or status throws inside the try and is only printed.
     */
    public final void handleStatusResponse(FinalWithdrawCoins_Model model) {
        try {
            if (model.getStatus().matches("1")) {
                shareText = model.getScanShareText();
                // The response's balance replaces the stored EarnedPoints before the label is
                // refreshed from it.
                PIC_SharedPrefs.getInstance().putString("EarnedPoints", model.getUserEarn());
                balanceText.setText(PIC_SharedPrefs.getInstance().getEarnedPoints());
                receiptNameText.setText(recipientNameText.getText());
                payPartnerText.setText(model.getPayPartner());
                transactionIdText.setText(model.getScanTXNID());
                dateText.setText(PIC_Common.formatDate(model.getEntryDate()));
                amountText.setText("₹ " + amountInput.getText());
                // The receipt shows totalPointsRequired from the watcher, with the fee included
                // when one applied.
                pointsText.setText(totalPointsRequired + "");
                try {
                    // Because of the null check, a repeated "1" response while a timer is running
                    // does not start a second one.
                    if (pollTimer == null) {
                        // Checks the payment status every 2 seconds, at most 8 times
                        pollTimer = new CountDownTimer(16000, 2000) {
                            @Override
                            public void onFinish() {
                                // Clearing the field lets a later "1" response start a new timer,
                                // but pollCount still caps the total number of checks.
                                if (pollTimer != null) {
                                    pollTimer.cancel();
                                    pollTimer = null;
                                }
                            }

                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Each tick fires a check with the transaction ID now on the
                                // receipt; once pollCount reaches 8, further ticks do nothing.
                                if (pollCount < 8) {
                                    pollCount += 1;
                                    new CheckScanAndPayStatus_Async(PIC_ScanAndPay.this, transactionIdText.getText().toString());
                                }
                            }
                        };
                        pollTimer.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (model.getStatus().matches("0")) {
                // Status "0" brings back the inputs and the pay button before showing the response
                // message.
                resetToInputState();
                showMessageDialog(getString(R.string.app_name), model.getMessage());
            } else {
                // Any other status clears the busy state and spinner but leaves the inputs and pay
                // button as they were.
                paymentInProgress = false;
                scannedImage.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                statusText.setVisibility(View.GONE);
                showMessageDialog(getString(R.string.app_name), model.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Status "1" shows the success result. Otherwise the pending result appears only once
     * pollCount has reached 8; earlier non-success answers change nothing, and the timer keeps
     * checking.
     */
    public final void handlePaymentResult(FinalWithdrawCoins_Model model) {
        try {
            if (model.getStatus().matches("1")) {
                paymentInProgress = false;
                // Marks success, which picks the receipt icon and makes onStop skip its last
                // status check.
                paymentStatus = "1";
                PIC_Common.logEvent(PIC_ScanAndPay.this, "Scan_Pay_Success", "RewardW_Scan_Pay_Success");
                // Stops polling, so no further checks fire after success.
                if (pollTimer != null) {
                    pollTimer.cancel();
                    pollTimer = null;
                }
                progressBar.setVisibility(View.INVISIBLE);
                statusText.setVisibility(View.GONE);
                scannedImage.setVisibility(View.INVISIBLE);
                statusMessageText.setText("Payment Successful!");
                actionButton.setText("Done");
                processingLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                animationView.setAnimation(R.raw.success);
                animationView.setVisibility(View.VISIBLE);
                animationView.playAnimation();
            } else if (pollCount == 8) {
                if (pollTimer != null) {
                    pollTimer.cancel();
                    pollTimer = null;
                }
                paymentInProgress = false;
                statusMessageText.setText("Payment is Pending");
                actionButton.setText("Ok");
                progressBar.setVisibility(View.INVISIBLE);
                statusText.setVisibility(View.GONE);
                scannedImage.setVisibility(View.INVISIBLE);
                processingLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                animationView.setAnimation(R.raw.pending);
                animationView.setVisibility(View.VISIBLE);
                animationView.playAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is blocked mid-payment: it shows a dismissible wait dialog and the screen stays
        // open.
        if (paymentInProgress) {
            Dialog dialog = new Dialog(PIC_ScanAndPay.this, android.R.style.Theme_Light);
            dialog.getWindow().setBackgroundDrawableResource(R.color.blackTr);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.setContentView(R.layout.dialog_judgement);
            dialog.setCancelable(true);
            TextView dialogTitle = dialog.findViewById(R.id.textView162);
            dialogTitle.setText("Please Wait");
            LottieAnimationView animationView = dialog.findViewById(R.id.animationView);
            animationView.setAnimation(R.raw.pending);
            TextView dialogMessage = dialog.findViewById(R.id.textView86);
            dialogMessage.setText("Your payment is in process...");
            Button dismissButton = dialog.findViewById(R.id.cjpaybtn);
            dismissButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Polling stops only when the screen is really closing, not when it is merely hidden.
        if (isFinishing()) {
            try {
                if (pollTimer != null) {
                    pollTimer.cancel();
                    pollTimer = null;
                }
                // If no success was seen, one last status check is sent with the transaction ID on
                // screen.
                if (paymentStatus.equals("0")) {
                    new CheckScanAndPayStatus_Async(PIC_ScanAndPay.this, transactionIdText.getText().toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 222 is the request code used by the intro's start-scan button.
        if (requestCode == 222) {
            // An empty result, as from an interrupted request, counts as a denial. Only the first
            // result is checked, since only the camera was requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A grant takes the same path as the button's granted branch.
                PIC_SharedPrefs.getInstance().putBoolean("isShowScanAndPayInfo", Boolean.TRUE);
                startActivity(new Intent(PIC_ScanAndPay.this, PIC_Scan.class));
                finish();
            } else {
                PIC_Common.showToast(PIC_ScanAndPay.this, "Allow camera permission!");
            }
        }
    }

    /**
     * Closes the message dialog once the ad that its button shows (ScanPayClickListener, any mode
     * but 0) is over; the user stays on the form.
     */
    public static class AdDialogCallback extends DismissDialogListener {
        /**
         * Hands the dialog to DismissDialogListener, whose onAdFinished dismisses it.
         */
        public AdDialogCallback(Dialog dialog) {
            super(dialog);
        }
    }
}
