/*
 * Declares Retrofit calls that fetch a transaction's encrypted data, send a signature, send an
 * answer and list pending requests. The fetch uses GET with the client and profile ids as query
 * parameters. The two form-encoded POSTs each send one field and return a Completable, and the
 * listing call posts a body and emits a list.
 */
package com.mirovel.mobile.sdk.android.internal.retrofit;

import com.mirovel.mobile.sdk.android.internal.EncryptedDataContainer;
import com.mirovel.mobile.sdk.android.internal.FetchPendingTransactionsRequest;
import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthWithPushRequest;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MobileAuthClient {

  @GET("/oauth/v3/authenticate/transaction/{transaction_id}/data")
  Single<EncryptedDataContainer> fetchAuthenticationMessage(@Path("transaction_id") final String mobileAuthTransactionId, @Query("client_id") final String clientId,
      @Query("profile_id") final String userProfileId);

  @FormUrlEncoded
  @POST("/oauth/v2/authenticate/transaction/{transactionId}/signing")
  Completable sendAuthenticationSignature(@Path("transactionId") String transactionId, @Field("data") String signature);

  @FormUrlEncoded
  @POST("/oauth/v3/authenticate/transaction/{transactionId}/answer")
  Completable answerAuthenticationRequest(@Path("transactionId") String transactionId, @Field("answer") String answer);

  @POST("/oauth/v2/authenticate/transactions")
  Single<List<MirovelMobileAuthWithPushRequest>> getPendingMessages(@Body final FetchPendingTransactionsRequest fetchPendingTransactionsRequest);
}
