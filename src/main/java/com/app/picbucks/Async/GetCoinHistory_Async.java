/*
 * Sends a history query for a type, starting from lastId, and passes the result to whichever
 * history screen requested it. The constructor shows a progress loader, builds and encrypts the
 * payload, and enqueues the call; each later outcome dismisses the loader. In the callback a
 * logout status ends processing. Otherwise the ad key, any new token and the earned-points total
 * are stored, and then the status picks either the screen method or an alert.
 */
package com.app.picbucks.Async;

import android.app.Activity;
import android.os.Build;

import com.app.picbucks.Activity.PIC_CoinHistory;
import com.app.picbucks.Activity.PIC_ReferPointsHistory;
import com.app.picbucks.Api.PIC_ApiClient;
import com.app.picbucks.Api.PIC_ApiInterface;
import com.app.picbucks.Models.CoinHistory_Model;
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

public class GetCoinHistory_Async
{
    public final Activity activity;
    public final PIC_Cipher cipher;
    /**
     * type is kept as a field because the callback reads it later to choose the target screen.
     */
    public final String type;
    
    public GetCoinHistory_Async(Activity activity, String type,String lastId)
    {
        this.activity = activity;
        this.cipher = new PIC_Cipher();
        this.type = type;
        
        try
        {
            // The loader is shown before the payload is built, so the outer catch must dismiss it
            // if building fails.
            PIC_Common.showProgressLoader(activity);
            JSONObject jsonObject = new JSONObject();
            
            jsonObject.put("UP1SWI5", PIC_SharedPrefs.getInstance().getString("userId"));
            // Before login the payload carries the app token from constants, and after login the
            // stored user token. The header below makes the same choice.
            jsonObject.put("CDFVBFG", (!PIC_SharedPrefs.getInstance().getBoolean("isLogin")) ? PIC_ConstantsValues.getToken() : PIC_SharedPrefs.getInstance().getString("userToken"));
            jsonObject.put("EO4BVI8", lastId);
            jsonObject.put("SW6CYF9", this.type);
            jsonObject.put("QQ8JFN8", PIC_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("TP2OTF1", PIC_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("OL9SUD4", Build.MODEL);
            jsonObject.put("DGHFGH", Build.VERSION.RELEASE);
            jsonObject.put("PP8UPV4", PIC_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("UL9RGX6", PIC_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("RC6IHG5", PIC_SharedPrefs.getInstance().getInt("todayOpen"));
            // Unlike the offer and payment queries, this payload also carries the device info
            // text.
            jsonObject.put("XGFDFG", PIC_Common.getDeviceInfo(activity));
            jsonObject.put("YTHU678", PIC_SharedPrefs.getInstance().getString("AdID"));
            
            int randomNo = PIC_Common.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", randomNo);
            PIC_ApiInterface apiService = PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class);
            
            Call<PIC_ApiResponse> call = apiService.getCoinHistory(
                    (!PIC_SharedPrefs.getInstance().getBoolean("isLogin")) ? PIC_ConstantsValues.getToken() : PIC_SharedPrefs.getInstance().getString("userToken"),
                    String.valueOf(randomNo),
                    PIC_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString()))
            );
            
            
            call.enqueue(new Callback<PIC_ApiResponse>()
            {
                @Override
                public void onResponse(Call<PIC_ApiResponse> call, Response<PIC_ApiResponse> response)
                {
                    try
                    {
                        // The loader is dismissed before parsing, so it closes even when
                        // decryption or parsing throws.
                        PIC_Common.dismissProgressLoader();
                        CoinHistory_Model model = new Gson().fromJson(new String(cipher.decrypt(response.body().getEncrypt())), CoinHistory_Model.class);
                        String statusValue = model.getStatus();
                        if (statusValue.equals("5"))
                        {
                            PIC_Common.logout(activity);
                        }
                        else
                        {
                            PIC_AdsUtils.adKey = model.getAdvertiseFailLink();
                            if (!PIC_Common.isStringNullOrEmpty(model.getUserUToken()))
                                PIC_SharedPrefs.getInstance().putString("userToken", model.getUserUToken());
                            
                            // Earned points are saved for every reply that is not a logout,
                            // including status 0 errors, before the status is checked.
                            PIC_SharedPrefs.getInstance().putString("EarnedPoints", model.getUserEarn());
                            if (model.getStatus().equals("1"))
                            {
                                // Types "13" and "16" go to PIC_ReferPointsHistory and every other
                                // type to PIC_CoinHistory. If the activity is not that class, the
                                // cast throws and the catch shows the failure alert.
                                if (type.equals("13") || type.equals("16"))
                                    ((PIC_ReferPointsHistory) activity).showReferHistory(type,model);
                                else
                                    ((PIC_CoinHistory) activity).showCoinHistory(type,model);
                            }
                            else if (model.getStatus().equals("0"))
                            {
                                // Status 0 shows the server's own message and calls no screen
                                // method, so the list on screen is left as it was.
                                PIC_Common.showAlertDialog(activity, activity.getString(R.string.server_error), model.getMessage(), false);
                            }
                            else if (model.getStatus().equals("2"))
                            {
                                // Status 2 takes the same route as status 1. Any other status
                                // calls no screen method, and only the in-app event below may
                                // fire.
                                if (type.equals("13") || type.equals("16"))
                                    ((PIC_ReferPointsHistory) activity).showReferHistory(type,model);
                                else
                                    ((PIC_CoinHistory) activity).showCoinHistory(type,model);
                            }
                            
                            if (!PIC_Common.isStringNullOrEmpty(model.getTASKTigerINAPP()))
                                FirebaseInAppMessaging.getInstance().triggerEvent(model.getTASKTigerINAPP());
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        onFailure(call, e);
                    }
                }
                
                @Override
                public void onFailure(Call<PIC_ApiResponse> call, Throwable t)
                {
                    // The loader is dismissed here too, because the catch in onResponse also
                    // routes through this method.
                    PIC_Common.dismissProgressLoader();
                    if (!call.isCanceled())
                    {
                        PIC_Common.showAlertDialog(activity, activity.getString(R.string.server_error), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        }
        catch (Exception e)
        {
            // This closes the loader opened above when the payload or the call cannot be built. No
            // alert is shown.
            PIC_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
