package com.app.picbucks.Api;

import static com.app.picbucks.PIC_TestSupport.login;
import static com.app.picbucks.PIC_TestSupport.send;
import static org.junit.Assert.assertEquals;

import com.app.picbucks.Models.FinalWithdrawCoins_Model;
import com.app.picbucks.Models.PIC_ReferResponseModel;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import picbucks.stub.StubServer;

/**
 * Requests built and read as the Async classes do, through the app's own PIC_Cipher,
 * PIC_ApiClient and PIC_ApiInterface, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PIC_ApiClientTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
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
