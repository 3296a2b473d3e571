/*
 * Declares a Retrofit call that posts a login token request with the caller's Authorization header
 * value and emits the CreateLoginTokenResponse once, or an error, through an RxJava Single.
 */
package com.mirovel.mobile.sdk.android.internal.retrofit;

import com.mirovel.mobile.sdk.android.internal.CreateLoginTokenRequest;
import com.mirovel.mobile.sdk.android.internal.CreateLoginTokenResponse;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AppToWebSingleSignOnClient {

  @POST("/oauth/v1/create-login-token")
  Single<CreateLoginTokenResponse> requestAppToWebSingleSignOnLoginToken(
      @Header("Authorization") final String accessTokenHeader,
      @Body final CreateLoginTokenRequest createLoginTokenRequest);
}
