/*
 * Submits a scan-and-pay payment and passes the server's verdict back to the scan-and-pay screen.
 * The constructor builds a JSON body from the payment fields: scan id, UPI id, name, merchant id,
 * amount and note. It adds the stored user values, device model, OS release and open counters,
 * encrypts it to hex and enqueues it. The callback decrypts the reply into
 * FinalWithdrawCoins_Model. Unless the status is "5", which forces a logout, it updates the ad
 * link and token and hands the model to the activity. Unlike the payment details request, no
 * progress loader is shown or dismissed here.
 */
package com.app.picbucks.Async;

import android.app.Activity;
import android.os.Build;

import com.app.picbucks.Activity.PIC_ScanAndPay;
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

public class ScanAndPay_Async {
    public final PIC_Cipher cipher;
    /**
     * The activity is kept as a plain Activity. The callback casts it back to PIC_ScanAndPay,
     * which holds because the constructor only accepts that type.
     */
    public final Activity activity;

    public ScanAndPay_Async(PIC_ScanAndPay scanAndPay, String scanAndPayId, String upiId, String name, String merchantId, String paymentAmount, String paymentNote) {
        this.activity = scanAndPay;
        cipher = new PIC_Cipher();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("JJ1DOQ7", scanAndPayId);
            jsonObject.put("FM3KCO7", upiId);
            jsonObject.put("QE4KOB6", name);
            jsonObject.put("PB0ALV1", merchantId);
            // The amount and note are sent as the caller's strings, unchanged and unchecked here.
            jsonObject.put("BH9SSU8", paymentAmount);
            jsonObject.put("QW2BYV0", paymentNote);
            jsonObject.put("KI6BMM6", PIC_SharedPrefs.getInstance().getString("userId"));
            jsonObject.put("EV4GGJ6", PIC_SharedPrefs.getInstance().getString("userToken"));
            jsonObject.put("YX7RIU8", PIC_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("HJ0CAX8", Build.MODEL);
            jsonObject.put("SDADF", Build.VERSION.RELEASE);
            jsonObject.put("BNNGHNFG", PIC_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("ZXCCZX", PIC_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("VBNHBNB", PIC_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("XM7FUF1", PIC_SharedPrefs.getInstance().getString("AdID"));
            // One random value is used twice, inside the encrypted body and as the plain second
            // argument, so the two always match.
            int number = PIC_Common.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", number);
            PIC_ApiInterface apiService = PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class);
            String encryptedHex = PIC_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString()));
            Call<PIC_ApiResponse> call = apiService.scanAndPay(PIC_SharedPrefs.getInstance().getString("userToken"), String.valueOf(number), encryptedHex);
            call.enqueue(new Callback<PIC_ApiResponse>() {
                @Override
                public void onResponse(Call<PIC_ApiResponse> call, Response<PIC_ApiResponse> response) {
                    PIC_ApiResponse responseModel = response.body();
                    try {
                        // A missing body or a decryption or parsing error is caught below, which
                        // shows the failure alert.
                        String decrypted = new String(cipher.decrypt(responseModel.getEncrypt()));
                        FinalWithdrawCoins_Model model = new Gson().fromJson(decrypted, FinalWithdrawCoins_Model.class);
                        // Every status other than "5" is handed to the activity's
                        // handleStatusResponse, which decides what the user sees.
                        if (model.getStatus().equals("5")) {
                            PIC_Common.logout(activity);
                        } else {
                            PIC_AdsUtils.adKey = model.getAdvertiseFailLink();
                            if (!PIC_Common.isStringNullOrEmpty(model.getUserUToken())) {
                                PIC_SharedPrefs.getInstance().putString("userToken", model.getUserUToken());
                            }
                            PIC_ScanAndPay pic_scanAndPay = (PIC_ScanAndPay) activity;
                            pic_scanAndPay.handleStatusResponse(model);
                            // Unlike the payment details request, the in-app event here fires only
                            // when the user was not logged out.
                            if (!PIC_Common.isStringNullOrEmpty(model.getTASKTigerINAPP())) {
                                FirebaseInAppMessaging.getInstance().triggerEvent(model.getTASKTigerINAPP());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A null body, a decryption error or a parse error falls through to the
                        // generic network alert.
                        onFailure(call, e);
                    }
                }

                @Override
                // if error occurs in API calling then that method will called
                public void onFailure(Call<PIC_ApiResponse> call, Throwable t) {
                    // Nothing is shown for a cancelled call, and no loader needs closing in this
                    // class.
                    if (!call.isCanceled())
                        PIC_Common.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                }
            });
        } catch (Exception e) {
            // If building or encrypting the request fails, nothing is sent and the user gets no
            // feedback.
            e.printStackTrace();
        }
    }
}
