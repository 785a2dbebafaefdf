/*
 * Fetches the options of the withdraw type whose id PIC_WithdrawTypes passed and lists them. On a
 * tap it checks login and the stored point balance, then shows either a shortfall dialog or the
 * address dialog. The tapped option and the address field are kept in public fields that are
 * replaced on every tap. onWithdrawCoinsResponse stores the new balance and refreshes the header
 * after a payout.
 */
package com.app.picbucks.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.picbucks.Adapter.WithdrawTypeList_Adapter;
import com.app.picbucks.Async.GetWithdrawTypeList_Async;
import com.app.picbucks.Models.FinalWithdrawCoins_Model;
import com.app.picbucks.Models.MainScreen_Response;
import com.app.picbucks.Models.PIC_WithdrawList;
import com.app.picbucks.Models.PIC_WithdrawTypeListResponseModel;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_AdsUtils;
import com.app.picbucks.Utils.PIC_Common;
import com.app.picbucks.Utils.PIC_SharedPrefs;
import com.google.gson.Gson;
import com.valmenex.CommonHelpers;

import java.util.ArrayList;

/**
 * The options of one withdraw type (extra "withdrawId"). Tapping an option asks for the payout
 * address, or, with too few points, offers to earn more; PIC_Common.proceedAfterDialog sends it.
 */
public class PIC_WithdrawTypeList extends AppCompatActivity {
    /**
     * The adapter holds this list by reference; setData refills it in place, so it must stay this
     * one list.
     */
    public final ArrayList<PIC_WithdrawList> options = new ArrayList<>();
    public MainScreen_Response homeData;
    public PIC_WithdrawList selected;
    public EditText addressInput;
    public RecyclerView recyclerView;
    public TextView pointsText;

    /** Runs after the ad shown from the withdraw result dialog; that dialog is closed by its listener. */
    public static class AdCallback implements PIC_AdsUtils.AdShownListener {
        @Override
        public void onAdFinished() {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PIC_Common.applyWindowStyle(this);
        setContentView(R.layout.pic_activity_withdraw_type_list);
        homeData = (MainScreen_Response) CommonHelpers.fromJsonPref("HomeData", new Gson(), MainScreen_Response.class);
        pointsText = findViewById(R.id.withdraw_list_points);
        // Shows the balance saved in prefs before any server reply arrives.
        CommonHelpers.setTextFromPrefs(pointsText);
        recyclerView = findViewById(R.id.withdraw_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new WithdrawTypeList_Adapter(options, this, this::onOptionClick));
        new GetWithdrawTypeList_Async(this, getIntent().getStringExtra("withdrawId"));
    }

    /**
     * Clears first so a reload never duplicates rows; a null list from the server leaves the
     * screen empty rather than failing.
     */
    public void setData(PIC_WithdrawTypeListResponseModel model) {
        options.clear();
        if (model.getWithdrawDataList() != null) {
            options.addAll(model.getWithdrawDataList());
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public void onOptionClick(int position) {
        // A tap can arrive while the row is being removed or rebound, when the adapter reports
        // NO_POSITION; indexing with that value would throw.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Guests get the login prompt and no dialog.
        if (!CommonHelpers.getPrefFlag("isLogin")) {
            PIC_Common.promptLogin(this);
            return;
        }
        selected = options.get(position);
        int points;
        // A missing or non-numeric stored balance counts as 0, so the user falls into the
        // not-enough-points branch.
        try {
            points = Integer.parseInt(PIC_SharedPrefs.getInstance().getEarnedPoints());
        } catch (NumberFormatException e) {
            points = 0;
        }
        // The test is strict less-than: with a minimum of "100", a balance of 99 gets the
        // shortfall dialog, and exactly 100 goes on to the address dialog.
        if (points < Integer.parseInt(selected.getWithMINPoint())) {
            Dialog dialog = showMessageDialog("You need " + selected.getWithMINPoint() + " points for this withdrawal. Earn more points and try again.", "Earn More");
            dialog.findViewById(R.id.withdraw_message_button).setOnClickListener(new ActionClickListener(this, this, dialog, 2));
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pic_dialog_withdraw);
        ((TextView) dialog.findViewById(R.id.withdraw_dialog_label)).setText(selected.getWithlable());
        addressInput = dialog.findViewById(R.id.withdraw_dialog_input);
        // The label and the hint come from the tapped option, so each option prompts with its own
        // wording.
        addressInput.setHint(selected.getWithHINT());
        // The second argument is true when interstitial ads are turned off.
        dialog.findViewById(R.id.withdraw_dialog_button).setOnClickListener(new WithdrawClickListener(this, !PIC_Common.isInterstitialEnabled(), this, dialog));
        dialog.show();
    }

    public void onWithdrawCoinsResponse(FinalWithdrawCoins_Model model) {
        // Only on status "1" is the returned balance written to EarnedPoints and redisplayed; a
        // refusal leaves the stored balance unchanged.
        if (model.getStatus().equals("1")) {
            PIC_SharedPrefs.getInstance().putString("EarnedPoints", model.getUserEarn());
            CommonHelpers.setTextFromPrefs(pointsText);
            Dialog dialog = showMessageDialog(model.getMessage(), "OK");
            dialog.findViewById(R.id.withdraw_message_button).setOnClickListener(new CloseAfterAdClickListener(this, dialog, 4));
        } else {
            PIC_Common.showAlertDialog(this, getString(R.string.app_name), model.getMessage(), false);
        }
    }

    /**
     * Shows the dialog before returning it, so callers attach the button's listener to a dialog
     * that is already visible; until they do, the button does nothing.
     */
    public Dialog showMessageDialog(String message, String button) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pic_dialog_withdraw_message);
        ((TextView) dialog.findViewById(R.id.withdraw_message_text)).setText(message);
        ((TextView) dialog.findViewById(R.id.withdraw_message_button)).setText(button);
        dialog.show();
        return dialog;
    }
}
