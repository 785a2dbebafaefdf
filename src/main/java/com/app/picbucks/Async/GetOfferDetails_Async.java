/*
 * Requests the details of one task by id and shows them on the offer details screen. The
 * constructor opens a loader, then builds and encrypts the payload with a token that depends on
 * login state, and enqueues the call. The callback closes the loader, handles the logout status,
 * and stores the ad key and any new token. It then either passes the model to the screen or shows
 * the server's message.
 */
package com.app.picbucks.Async;

import android.app.Activity;
import android.os.Build;

import com.app.picbucks.Activity.PIC_OfferDetails;
import com.app.picbucks.Api.PIC_ApiClient;
import com.app.picbucks.Api.PIC_ApiInterface;
import com.app.picbucks.Models.OfferDetails_Model;
import com.app.picbucks.Models.PIC_ApiResponse;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_AdsUtils;
import com.app.picbucks.Utils.PIC_Cipher;
import com.app.picbucks.Utils.PIC_Common;
import com.app.picbucks.Utils.PIC_ConstantsValues;
import com.app.picbucks.Utils.PIC_SharedPrefs;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetOfferDetails_Async
{

    public final Activity activity;
    public final PIC_Cipher cipher;

    /**
     * Any activity is accepted. Only a PIC_OfferDetails receives the result, checked with
     * instanceof rather than a plain cast.
     */
    public GetOfferDetails_Async(Activity activity, String taskId)
    {
        this.activity = activity;
        this.cipher = new PIC_Cipher();

        try {
            PIC_Common.showProgressLoader(activity);
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("FS5HES8", PIC_SharedPrefs.getInstance().getString("userId"));
            // Before login the payload carries the app token, and after login the stored user
            // token. The Token header repeats this choice.
            jsonObject.put("SER43534", (!PIC_SharedPrefs.getInstance().getBoolean("isLogin")) ? PIC_ConstantsValues.getToken() : PIC_SharedPrefs.getInstance().getString("userToken"));
            jsonObject.put("XA9OLC4", taskId);
            jsonObject.put("QA4MQK3", PIC_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("DN6ATA5", PIC_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("LN5GPG6", Build.MODEL);
            jsonObject.put("CBCVBCVB", Build.VERSION.RELEASE);
            jsonObject.put("WC6UUH8", PIC_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("UM5HOM3", PIC_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("MZ5QMV7", PIC_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("FMQGPY", PIC_SharedPrefs.getInstance().getString("AdID"));

            int randomNo = PIC_Common.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", randomNo);
            PIC_ApiInterface apiService = PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class);

            Call<PIC_ApiResponse> call = apiService.getTaskDetails(
                    (!PIC_SharedPrefs.getInstance().getBoolean("isLogin")) ? PIC_ConstantsValues.getToken() : PIC_SharedPrefs.getInstance().getString("userToken"),
                    String.valueOf(randomNo),
                    PIC_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString()))
            );
            call.enqueue(new Callback<PIC_ApiResponse>() {
                @Override
                public void onResponse(Call<PIC_ApiResponse> call, Response<PIC_ApiResponse> response) {
                    try {
                        // The loader is dismissed before decryption, so a parse failure does not
                        // leave it on screen.
                        PIC_Common.dismissProgressLoader();
                        OfferDetails_Model model = new Gson().fromJson(new String(cipher.decrypt(response.body().getEncrypt())), OfferDetails_Model.class);

                        String statusValue = model.getStatus();
                        // Status "5" goes to logout, and the rest of the reply is
                        // ignored.
                        if (statusValue.equals("5")) {
                            PIC_Common.logout(activity);
                        } else {
                            // The ad key is a static field shared across the app, and it is
                            // overwritten on every reply that is not a logout.
                            PIC_AdsUtils.adKey = model.getAdvertiseFailLink();
                            // The stored token changes only when the reply brings a non-empty one.
                            if (!PIC_Common.isStringNullOrEmpty(model.getUserUToken()))
                                PIC_SharedPrefs.getInstance().putString("userToken", model.getUserUToken());

                            if (model.getStatus().equals("1")) {
                                // If the activity is some other screen, a status 1 reply is
                                // dropped without any message.
                                if (activity instanceof PIC_OfferDetails) {
                                    ((PIC_OfferDetails) activity).showOfferDetails(model);
                                }
                            } else if (model.getStatus().equals("0")) {
                                PIC_Common.showAlertDialog(activity, activity.getString(R.string.server_error), model.getMessage(), false);
                            } else if (model.getStatus().equals("2")) {
                                // Status 2 is handled like status 0, as an alert with the server's
                                // message. Any other status shows nothing.
                                PIC_Common.showAlertDialog(activity, activity.getString(R.string.server_error), model.getMessage(), false);
                            }

                            // Any in-app message event named in the reply fires after the status
                            // is handled.
                            if (!PIC_Common.isStringNullOrEmpty(model.getTASKTigerINAPP()))
                                FirebaseInAppMessaging.getInstance().triggerEvent(model.getTASKTigerINAPP());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A missing body or a decrypt or parse failure reaches the same network
                        // alert as a dropped connection.
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(Call<PIC_ApiResponse> call, Throwable t) {
                    // The loader is closed on every failure, while the alert is skipped for
                    // cancelled calls.
                    PIC_Common.dismissProgressLoader();
                    if (!call.isCanceled()) {
                        PIC_Common.showAlertDialog(activity, activity.getString(R.string.server_error), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // If building or encrypting the payload fails, the loader is closed and nothing is
            // sent or shown.
            PIC_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
