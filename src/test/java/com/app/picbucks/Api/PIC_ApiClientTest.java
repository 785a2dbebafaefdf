package com.app.picbucks.Api;

import static org.junit.Assert.assertEquals;

import com.app.picbucks.Models.FinalWithdrawCoins_Model;
import com.app.picbucks.Models.PIC_ApiResponse;
import com.app.picbucks.Models.PIC_ReferResponseModel;
import com.app.picbucks.Utils.PIC_Cipher;
import com.app.picbucks.Utils.PIC_ConstantsValues;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import picbucks.stub.StubServer;
import retrofit2.Call;

/**
 * Requests built and read as the Async classes do, through the app's own PIC_Cipher,
 * PIC_ApiClient and PIC_ApiInterface, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PIC_ApiClientTest {

    interface Endpoint {
        Call<PIC_ApiResponse> call(PIC_ApiInterface api, String token, String secret, String details);
    }

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    /** Puts the keys and RANDOM (also sent as Secret), sends, and decrypts the reply into type. */
    static <T> T send(Endpoint endpoint, String token, Class<T> type, Object... keys) throws Exception {
        JSONObject body = new JSONObject();
        for (int i = 0; i < keys.length; i += 2) body.put((String) keys[i], keys[i + 1]);
        body.put("RANDOM", 4821);
        PIC_Cipher cipher = new PIC_Cipher();
        PIC_ApiInterface api = PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class);
        PIC_ApiResponse reply = endpoint.call(api, token, "4821", PIC_Cipher.bytesToHex(cipher.encrypt(body.toString()))).execute().body();
        return new Gson().fromJson(new String(cipher.decrypt(reply.getEncrypt())), type);
    }

    static JsonObject login(String email, String inviteCode) throws Exception {
        return send(PIC_ApiInterface::Login, "", JsonObject.class,
                "BV4AWG9", "Ann", "CP9OLM6", "Lee", "WD8PYV9", email, "TT9ZGL8", "", "DP7IMC0", inviteCode);
    }

    @Test
    public void loginThenReferReadShowsTheInvitedFriend() throws Exception {
        JsonObject owner = login("owner@example.com", "").getAsJsonObject("UserInfo");
        assertEquals("1", login("friend@example.com", owner.get("UserInviteCode").getAsString()).get("status").getAsString());

        String token = owner.get("UserUToken").getAsString();
        PIC_ReferResponseModel refer = send(PIC_ApiInterface::getReferAsync, token, PIC_ReferResponseModel.class,
                "TB8EUT6", owner.get("UserKey").getAsString(), "DFBDB", token);
        assertEquals("1", refer.getStatus());
        assertEquals("1", refer.getTotalReferaals());
        assertEquals("150", refer.getUserEarn());
    }

    @Test
    public void refusalsComeBackAsTheStatusesTheAsyncsHandle() throws Exception {
        assertEquals("0", login("stranger@example.com", "NOCODE1").get("status").getAsString());

        JsonObject user = login("payer@example.com", "").getAsJsonObject("UserInfo");
        String token = user.get("UserUToken").getAsString();
        Object[] payment = {"FM3KCO7", "cornershop@okbank", "BH9SSU8", "50", "QE4KOB6", "Corner Shop",
                "KI6BMM6", user.get("UserKey").getAsString(), "EV4GGJ6", token};
        assertEquals("5", send(PIC_ApiInterface::scanAndPay, "unknown-token", FinalWithdrawCoins_Model.class, payment).getStatus());
        FinalWithdrawCoins_Model shortOfPoints = send(PIC_ApiInterface::scanAndPay, token, FinalWithdrawCoins_Model.class, payment);
        assertEquals("0", shortOfPoints.getStatus());
        assertEquals("100", shortOfPoints.getUserEarn());
    }
}
