/*
 * Declares Retrofit calls that enroll for push with an Authorization header and update the push
 * token with only a request body. Both report completion or an error through an RxJava
 * Completable.
 */
package com.mirovel.mobile.sdk.android.internal.retrofit;

import com.mirovel.mobile.sdk.android.internal.PushEnrollmentRequest;
import com.mirovel.mobile.sdk.android.internal.PushTokenUpdateRequest;

import io.reactivex.rxjava3.core.Completable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PushEnrollmentClient {

  @POST("/oauth/v3/enrollment/push")
  Completable enroll(@Header("Authorization") final String accessTokenHeader, @Body final PushEnrollmentRequest enrollmentRequest);

  @POST("/oauth/v3/enrollment/push/update")
  Completable update(@Body final PushTokenUpdateRequest callback);
}
