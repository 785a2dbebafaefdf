package com.app.picbucks.Activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.picbucks.Api.PIC_ApiClient;
import com.app.picbucks.Api.PIC_ApiInterface;
import com.app.picbucks.Models.PIC_ApiResponse;
import com.app.picbucks.Utils.PIC_Cipher;
import com.app.picbucks.Utils.PIC_SharedPrefs;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import retrofit2.Call;

/** Sign-in and server requests for the wallet and withdraw tests, made as the app's Asyncs make them. */
final class WalletTestSupport {

    interface Endpoint {
        Call<PIC_ApiResponse> call(PIC_ApiInterface api, String token, String secret, String details);
    }

    static JsonObject send(Endpoint endpoint, String token, Object... keys) throws Exception {
        JSONObject body = new JSONObject();
        for (int i = 0; i < keys.length; i += 2) body.put((String) keys[i], keys[i + 1]);
        body.put("RANDOM", 77);
        PIC_Cipher cipher = new PIC_Cipher();
        PIC_ApiResponse reply = endpoint.call(PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class), token, "77",
                PIC_Cipher.bytesToHex(cipher.encrypt(body.toString()))).execute().body();
        return new Gson().fromJson(new String(cipher.decrypt(reply.getEncrypt())), JsonObject.class);
    }

    static JsonObject login(String email, String inviteCode) throws Exception {
        return send(PIC_ApiInterface::Login, "", "BV4AWG9", "Ann", "CP9OLM6", "Lee", "WD8PYV9", email, "DP7IMC0", inviteCode);
    }

    /** Logs in and writes the prefs the sign-in and the home request write. Returns UserInfo. */
    static JsonObject signIn(String email) throws Exception {
        JsonObject user = login(email, "").getAsJsonObject("UserInfo");
        String token = user.get("UserUToken").getAsString();
        PIC_SharedPrefs prefs = PIC_SharedPrefs.getInstance();
        prefs.putString("User_Details", user.toString());
        prefs.putString("userId", user.get("UserKey").getAsString());
        prefs.putString("userToken", token);
        prefs.putBoolean("isLogin", true);
        prefs.putString("EarnedPoints", user.get("UserEarn").getAsString());
        prefs.putString("HomeData", send(PIC_ApiInterface::getHomeData, token, "VW8DKA6", user.get("UserKey").getAsString(), "FGHFGHFG", token).toString());
        return user;
    }

    /** Signs in, claims a code and pays Rs 10 by scan and pay, so the user has a payment row. */
    static JsonObject signInAndPay(String email) throws Exception {
        JsonObject user = signIn(email);
        String uid = user.get("UserKey").getAsString(), token = user.get("UserUToken").getAsString();
        send(PIC_ApiInterface::saveGiveAway, token, "KJ3HZI0", "WELCOME50", "ZE1BWE4", uid, "ASADASD", token);
        send(PIC_ApiInterface::scanAndPay, token, "FM3KCO7", "cornershop@okbank", "QE4KOB6", "Corner Shop", "BH9SSU8", "10",
                "KI6BMM6", uid, "EV4GGJ6", token);
        return user;
    }

    /** Runs the main looper (and its clock) until the condition holds, a few seconds at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
