/*
 * Fetches the details of one payment and shows them on the payment details screen. The constructor
 * does all the work. It shows a progress loader, builds a JSON body from the payment id, the
 * stored user values, the device model, the OS release and the open counters, encrypts it to hex,
 * and enqueues it through Retrofit. The asynchronous callback decrypts the reply, parses it into
 * CoinHistory_Model and branches on its status string. Creating the object is enough to send the
 * request.
 */
package com.app.picbucks.Async;

import android.os.Build;

import com.app.picbucks.Activity.PIC_ScanPay_Details;
import com.app.picbucks.Api.PIC_ApiClient;
import com.app.picbucks.Api.PIC_ApiInterface;
import com.app.picbucks.Models.CoinHistory_Model;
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

public class PaymentDetails_Async {
    /**
     * The same cipher instance encrypts the request here and decrypts the reply later in the
     * callback.
     */
    public final PIC_Cipher cipher;
    public final PIC_ScanPay_Details scanPayDetails;

    public PaymentDetails_Async(PIC_ScanPay_Details scanPayDetails, String paymentId) {
        this.scanPayDetails = scanPayDetails;
        cipher = new PIC_Cipher();
        try {
            // Each exit path shown here dismisses this loader: a normal response, onFailure, and
            // the outer catch.
            PIC_Common.showProgressLoader(scanPayDetails);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("QH1UVQ1", paymentId);
            jsonObject.put("LQ6UFY7", PIC_SharedPrefs.getInstance().getString("userId"));
            jsonObject.put("FVXCVCXV", PIC_SharedPrefs.getInstance().getString("userToken"));
            jsonObject.put("JKHJMJHM", PIC_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("XCVFDHG", Build.MODEL);
            jsonObject.put("JHKJM", Build.VERSION.RELEASE);
            jsonObject.put("IUKUK,", PIC_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("KILOILOIL ", PIC_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("43RERF", PIC_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("45RGGED", PIC_SharedPrefs.getInstance().getString("AdID"));
            // The same random value goes inside the encrypted body under "RANDOM" and as a plain
            // argument. For example, 4821 is sent both as the JSON number and as the string
            // "4821".
            int number = PIC_Common.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", number);
            PIC_ApiInterface apiService = PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class);
            // The serialized JSON is encrypted, and the resulting bytes are turned into a hex
            // string so they can be sent as text.
            String encryptedHex = PIC_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString()));

            // The stored token is sent as a separate argument as well as inside the encrypted
            // body.
            Call<PIC_ApiResponse> call = apiService.paymentDetails(PIC_SharedPrefs.getInstance().getString("userToken"), String.valueOf(number), encryptedHex);
            call.enqueue(new Callback<PIC_ApiResponse>() {
                @Override
                public void onResponse(Call<PIC_ApiResponse> call, Response<PIC_ApiResponse> response) {
                    PIC_ApiResponse responseModel = response.body();
                    try {
                        // Dismissing first means the dialog closes even if decryption or parsing
                        // throws below. Those exceptions show the failure alert.
                        PIC_Common.dismissProgressLoader();
                        String decrypted = new String(cipher.decrypt(responseModel.getEncrypt()));
                        CoinHistory_Model model = new Gson().fromJson(decrypted, CoinHistory_Model.class);
                        // Status "5" logs the user out and skips the ad link, token and details
                        // handling. Any other status first stores the ad fail link and, if a new
                        // token came back, replaces the stored one so later requests use it. Then
                        // "1" shows the details and any other value shows the server's message in
                        // an alert.
                        if (model.getStatus().equals("5")) {
                            PIC_Common.logout(scanPayDetails);
                        } else {
                            PIC_AdsUtils.adKey = model.getAdvertiseFailLink();
                            if (!PIC_Common.isStringNullOrEmpty(model.getUserUToken())) {
                                PIC_SharedPrefs.getInstance().putString("userToken", model.getUserUToken());
                            }
                            if (model.getStatus().equals("1")) {
                                if (scanPayDetails instanceof PIC_ScanPay_Details) {
                                    scanPayDetails.showPaymentDetails(model);
                                }
                            } else {
                                PIC_Common.showAlertDialog(scanPayDetails, scanPayDetails.getString(R.string.app_name), model.getMessage(), false);
                            }
                        }
                        // This event fires whatever the status was, even right after a logout.
                        if (!PIC_Common.isStringNullOrEmpty(model.getTASKTigerINAPP())) {
                            FirebaseInAppMessaging.getInstance().triggerEvent(model.getTASKTigerINAPP());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A null body, a decryption error or a parse error goes to the same
                        // handler as a network failure. That handler dismisses the loader and
                        // shows the generic alert.
                        onFailure(call, e);
                    }
                }

                @Override
                // if error occurs in API calling then that method will called
                public void onFailure(Call<PIC_ApiResponse> call, Throwable t) {
                    PIC_Common.dismissProgressLoader();
                    // A cancelled call still closes the loader but shows no alert.
                    if (!call.isCanceled())
                        PIC_Common.showAlertDialog(scanPayDetails, scanPayDetails.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                }
            });
        } catch (Exception e) {
            // If building or encrypting the request fails, nothing is sent. Only the loader is
            // closed, and the user sees no alert.
            PIC_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
