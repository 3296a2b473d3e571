/*
 * Declares a Retrofit call that posts a PGP key enrollment request with an Authorization header
 * and emits the returned PublicKeyResponse once through an RxJava Single.
 */
package com.mirovel.mobile.sdk.android.internal.retrofit;

import com.mirovel.mobile.sdk.android.internal.PGPKeyEnrollmentRequest;
import com.mirovel.mobile.sdk.android.internal.PublicKeyResponse;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ExchangePgpKeysClient {

  @POST("/oauth/v3/enrollment/keys")
  Single<PublicKeyResponse> enrollPgpKeys(@Header("Authorization") final String accessTokenHeader, @Body final PGPKeyEnrollmentRequest enrollmentModel);
}
