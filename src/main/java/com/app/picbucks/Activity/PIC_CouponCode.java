/*
 * Drives the giveaway screen through two kinds of server round trip. The list request started in
 * onCreate returns to setGiveAwayData, which fills the views and stores the model that
 * openClaimDialog reads later. Until that happens the claim button stays hidden. A claim goes from
 * the input dialog through ActionClickListener to loadPositive, then PIC_SaveGiveAway_Async, then
 * showGiveAway. Its OK button closes the result through CloseAfterAdClickListener action 0 and
 * this class's AdDialogCallback.
 */
package com.app.picbucks.Activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.picbucks.Adapter.PIC_GiveAwaySocial_Adapter;
import com.app.picbucks.Adapter.PIC_GiveCodeList_Adapter;
import com.app.picbucks.Async.PIC_GetGiveAwayList_Async;
import com.app.picbucks.Async.PIC_SaveGiveAway_Async;
import com.app.picbucks.Models.PIC_GiveAwayModel;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_Common;
import com.app.picbucks.Utils.PIC_SharedPrefs;

/**
 * Giveaway codes: lists the server's codes and social links. Claiming a code asks for it in a
 * dialog whose button goes through an interstitial to loadPositive, which sends it to the server;
 * the reply comes back to showGiveAway.
 */
public class PIC_CouponCode extends AppCompatActivity {
    /**
     * Null until the list reply arrives; every path that reads it is only reachable after
     * setGiveAwayData has run.
     */
    public PIC_GiveAwayModel giveAwayModel;
    public TextView noteText, homeNoteText, videoText;
    public Button claimButton;
    public RecyclerView codesList, socialList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PIC_Common.applyWindowStyle(this);
        setContentView(R.layout.pic_activity_coupon_code);
        noteText = findViewById(R.id.giveaway_note);
        homeNoteText = findViewById(R.id.giveaway_home_note);
        videoText = findViewById(R.id.giveaway_video);
        claimButton = findViewById(R.id.giveaway_claim);
        codesList = findViewById(R.id.giveaway_codes);
        socialList = findViewById(R.id.giveaway_social);
        codesList.setLayoutManager(new LinearLayoutManager(this));
        socialList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Hidden so a claim can't start before giveAwayModel exists.
        claimButton.setVisibility(View.GONE);
        findViewById(R.id.giveaway_back).setOnClickListener(v -> finish());
        claimButton.setOnClickListener(v -> openClaimDialog());
        new PIC_GetGiveAwayList_Async(this);
    }

    public void setGiveAwayData(PIC_GiveAwayModel model) {
        giveAwayModel = model;
        noteText.setText(model.getNote());
        homeNoteText.setText(model.getHomeNote());
        claimButton.setText(model.getBtn_name());
        claimButton.setVisibility(View.VISIBLE);
        // The help video line only appears when a URL is given; otherwise it keeps the layout's
        // visibility.
        if (!PIC_Common.isStringNullOrEmpty(model.getGIVEHelpVideoURl())) {
            videoText.setVisibility(View.VISIBLE);
            videoText.setOnClickListener(v -> PIC_Common.openUrl(this, model.getGIVEHelpVideoURl()));
        }
        // Either list may be absent from the reply; that list then stays without an adapter.
        if (model.getGIVECodeList() != null) {
            codesList.setAdapter(new PIC_GiveCodeList_Adapter(this, model.getGIVECodeList(), new PIC_GiveCodeList_Adapter.ClickListener() {
                @Override
                public void onCopyClick(int position) {
                    // Guards against NO_POSITION (-1), which the adapter can report while the list
                    // changes.
                    if (position < 0) return;
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("code", model.getGIVECodeList().get(position).getGIVEAwayCode()));
                    PIC_Common.showToast(PIC_CouponCode.this, getString(R.string.giveaway_copied));
                }

                @Override
                public void onShareClick(int position) {
                    if (position < 0) return;
                    // With no image, only the code's text is shared.
                    PIC_Common.shareImage(PIC_CouponCode.this, null, model.getGIVECodeList().get(position).getGIVEAwayCode());
                }

                @Override
                public void onRootClick() {
                    // Tapping a code row starts the same claim flow as the claim button.
                    openClaimDialog();
                }
            }));
        }
        if (model.getGIVESocialMedia() != null) {
            socialList.setAdapter(new PIC_GiveAwaySocial_Adapter(this, model.getGIVESocialMedia(),
                    position -> PIC_Common.openUrl(this, model.getGIVESocialMedia().get(position).getSiteUrl())));
        }
    }

    /** Claiming needs an account; a guest is sent to sign in. */
    public void openClaimDialog() {
        // Read from shared preferences at each tap, so a sign-in made since the screen opened
        // counts.
        if (!PIC_SharedPrefs.getInstance().getBoolean("isLogin")) {
            PIC_Common.promptLogin(this);
            return;
        }
        // android.R.style.Theme_Light makes the dialog take the whole screen with the platform's
        // light theme.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Light);
        dialog.setContentView(R.layout.dialog_giveaway_claim);
        Button submit = dialog.findViewById(R.id.giveaway_submit);
        // giveAwayModel is set here, since both ways into this method exist only after
        // setGiveAwayData has run.
        submit.setText(giveAwayModel.getBtn_name());
        submit.setOnClickListener(new ActionClickListener(this, dialog, giveAwayModel));
        dialog.findViewById(R.id.giveaway_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** Runs after the interstitial: sends the entered code, or asks for one when it is empty. */
    public void loadPositive(Dialog dialog, PIC_GiveAwayModel selected) {
        EditText input = dialog.findViewById(R.id.giveaway_code_input);
        String code = input.getText().toString().trim();
        // An empty or blank entry leaves the dialog open so the user can type a code.
        if (code.isEmpty()) {
            PIC_Common.showToast(this, getString(R.string.giveaway_code_empty));
            return;
        }
        // Dismissed before the request, so a slow reply can't leave the input open for a second
        // submit.
        dialog.dismiss();
        new PIC_SaveGiveAway_Async(this, code);
    }

    /** The server's answer to a claim: on "1" the points it credited, else only its message. */
    public void showGiveAway(PIC_GiveAwayModel model) {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Light);
        dialog.setContentView(R.layout.dialog_giveaway_result);
        TextView points = dialog.findViewById(R.id.giveaway_result_points);
        // Only status "1" counts as success; any other status hides the points line and shows just
        // the message.
        if ("1".equals(model.getStatus())) {
            // The new balance from the reply replaces the stored "EarnedPoints" value, so other
            // screens read the updated total.
            PIC_SharedPrefs.getInstance().putString("EarnedPoints", model.getUserEarn());
            points.setText("+" + model.getHomepointdata());
        } else {
            points.setVisibility(View.GONE);
        }
        ((TextView) dialog.findViewById(R.id.giveaway_result_message)).setText(model.getMessage());
        dialog.findViewById(R.id.giveaway_result_ok).setOnClickListener(new CloseAfterAdClickListener(this, dialog, 0));
        // A dialog can't be shown over a finishing activity, which would happen if the user left
        // before the reply arrived.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /** Closes the dialog once the ad is over. */
    public static class AdDialogCallback extends DismissDialogListener {
        public AdDialogCallback(Dialog dialog) {
            super(dialog);
        }
    }
}
