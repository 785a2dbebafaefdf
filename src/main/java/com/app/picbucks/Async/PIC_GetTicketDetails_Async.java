/*
 * Loads the FAQ data for a support category as soon as the object is constructed. The constructor
 * shows a loader and puts the category id, user id, token and device and app details into a JSON
 * object. That JSON is encrypted and hex-encoded, then sent through getTicketDetails. The reply is
 * decrypted with the same cipher into a PIC_FAQModel. The model then goes to a PIC_ContactSupport
 * screen, or its message is shown. Unlike the other calls, this one always uses the stored user
 * token and never the fallback token.
 */
package com.app.picbucks.Async;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.NonNull;

import com.app.picbucks.Activity.PIC_ContactSupport;
import com.app.picbucks.Api.PIC_ApiClient;
import com.app.picbucks.Api.PIC_ApiInterface;
import com.app.picbucks.Models.PIC_ApiResponse;
import com.app.picbucks.Models.PIC_FAQModel;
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

public class PIC_GetTicketDetails_Async {
    public final Activity activity;
    /**
     * Shared by the request encryption and the reply decryption, so both must use the same
     * instance.
     */
    public final PIC_Cipher cipher;

    /**
     * categoryId is placed into the payload as given.
     */
    public PIC_GetTicketDetails_Async(Activity mcontext, String categoryId) {
        activity = mcontext;
        cipher = new PIC_Cipher();
        try {
            // Each exit path below dismisses this loader.
            PIC_Common.showProgressLoader(activity);
            JSONObject mainObject = new JSONObject();
            mainObject.put("KA4BMX4", categoryId);
            mainObject.put("YC4FMK7", PIC_SharedPrefs.getInstance().getString("userId"));
            // Always the stored user token, whether or not the user is logged in. The call
            // argument uses the same value.
            mainObject.put("SDCXC", PIC_SharedPrefs.getInstance().getString("userToken"));
            mainObject.put("VS0UCK2", PIC_SharedPrefs.getInstance().getString("AdID"));
            mainObject.put("RR3HQQ1", Build.MODEL);
            mainObject.put("FGHGJC", Build.VERSION.RELEASE);
            mainObject.put("IK1AQD9", PIC_SharedPrefs.getInstance().getString("AppVersion"));
            mainObject.put("QK9KLB3", PIC_SharedPrefs.getInstance().getInt("totalOpen"));
            mainObject.put("EK7ORY9", PIC_SharedPrefs.getInstance().getInt("todayOpen"));
            mainObject.put("CQ4BBT5", PIC_SharedPrefs.getInstance().getString("AdID"));
            // Drawn between 1 and 1000000. It appears both inside the encrypted payload and as a
            // plain call argument.
            int randomValue = PIC_Common.getRandomNumber(1, 1000000);
            mainObject.put("RANDOM", randomValue);

            PIC_ApiInterface apiInterface = PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class);
            // The body argument is the hex text of the encrypted JSON.
            Call<PIC_ApiResponse> responseCall = apiInterface.getTicketDetails(PIC_SharedPrefs.getInstance().getString("userToken"), String.valueOf(randomValue), PIC_Cipher.bytesToHex(cipher.encrypt(mainObject.toString())));
            responseCall.enqueue(new Callback<PIC_ApiResponse>() {
                @Override
                public void onResponse(@NonNull Call<PIC_ApiResponse> call, @NonNull Response<PIC_ApiResponse> response) {
                    // With no body, as for a non-2xx reply, the decrypt line throws. The catch
                    // then routes to onFailure.
                    PIC_ApiResponse apiResponse = response.body();
                    try {
                        PIC_Common.dismissProgressLoader();
                        Gson gson = new Gson();
                        PIC_FAQModel faqModel = gson.fromJson(new String(cipher.decrypt(apiResponse.getEncrypt())), PIC_FAQModel.class);

                        // Status "5" logs the user out.
                        if (faqModel.getStatus().equals("5")) {
                            PIC_Common.logout(activity);
                        } else {
                            // Updated on every non-"5" reply.
                            PIC_AdsUtils.adKey = faqModel.getAdvertiseFailLink();
                            // A non-empty server token replaces the stored one; a blank one leaves
                            // it unchanged.
                            if (!PIC_Common.isStringNullOrEmpty(faqModel.getUserUToken())) {
                                PIC_SharedPrefs.getInstance().putString("userToken", faqModel.getUserUToken());
                            }

                            // Only status "1" delivers data, and only to a PIC_ContactSupport
                            // caller. Every other non-"5" status shows the server's message.
                            if (faqModel.getStatus().equals("1")) {
                                if (activity instanceof PIC_ContactSupport) {
                                    ((PIC_ContactSupport) activity).bindFaq(faqModel);
                                }
                            } else {
                                PIC_Common.showAlertDialog(activity, activity.getString(R.string.app_name), faqModel.getMessage(), false);
                            }
                        }
                        // Outside the status branch, so the in-app event also fires after a status
                        // "5" logout.
                        if (!PIC_Common.isStringNullOrEmpty(faqModel.getTASKTigerINAPP())) {
                            FirebaseInAppMessaging.getInstance().triggerEvent(faqModel.getTASKTigerINAPP());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Parse or handling errors go through onFailure, which shows the generic
                        // alert because the call was not cancelled.
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<PIC_ApiResponse> call, @NonNull Throwable t) {
                    PIC_Common.dismissProgressLoader();
                    // A cancelled call only closes the loader.
                    if (!call.isCanceled()) {
                        PIC_Common.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // Failures before enqueue close the loader without any alert.
            PIC_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
