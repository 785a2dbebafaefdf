/*
 * Declares the remote calls that Retrofit turns into HTTP requests once a caller creates an
 * instance from the shared client. Every method except submitContact is a form post with one
 * field. submitContact is a multipart post that carries a file beside the details part. A caller
 * builds its payload, encrypts and hex-encodes it, and calls one of these methods. It then
 * enqueues the returned call and decrypts the envelope in its callback.
 */
package com.app.picbucks.Api;

import com.app.picbucks.Models.PIC_ApiResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Every endpoint is a POST whose path is appended to the base URL. Paths are case-sensitive, so
 * "solar" must stay lowercase. Each call sends the same two headers, Token and Secret, plus one
 * "details" value. In the callers, Token is the stored user token or, before login, the app
 * token. Secret is the decimal string of the number stored under "RANDOM" in the payload. Details
 * is the hex text of the encrypted JSON payload. All calls return the same envelope type, whose
 * encrypted content each caller decrypts and parses into its own model.
 */
public interface PIC_ApiInterface {

    /**
     * Form encoding sends details as a url-encoded body field. Hex text holds only digits and the
     * letters a to f, so encoding leaves it unchanged. Retrofit rejects a form-encoded method with
     * no field, so each of these methods must keep its details parameter.
     */
    @FormUrlEncoded
    @POST("DOMINOZ")
    public Call<PIC_ApiResponse> Login(@Header("Token") String token,
                                       @Header("Secret") String secret,
                                       @Field("details") String bodyData);



    /**
     * This method has no public modifier, which changes nothing, because interface methods are
     * public anyway.
     */
    @FormUrlEncoded
    @POST("UNICORN")
    Call<PIC_ApiResponse> saveGiveAway(
            @Header("Token") String token,
            @Header("Secret") String secret,
            @Field("details") String bodyData);


    @FormUrlEncoded
    @POST("BGMIPOI")
    Call<PIC_ApiResponse> deleteAccount(@Header("Token") String token,
                                        @Header("Secret") String secret,
                                        @Field("details") String bodyData);


    /**
     * A Call returned here can be enqueued or executed only once. A retry needs clone() or a fresh
     * call from this method.
     */
    @FormUrlEncoded
    @POST("GOKUL")
    public Call<PIC_ApiResponse> shareTaskOffer(@Header("Token") String token,
                                                @Header("Secret") String secret,
                                                @Field("details") String bodyData);

    @FormUrlEncoded
    @POST("KASHTABHANJAN")
    public Call<PIC_ApiResponse> scanAndPay(@Header("Token") String token,
                                            @Header("Secret") String secret,
                                            @Field("details") String bodyData);

    /**
     * CheckScanAndPayStatus_Async calls this with the stored user token and no fallback to the app
     * token. It parses the decrypted reply as FinalWithdrawCoins_Model.
     */
    @FormUrlEncoded
    @POST("HAJUMAN")
    public Call<PIC_ApiResponse> getPaymentStatus(@Header("Token") String token,
                                                  @Header("Secret") String secret,
                                                  @Field("details") String bodyData);
    @FormUrlEncoded
    @POST("NAINITAL")
    public Call<PIC_ApiResponse> getGiveAwayList(@Header("Token") String token,
                                                 @Header("Secret") String secret,
                                                 @Field("details") String bodyData);

