/*
 * Sends a status query for one id as soon as it is constructed and routes the reply to the
 * scan-and-pay screen. The constructor fills a JSON payload with the id, the stored user identity,
 * device details and app-open counters, then encrypts it and enqueues the call; there is no later
 * method to call. The callback decrypts the envelope, stores the shared ad key and any new token,
 * then hands the model to the screen and fires any in-app message event.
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

public class CheckScanAndPayStatus_Async
{
    public final Activity activity;
    public final PIC_Cipher cipher;
    
    /**
     * activity must be a PIC_ScanAndPay, because the success path casts to it. Any other activity
     * makes the cast throw, and the user sees the failure alert.
     */
    public CheckScanAndPayStatus_Async(Activity activity,String id)
    {
        this.activity = activity;
        // Each request gets a fresh cipher, and the same instance encrypts the payload and
        // decrypts its reply.
        this.cipher = new PIC_Cipher();
        
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("DI8MFB7",id);
            jsonObject.put("HK3VUJ4",PIC_SharedPrefs.getInstance().getString("userId"));
            jsonObject.put("FDFGDFG  ",PIC_SharedPrefs.getInstance().getString("userToken"));
            jsonObject.put("CVBCVBC", PIC_SharedPrefs.getInstance().getString("AdID"));
            
            jsonObject.put("YUIYUI", Build.MODEL);
            jsonObject.put("T678TYU", Build.VERSION.RELEASE);
            jsonObject.put("EDWERSAD", PIC_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("DFDVCV", PIC_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("43TVGHHG", PIC_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("NBJMNMJ", PIC_SharedPrefs.getInstance().getString("AdID"));
            
            // The number is drawn once, between 1 and 1000000, and reused for both the header and
            // the payload, so the two always match.
            int randomNo = PIC_Common.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", randomNo);
            
            PIC_ApiInterface apiService = PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class);
            
            // Unlike the history and offer queries, this Token header is always the stored user
            // token, with no login check.
            Call<PIC_ApiResponse> call = apiService.getPaymentStatus(
                    PIC_SharedPrefs.getInstance().getString("userToken"),
                    String.valueOf(randomNo),
                    PIC_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString()))
            );
            
            
            // enqueue returns at once. On Android, Retrofit runs these callbacks on the main
            // thread, so the activity can be touched here.
            call.enqueue(new Callback<PIC_ApiResponse>()
            {
                @Override
                public void onResponse(Call<PIC_ApiResponse> call, Response<PIC_ApiResponse> response)
                {
                    
                    
                    try
                    {
                        // A missing body or a decrypt or parse failure throws here. The catch
                        // below shows the failure alert, and the screen gets no callback.
                        FinalWithdrawCoins_Model model = new Gson().fromJson(new String(cipher.decrypt(response.body().getEncrypt())), FinalWithdrawCoins_Model.class);
                        String statusValue = model.getStatus();
                        // Status "5" is passed to logout, and nothing else in the
                        // reply is applied.
                        if (statusValue.equals("5"))
                        {
                            PIC_Common.logout(activity);
                        }
                        else
                        {
                            // adKey is a static field shared across the app, and every reply that
                            // reaches this branch overwrites it.
                            PIC_AdsUtils.adKey = model.getAdvertiseFailLink();
                            // The token is replaced only when the reply carries a non-empty one,
                            // so later calls send the rotated value.
                            if (!PIC_Common.isStringNullOrEmpty(model.getUserUToken()))
                                PIC_SharedPrefs.getInstance().putString("userToken", model.getUserUToken());
                            
                            ((PIC_ScanAndPay) activity).handlePaymentResult(model);
                            
                            // The in-app message event fires only after the screen has handled the
                            // result.
                            if (!PIC_Common.isStringNullOrEmpty(model.getTASKTigerINAPP()))
                                FirebaseInAppMessaging.getInstance().triggerEvent(model.getTASKTigerINAPP());
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        // The failure path is reused here, so a malformed reply shows the same
                        // network alert as a dropped connection.
                        onFailure(call, e);
                    }
                }
                
                @Override
                public void onFailure(Call<PIC_ApiResponse> call, Throwable t)
                {
                    // A cancelled call stays silent, with no alert.
                    if (!call.isCanceled())
                    {
                        PIC_Common.showAlertDialog(activity, activity.getString(R.string.server_error), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
            
        }
        catch (Exception e)
        {
            // If building the payload or encrypting fails, only the stack trace is printed. No
            // request is sent and the user sees nothing.
            e.printStackTrace();
        }
        
        
    }
}
