/*
 * Declares account, vehicle, wallet, contact-verification and community calls as Retrofit
 * endpoints, each relative to the base URL of the Retrofit instance that builds this interface.
 * Calling a method only builds a Call, and nothing is sent until the caller executes or enqueues
 * it. @Path arguments fill the braces in each URL, and @Body objects are serialized by the
 * converter configured on that Retrofit instance. Methods that return Call<Void> read no response
 * body, so their outcome comes from the HTTP status alone.
 */
package com.is.android.data.remote;

import com.is.android.data.remote.request.CheckCommunityCodeRequest;
import com.is.android.data.remote.request.RegisterUserRequest;
import com.is.android.data.remote.request.SendCommunityCodeRequest;
import com.is.android.data.remote.request.UserLoginRequest;
import com.is.android.data.remote.request.UserUpdateRequest;
import com.is.android.data.remote.response.CheckCommunityCodeResponse;
import com.is.android.data.remote.response.RegisterUserResponse;
import com.is.android.data.remote.request.CreateExternalUserRequest;
import com.is.android.data.remote.response.UploadsResponse;
import com.is.android.domain.payment.wallet.Transaction;
import com.is.android.domain.payment.wallet.Transfer;
import com.is.android.domain.payment.wallet.TransferFundBankAccountRequest;
import com.is.android.domain.payment.wallet.Wallet;
import com.is.android.domain.payment.wallet.WalletTransfer;
import com.is.android.domain.user.UpdateUserPreferences;
import com.is.android.domain.user.User;
import com.is.android.domain.user.UserLoyalty;
import com.is.android.domain.user.Vehicle;
import com.is.android.views.communities.Community;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserService {

    @POST("login")
    @Headers("Content-Type: application/json")
    Call<RegisterUserResponse> login(@Body UserLoginRequest userLoginRequest);

    @GET("users/me")
    @Headers("Content-Type: application/json")
    Call<User> me();

    @POST("socialLogins/{provider}/users/{login}")
    @Headers("Content-Type: application/json")
    Call<User> socialLogin(@Path("provider") String provider,@Path("login") String login, @Body UserLoginRequest userLoginRequest);

    @POST("users")
    @Headers("Content-Type: application/json")
    Call<RegisterUserResponse> register(@Body RegisterUserRequest registerRequest);

    @POST("emails/{email}/revalidate")
    @Headers("Content-Type: application/json")
    Call<RegisterUserResponse> resendToken(@Body HashMap push_token, @Path("email") String email );


    /**
     * Shares POST users/me with update below; the two differ only in the body type they send.
     */
    @POST("users/me")
    @Headers("Content-Type: application/json")
    Call<Void> updatePreferences(@Body UpdateUserPreferences preferences);

    @POST("users/me")
    @Headers("Content-Type: application/json")
    Call<Void> update(@Body UserUpdateRequest user);



    /**
     * Uses PUT, not POST, and the email argument fills the path segment.
     */
    @PUT("users/{email}/externals")
    Call<Void> createExternalUser(@Path("email") String email, @Body CreateExternalUserRequest request);

    @POST("users/{email}/password_reset")
    Call<Void> resetPassword( @Path("email") String email, @Body RequestBody body);
    @POST("users/me/password")
    Call<Void> changePassword(@Body HashMap<String, String> body);

    /**
     * The avatar is sent as the raw request body, with the Content-Type header fixed by the
     * annotation.
     */
    @POST("uploads")
    @Headers("Content-Type: application/png")
    Call<UploadsResponse> uploads(@Body RequestBody avatar);

    @POST("users/{email}/image")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<User> saveUserImage(@Path("email") String email, @Body RequestBody file);



    /**
     * A null key drops the key query parameter entirely, because Retrofit omits query parameters
     * whose value is null.
     */
    @PUT("users/me/vehicles/")
    Call<Void> addNewVehicle(@Query("key") Integer key , @Body Vehicle vehicle);

    /**
     * The path takes the old vehicle key and the key query takes the new one. For example,
     * updateVehicle(3, 5, v) posts to users/me/vehicles/3/?key=5.
     */
    @POST("users/me/vehicles/{vehicleId}/")
    Call<Void> updateVehicle(@Path("vehicleId") int oldVehicleKey, @Query("key") Integer key, @Body Vehicle vehicle);

    /**
     * Here the argument key fills the path and id fills the key query, so deleteVehicle(3, 7)
     * targets users/me/vehicles/3/?key=7.
     */
    @DELETE("users/me/vehicles/{vehicleId}/")
    Call<Void> deleteVehicle(@Path("vehicleId") int key, @Query("key") Integer id);

    @GET("users/{email}/points")
    Call<UserLoyalty> getLoyaltyPoints(@Path("email") String email);



    /**
     * The argument named wallet fills the {email} path segment.
     */
    @GET("users/{email}/wallets")
    Call<Wallet> getWallet(@Path("email") String wallet);

    /**
     * Uses PUT on the same path that getWallet reads; the caller supplies the body, which may be
     * empty.
     */
    @PUT("users/{email}/wallets")
    Call<Wallet> createWallet(@Path("email") String wallet, @Body RequestBody emptyBody);

    @DELETE("users/me")
    @Headers("Content-Type: application/json")
    Call<Void> deleteUser();

    @POST("users/{email}/wallets/transfer")
    Call<Void> transferFund(@Path("email") String email, @Body TransferFundBankAccountRequest transferFundBankAccountRequest);

    /**
     * Uses POST on the wallet path, carrying a Transfer and returning a WalletTransfer instead of
     * Void.
     */
    @POST("users/{email}/wallets")
    Call<WalletTransfer> creditWallet(@Path("email") String email, @Body Transfer transfer);

    @GET("users/{email}/transactions")
    Call<List<Transaction>> getTransactions(@Path("email") String email);




    /**
     * How the plain String body is encoded depends on the converter configured on the Retrofit
     * instance.
     */
    @PUT("emails/{email}")
    Call<Void> sendEmailCodeVerification(@Body String requestBody, @Path("email") String email);

    /**
     * The code goes as a query parameter, so a code of 1234 produces
     * emails/{email}/validate?code=1234; the phone variant below follows the same pattern.
     */
    @POST("emails/{email}/validate")
    Call<Void> validateEmailCode(@Body String requestBody, @Path("email") String email, @Query("code") String code);

    @PUT("phones/{phonenumber}")
    Call<Void> sendPhoneCodeVerification(@Body String requestBody, @Path("phonenumber") String phonenumber);

    @POST("phones/{phonenumber}/validate")
    Call<Void> validatePhoneCode(@Body String requestBody, @Path("phonenumber") String phonenumber, @Query("code") String code);

    /**
     * Uses DELETE on the same users/{username}/community/{communityId} path that joinOpenCommunity
     * calls with PUT.
     */
    @DELETE("users/{username}/community/{communityId}")
    Call<Void> leaveCommunity(@Path("username") String username, @Path("communityId") String communityId);

    @GET("users/{id}")
    @Headers("Content-Type: application/json")
    Call<User> user(@Path("id") String id);

    @GET("communities/")
    Call<List<Community>> getCommunities();

    @GET("communities/{communityId}/")
    Call<Community> getCommunity(@Path("communityId") String id);

    @PUT("users/{username}/community/{communityId}")
    Call<Void> joinOpenCommunity(@Path("username") String username, @Path("communityId") String communityId,
                                 @Body CheckCommunityCodeRequest code);

    /**
     * Returns a typed response rather than Void, so the check result can be read from the body as
     * well as from the status.
     */
    @POST("communities/{communityId}/check_code")
    Call<CheckCommunityCodeResponse> validateCommunityCode(@Path("communityId") String communityId,
                                                           @Body CheckCommunityCodeRequest code);

    @POST("communities/{communityId}/send_code")
    Call<Void> sendCommunityCodeVerification(@Body SendCommunityCodeRequest request, @Path("communityId") String communityId);

}
