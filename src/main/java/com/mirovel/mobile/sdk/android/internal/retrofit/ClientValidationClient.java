/*
 * Declares a Retrofit call that posts a client validation request and emits the server's
 * ClientValidationResponse once, or an error, through an RxJava Single.
 */
package com.mirovel.mobile.sdk.android.internal.retrofit;

import com.mirovel.mobile.sdk.android.internal.ClientValidationRequest;
import com.mirovel.mobile.sdk.android.internal.ClientValidationResponse;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ClientValidationClient {

  @POST("/oauth/v3/client/validate")
  Single<ClientValidationResponse> validate(@Body final ClientValidationRequest validationRequest);
}
