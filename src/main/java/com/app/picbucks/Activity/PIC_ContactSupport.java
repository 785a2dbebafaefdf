/*
 * Lets the user send a support query, either a general one or, when opened with a withdrawId
 * extra, one tied to a withdrawal and its transaction. Saved user details from the User_Details
 * preference supply the email and mobile number. Every send first shows an interstitial ad and
 * only builds a PIC_SubmitFeedback_Async inside the ad's finish callback. When a ticketId extra is
 * also present, the ticket's details are fetched asynchronously, and bindFaq fills the reply area
 * and query box from a ticket model, then tracks edits to decide whether the submit button shows.
 */
package com.app.picbucks.Activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.app.picbucks.Async.PIC_GetTicketDetails_Async;
import com.app.picbucks.Async.PIC_SubmitFeedback_Async;
import com.app.picbucks.Models.PIC_FAQModel;
import com.app.picbucks.Models.PIC_UserDetails;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_AdsUtils;
import com.app.picbucks.Utils.PIC_Common;
import com.google.gson.Gson;
import com.valmenex.CommonHelpers;

public class PIC_ContactSupport extends AppCompatActivity {
    public AppCompatButton submitButton;
    public PIC_UserDetails userDetails;
    public EditText queryInput;
    public TextView replyText;
    /**
     * Both layouts are looked up in onCreate; replyLayout is shown by bindFaq only when the ticket
     * has reply text.
     */
    public LinearLayout replyLayout, withdrawLayout;
    public AppCompatButton ticketButton;
    /**
     * Assigned in bindFaq before the text watcher is registered, so the watcher compares edits
     * against the ticket most recently bound.
     */
    public PIC_FAQModel faqModel;
    /**
     * Stays false outside withdraw mode; it becomes true only when the extras hold both withdrawId
     * and ticketId.
     */
    public boolean hasTicket = false;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        PIC_Common.applyWindowStyle(this);
        setContentView(R.layout.pic_activity_contact_support);
        // A null result is handled in the click handlers, which then send blank email and mobile
        // fields.
        this.userDetails = (PIC_UserDetails) CommonHelpers.fromJsonPref("User_Details", new Gson(), PIC_UserDetails.class);
        this.replyLayout = findViewById(R.id.contact_reply_layout);
        this.replyText = findViewById(R.id.contact_reply_text);
        this.ticketButton = findViewById(R.id.contact_ticket_button);
        this.queryInput = findViewById(R.id.contact_query_input);
        this.replyText = findViewById(R.id.contact_reply_text);
        this.withdrawLayout = findViewById(R.id.contact_withdraw_layout);
        this.submitButton = findViewById(R.id.contact_submit_button);
        findViewById(R.id.contact_title).setSelected(true);
        LinearLayout withdrawDetails = findViewById(R.id.contact_withdraw_details);
        // Withdraw mode is chosen only by the presence of "withdrawId"; it shows the withdraw
        // details and hides the other layout.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("withdrawId")) {
            withdrawDetails.setVisibility(View.VISIBLE);
            this.withdrawLayout.setVisibility(View.GONE);
            TextView transactionIdText = findViewById(R.id.contact_transaction_id);
            // If transactionId is absent, getString returns null and the TextView shows empty
            // text.
            transactionIdText.setText(getIntent().getExtras().getString("transactionId"));
            this.queryInput.setHint("Please enter your ticket details here*");
            this.hasTicket = getIntent().getExtras().containsKey("ticketId");
            this.replyLayout = findViewById(R.id.contact_reply_layout);
            this.replyText = findViewById(R.id.contact_reply_text);
            this.ticketButton = findViewById(R.id.contact_ticket_button);
            // The only place in this code that makes this button visible is the hasTicket check at
            // the end of onCreate.
            this.ticketButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PIC_AdsUtils.AdShownListener adShownListener = new PIC_AdsUtils.AdShownListener() {
                        @Override
                        public void onAdFinished() {
                            // Unlike the submit button, this path has no empty-message check, so a
                            // blank query is sent as it is.
                            // Without saved user details the email and mobile number go empty,
                            // as on the submit button.
                            String strEmail = PIC_ContactSupport.this.userDetails == null ? "" : PIC_ContactSupport.this.userDetails.getUserEmail();
                            String strMessage = PIC_ContactSupport.this.queryInput.getText().toString().trim();
                            String strMobNumber = PIC_ContactSupport.this.userDetails == null ? "" : PIC_ContactSupport.this.userDetails.getUserMobNo();
                            // getExtras() is non-null here because this listener is attached only
                            // inside the withdraw branch, which already checked it.
                            String withdrawId = PIC_ContactSupport.this.getIntent().getExtras().getString("withdrawId");
                            String transactionId = PIC_ContactSupport.this.getIntent().getExtras().getString("transactionId");
                            String ticketId = PIC_ContactSupport.this.getIntent().getExtras().getString("ticketId");
                            // This path passes "1" as the last argument where every submit-button
                            // path passes ""; ticketId is null if that extra was not given.
                            new PIC_SubmitFeedback_Async(PIC_ContactSupport.this, strEmail, strMessage, strMobNumber, withdrawId, transactionId, ticketId, "1");
                        }
                    };
                    // The request is built only inside onAdFinished, so nothing is sent until the
                    // ad utility invokes that callback.
                    PIC_AdsUtils.showInterstitial(PIC_ContactSupport.this, adShownListener);
                }
            });
        }
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean hasQuery = true;
                // Trimming first makes a query of only spaces count as empty, e.g. "   " gives
                // length 0 and shows the toast.
                if (PIC_ContactSupport.this.queryInput.getText().toString().trim().length() == 0) {
                    PIC_Common.showToast(PIC_ContactSupport.this, "Please enter feedback");
                    hasQuery = false;
                }
                if (hasQuery) {
                    PIC_AdsUtils.AdShownListener adShownListener = new PIC_AdsUtils.AdShownListener() {
                        @Override
                        public void onAdFinished() {
                            // With no saved user details every field except the message goes
                            // blank, even in withdraw mode, so the withdraw and transaction ids
                            // are dropped.
                            if (PIC_ContactSupport.this.userDetails == null) {
                                new PIC_SubmitFeedback_Async(PIC_ContactSupport.this, "", PIC_ContactSupport.this.queryInput.getText().toString().trim(), "", "", "", "", "");
                            } else if (PIC_ContactSupport.this.getIntent().getExtras() != null && PIC_ContactSupport.this.getIntent().getExtras().containsKey("withdrawId")) {
                                String strEmail = PIC_ContactSupport.this.userDetails.getUserEmail();
                                String strMessage = PIC_ContactSupport.this.queryInput.getText().toString().trim();
                                String strMobNumber = PIC_ContactSupport.this.userDetails.getUserMobNo();
                                String withdrawId = PIC_ContactSupport.this.getIntent().getExtras().getString("withdrawId");
                                String transactionId = PIC_ContactSupport.this.getIntent().getExtras().getString("transactionId");
                                String ticketId = PIC_ContactSupport.this.getIntent().getExtras().getString("ticketId");
                                new PIC_SubmitFeedback_Async(PIC_ContactSupport.this, strEmail, strMessage, strMobNumber, withdrawId, transactionId, ticketId, "");
                            } else {
                                String strEmail = PIC_ContactSupport.this.userDetails.getUserEmail();
                                String strMessage = PIC_ContactSupport.this.queryInput.getText().toString().trim();
                                String strMobNumber = PIC_ContactSupport.this.userDetails.getUserMobNo();
                                new PIC_SubmitFeedback_Async(PIC_ContactSupport.this, strEmail, strMessage, strMobNumber, "", "", "", "");
                            }
                        }
                    };
                    PIC_AdsUtils.showInterstitial(PIC_ContactSupport.this, adShownListener);
                }
            }
        });
        // hasTicket can only be true in withdraw mode, so getExtras() is non-null here.
        if (this.hasTicket) {
            new PIC_GetTicketDetails_Async(this, getIntent().getExtras().getString("ticketId"));
            this.ticketButton.setVisibility(View.VISIBLE);
        }
    }

    public final void bindFaq(PIC_FAQModel faqModel) {
        // This call sits outside the try block, so a null faqModel throws here instead of reaching
        // the catch.
        faqModel.getTIKETQuery();
        try {
            this.faqModel = faqModel;
            // A null or empty reply hides the reply area, so a ticket without an answer shows only
            // its query.
            if (!PIC_Common.isStringNullOrEmpty(faqModel.getTIKETReplay())) {
                this.replyLayout.setVisibility(View.VISIBLE);
                this.replyText.setText(this.faqModel.getTIKETReplay());
            } else {
                this.replyLayout.setVisibility(View.GONE);
            }
            // Offer the submit button only once the query differs from the saved ticket text
            this.queryInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Both sides are trimmed: with saved query "Late payout", typing "Late payout
                    // " counts as unchanged (button hidden, disabled, labelled "Submit"), while
                    // "Late payout now" shows an enabled "Submit Changes" button.
                    PIC_ContactSupport.this.submitButton.setVisibility(PIC_ContactSupport.this.queryInput.getText().toString().trim().equals(PIC_ContactSupport.this.faqModel.getTIKETQuery().trim()) ? View.GONE : View.VISIBLE);
                    PIC_ContactSupport.this.submitButton.setEnabled(!PIC_ContactSupport.this.queryInput.getText().toString().trim().equals(PIC_ContactSupport.this.faqModel.getTIKETQuery().trim()));
                    PIC_ContactSupport.this.submitButton.setText(PIC_ContactSupport.this.queryInput.getText().toString().trim().equals(PIC_ContactSupport.this.faqModel.getTIKETQuery().trim()) ? "Submit" : "Submit Changes");
                }
            });
            // The watcher is registered before this setText, so filling in the saved query fires
            // afterTextChanged once with matching text; the next line then hides the button
            // regardless.
            this.queryInput.setText(this.faqModel.getTIKETQuery());
            this.submitButton.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
