package com.app.picbucks.Async;

import android.app.Activity;

import com.app.picbucks.Activity.PIC_WithdrawTypeList;
import com.app.picbucks.Models.FinalWithdrawCoins_Model;
import com.app.picbucks.Models.PIC_ApiResponse;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_AdsUtils;
import com.app.picbucks.Utils.PIC_Common;
import com.app.picbucks.Utils.PIC_SharedPrefs;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the withdrawal reply. It decrypts with the cipher of the WithdrawCoins_Async that sent
 * the request, then hands the model to PIC_WithdrawTypeList.
 */
class WithdrawCoins_Async$1
        implements Callback<PIC_ApiResponse> {

    public final WithdrawCoins_Async async;
    public final Activity activity;

    public void onResponse(Call<PIC_ApiResponse> call, Response<PIC_ApiResponse> response)
    {
        PIC_ApiResponse result = response.body();
        try {
            // Dismissed first, so the loader closes even if decryption or parsing throws.
            PIC_Common.dismissProgressLoader();
            final FinalWithdrawCoins_Model model = new Gson().fromJson(new String(async.cipher.decrypt(result.getEncrypt())), FinalWithdrawCoins_Model.class);
            String jsonString = new Gson().toJson(model);
            // Status "5" goes to the shared handler and skips every update below.
            if (model.getStatus().equals("5")) {
                PIC_Common.logout(activity);
            } else {
                PIC_AdsUtils.adKey=model.getAdvertiseFailLink();
                // The stored token is replaced only when the reply carries a non-empty one.
                if (!PIC_Common.isStringNullOrEmpty(model.getUserUToken())) {
                    PIC_SharedPrefs.getInstance().putString("userToken", model.getUserUToken());
                }
                // The cast holds because the constructor only accepts a PIC_WithdrawTypeList.
                final PIC_WithdrawTypeList withdrawTypeList = (PIC_WithdrawTypeList) activity;
                withdrawTypeList.onWithdrawCoinsResponse(model);
                if (!PIC_Common.isStringNullOrEmpty(model.getTASKTigerINAPP())) {
                    FirebaseInAppMessaging.getInstance().triggerEvent(model.getTASKTigerINAPP());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(call, e);
        }
    }

    public void onFailure(Call<PIC_ApiResponse> call, Throwable t)
    {
        PIC_Common.dismissProgressLoader();
        // No alert for a call that was cancelled on purpose.
        if (!call.isCanceled()) {
            PIC_Common.showAlertDialog(activity, activity.getString(R.string.oops), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
        }
    }

    public WithdrawCoins_Async$1(WithdrawCoins_Async withdrawcoins_async, final PIC_WithdrawTypeList activity)
    {
        this.async = withdrawcoins_async;
        this.activity = activity;
    }
}
