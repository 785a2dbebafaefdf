/*
 * Sends a coin withdrawal request for a UPI address, status and amount, then passes the server's
 * decrypted reply to the PIC_WithdrawTypeList screen. The constructor collects the inputs, the
 * stored user ID, the token and device details into JSON. It encrypts that JSON with its own
 * PIC_Cipher and queues the Retrofit call. WithdrawReplyHandler decrypts the reply with that
 * cipher and parses it into FinalWithdrawCoins_Model. The handler then either logs the user out or
 * updates the stored token and notifies the screen.
 */
package com.app.picbucks.Async;

import android.app.Activity;
import android.os.Build;

import com.app.picbucks.Activity.PIC_WithdrawTypeList;
import com.app.picbucks.Api.PIC_ApiClient;
import com.app.picbucks.Api.PIC_ApiInterface;
import com.app.picbucks.Models.FinalWithdrawCoins_Model;
import com.app.picbucks.Models.PIC_ApiResponse;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_AdsUtils;
import com.app.picbucks.Utils.PIC_Cipher;
import com.app.picbucks.Utils.PIC_Common;
import com.app.picbucks.Utils.PIC_SharedPrefs;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawCoins_Async {
    /**
     * Reused by WithdrawReplyHandler through its back-reference, so request and reply go through
     * one cipher instance.
     */
    public final PIC_Cipher cipher;
    public final Activity activity;

    /**
     * Building the object starts the withdrawal; the caller gets no return value and learns the
     * outcome only through onWithdrawCoinsResponse or the failure dialog.
     */
    public WithdrawCoins_Async(final PIC_WithdrawTypeList activity, String upi_address, String status, String amount) {
        this.activity = activity;
        this.cipher=new PIC_Cipher();
        try {
            PIC_Common.showProgressLoader(activity);

            JSONObject params=new JSONObject();
            params.put("YL8JGZ1", PIC_SharedPrefs.getInstance().getString("userId"));
            params.put("AT1CXR0", PIC_SharedPrefs.getInstance().getString("userToken"));
            params.put("XH7YFX0", upi_address);
            // Status and amount are put in as the given strings, with no check or conversion here.
            params.put("NG2GBB0", status);
            params.put("NU4HRZ3", amount);

            params.put("UF1WOS4", PIC_SharedPrefs.getInstance().getString("AdID"));
            params.put("MM9VKK9", Build.MODEL);
            params.put("JHKHH", Build.VERSION.RELEASE);
            params.put("SI1QWI7", PIC_SharedPrefs.getInstance().getString("AppVersion"));
            params.put("IV1YUB7", PIC_SharedPrefs.getInstance().getInt("totalOpen"));
            params.put("VH6LEB6", PIC_SharedPrefs.getInstance().getInt("todayOpen"));
            params.put("NJ3JVN4", PIC_SharedPrefs.getInstance().getString("AdID"));

            PIC_ApiInterface service =
                    PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class);
            int random = PIC_Common.getRandomNumber(1, 1000000);
            // This must come before params.toString() below, or the encrypted JSON would lack the
            // number that is also sent as the plain second argument.
            params.put("RANDOM", random);
            Call<PIC_ApiResponse> call = service.withdrawCoins(
                    PIC_SharedPrefs.getInstance().getString("userToken"),
                    String.valueOf(random),
                    PIC_Cipher.bytesToHex(cipher.encrypt(params.toString())));
            //calling api
            call.enqueue(new WithdrawReplyHandler(this, activity));

        } catch (Exception e) {
            // Nothing was queued, so the loader is hidden here or it would remain visible.
            e.printStackTrace();
            PIC_Common.dismissProgressLoader();
        }
    }

    /**
     * Handles the withdrawal reply on the Retrofit callback path and turns parse problems into the
     * same dialog as network failures.
     */
    static class WithdrawReplyHandler
            implements Callback<PIC_ApiResponse> {

        public final WithdrawCoins_Async async;
        public final Activity activity;

        public void onResponse(Call<PIC_ApiResponse> call, Response<PIC_ApiResponse> response)
        {
            // A null body, as on a non-2xx response, makes the decrypt step throw, and the catch
            // then shows the failure dialog.
            PIC_ApiResponse result = response.body();
            try {
                // Dismissed before decoding so every outcome below leaves no loader behind.
                PIC_Common.dismissProgressLoader();
                final FinalWithdrawCoins_Model model = new Gson().fromJson(new String(async.cipher.decrypt(result.getEncrypt())), FinalWithdrawCoins_Model.class);
                // Status "5" logs the user out and skips the screen callback.
                if (model.getStatus().equals("5")) {
                    PIC_Common.logout(activity);
                } else {
                    // Copied into a static shared field whatever the value, including null.
                    PIC_AdsUtils.adKey=model.getAdvertiseFailLink();
                    // Keeps the previous token when the reply carries none.
                    if (!PIC_Common.isStringNullOrEmpty(model.getUserUToken())) {
                        PIC_SharedPrefs.getInstance().putString("userToken", model.getUserUToken());
                    }
                    // Safe cast only because the constructor's parameter type is
                    // PIC_WithdrawTypeList.
                    final PIC_WithdrawTypeList withdrawTypeList = (PIC_WithdrawTypeList) activity;
                    withdrawTypeList.onWithdrawCoinsResponse(model);
                    // The in-app message event fires after the screen has handled the reply, and
                    // only when a name is present.
                    if (!PIC_Common.isStringNullOrEmpty(model.getTASKTigerINAPP())) {
                        FirebaseInAppMessaging.getInstance().triggerEvent(model.getTASKTigerINAPP());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The call was not cancelled, so onFailure shows the timeout dialog for any decode
                // or parse error.
                onFailure(call, e);
            }
        }

        public void onFailure(Call<PIC_ApiResponse> call, Throwable t)
        {
            PIC_Common.dismissProgressLoader();
            // Cancellation is silent; any other failure shows the generic connection dialog.
            if (!call.isCanceled()) {
                PIC_Common.showAlertDialog(activity, activity.getString(R.string.oops), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
            }
        }

        public WithdrawReplyHandler(WithdrawCoins_Async withdrawcoins_async, final PIC_WithdrawTypeList activity)
        {
            this.async = withdrawcoins_async;
            this.activity = activity;
        }
    }
}