    /**
     * In a multipart body, details travels as its own named part, so the caller must wrap it in a
     * RequestBody. The file part has no name in its annotation. Retrofit allows that only for
     * MultipartBody.Part, which carries its own name and headers.
     */
    @Multipart
    @POST("solar")
    Call<PIC_ApiResponse> submitContact(
            @Header("Token") String token,
            @Header("Secret") String secret,
            @Part("details") RequestBody details,
            @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("VRINDAVAN")
    public Call<PIC_ApiResponse> getReferAsync(@Header("Token") String token,
                                               @Header("Secret") String secret,
                                               @Field("details") String bodyData);

    /**
     * Paths have no leading slash and resolve against the base URL. Retrofit requires that base
     * URL to end with a slash, or building fails.
     */
    @FormUrlEncoded
    @POST("BROCCOLI")
    public Call<PIC_ApiResponse> getUserProfile(@Header("Token") String token,
                                                @Header("Secret") String secret,
                                                @Field("details") String bodyData);

    @FormUrlEncoded
    @POST("MATHURA")
    public Call<PIC_ApiResponse> getTicketDetails(@Header("Token") String token,
                                                  @Header("Secret") String secret,
                                                  @Field("details") String bodyData);

    @FormUrlEncoded
    @POST("INOXBLOU")
    public Call<PIC_ApiResponse> getWalletBalance(@Header("Token") String token,
                                                  @Header("Secret") String secret,
                                                  @Field("details") String bodyData);

    @FormUrlEncoded
    @POST("KORUNTOWN")
    public Call<PIC_ApiResponse> getOfferWallsData(@Header("Token") String token,
                                                   @Header("Secret") String secret,
                                                   @Field("details") String bodyData);

    @FormUrlEncoded
    @POST("POPCORN")
    public Call<PIC_ApiResponse> getHomeData(@Header("Token") String token,
                                             @Header("Secret") String secret,
                                             @Field("details") String bodyData);

    /**
     * GetCoinHistory_Async calls this with the app token before login and the user token after. It
     * parses the reply as CoinHistory_Model.
     */
    @FormUrlEncoded
    @POST("MICHAEL")
    public Call<PIC_ApiResponse> getCoinHistory(@Header("Token") String token,
                                                @Header("Secret") String secret,
                                                @Field("details") String bodyData);

    /**
     * GetOfferDetails_Async calls this, picking the token by login state in the same way. It reads
     * the reply as OfferDetails_Model.
     */
    @FormUrlEncoded
    @POST("SARAH")
    public Call<PIC_ApiResponse> getTaskDetails(@Header("Token") String token,
                                                @Header("Secret") String secret,
                                                @Field("details") String bodyData);

    @FormUrlEncoded
    @POST("LEDFROM")
    public Call<PIC_ApiResponse> getWithdrawalType(@Header("Token") String token,
                                                   @Header("Secret") String secret,
                                                   @Field("details") String bodyData);

    @FormUrlEncoded
    @POST("DAVID")
    public Call<PIC_ApiResponse> getOfferList(@Header("Token") String token,
                                              @Header("Secret") String secret,
                                              @Field("details") String bodyData);

    @FormUrlEncoded
    @POST("MINRAL")
    Call<PIC_ApiResponse> saveQuickTask(
            @Header("Token") String token,
            @Header("Secret") String secret,
            @Field("details") String bodyData);



    @FormUrlEncoded
    @POST("SPDPAWOR")
    public Call<PIC_ApiResponse> validateUpiId(@Header("Token") String token,
                                               @Header("Secret") String secret,
                                               @Field("details") String bodyData);

    @FormUrlEncoded
    @POST("PATRICIA")
    public Call<PIC_ApiResponse> withdrawCoins(@Header("Token") String token,
                                               @Header("Secret") String secret,
                                               @Field("details") String bodyData);

    @FormUrlEncoded
    @POST("JOHN")
    public Call<PIC_ApiResponse> getWithdrawTypeList(@Header("Token") String token,
                                                     @Header("Secret") String secret,
                                                     @Field("details") String bodyData);


    /**
     * Retrofit omits a header or field whose value is null, so a missing token sends no Token
     * header at all rather than an empty one.
     */
    @FormUrlEncoded
    @POST("MAHI")
    public Call<PIC_ApiResponse> paymentDetails(@Header("Token") String token,
                                                @Header("Secret") String secret,
                                                @Field("details") String bodyData);



}
