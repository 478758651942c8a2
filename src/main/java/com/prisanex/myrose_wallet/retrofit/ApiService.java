/*
 * A Retrofit interface where each method maps to a POST request on a path relative to the base URL
 * of the Retrofit instance that implements it. Every method returns Call<String>, so the response
 * body comes back as raw text, and the instance needs a converter that can produce String. Each
 * returned Call does nothing until it is executed or enqueued.
 */
package com.prisanex.myrose_wallet.retrofit;

import android.util.Base64;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {


    /**
     * Interface fields are implicitly public static final, so this header value is built once when
     * the interface is initialised. It is built from the user:secret pair, and NO_WRAP keeps the
     * encoded text on one line with no trailing newline.
     */
    String basicAuth = "Basic " + Base64.encodeToString(
            String.format("%s:%s", "YOUR_API_USER", "YOUR_API_SECRET").getBytes(), Base64.NO_WRAP);


    /**
     * Like most methods here, this sends the caller-built RequestBody unchanged as the request
     * body.
     */
    @POST("userauthentication/users/users_post/")
    Call<String> registration(@Body RequestBody body);

    @POST("tagpoint/users/users_post/")
    Call<String> doAddPoint(@Body RequestBody body);

    @POST("giftcard/users/users_post/")
    Call<String> getGiftCardList(@Body RequestBody body);

    @POST("redeemhistory/users/users_post/")
    Call<String> getgiftCardHistory(@Body RequestBody body);

    @POST("Faq/users/user_post")
    Call<String> getFaq(@Body RequestBody body);

    @POST("support/users/users_post/")
    Call<String> getSupport(@Body RequestBody body);

    @POST("support_history/users/users_post/")
    Call<String> getSupportHistory(@Body RequestBody body);

    /**
     * Takes no arguments, so the caller supplies no request body for this POST.
     */
    @POST("moreapp/users/users_post/")
    Call<String> getMoreApp();

    @POST("redeem/users/users_post/")
    Call<String> doReddeemVoucher(@Body RequestBody body);

    @POST("tagpoint_history/users/users_post/")
    Call<String> getCreaditeHistory(@Body RequestBody body);

    @POST("package/users/users_post/")
    Call<String> getAppInstall(@Body RequestBody body);

    @POST("spinwin/users/users_post/")
    Call<String> getSpin(@Body RequestBody body);

    @POST("myfriend/users/users_post/")
    Call<String> getFriendList(@Body RequestBody body);

    @POST("parentpoint/users/users_post/")
    Call<String> getParentCodeVeryFy(@Body RequestBody body);


}
