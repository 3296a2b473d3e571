/*
 * Declares Retrofit POST calls for a two-step custom registration keyed by the id that fills the
 * {custom_idp_id} path segment. The init call emits a CustomRegistrationInitResponse and the
 * complete call emits a CustomRegistrationCompleteResponse, each through an RxJava Single. Neither
 * call sends an Authorization header.
 */
package com.mirovel.mobile.sdk.android.internal.retrofit;

import com.mirovel.mobile.sdk.android.internal.CustomRegistrationCompleteResponse;
import com.mirovel.mobile.sdk.android.internal.CustomRegistrationFinishRequest;
import com.mirovel.mobile.sdk.android.internal.CustomRegistrationInitRequest;
import com.mirovel.mobile.sdk.android.internal.CustomRegistrationInitResponse;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CustomRegistrationClient {

  @POST("/oauth/v2/custom-registration/{custom_idp_id}/init")
  Single<CustomRegistrationInitResponse> initRegistration(
      @Path("custom_idp_id") final String customIdpId,
      @Body final CustomRegistrationInitRequest customRegistrationRequest);

  @POST("/oauth/v2/custom-registration/{custom_idp_id}/complete")
  Single<CustomRegistrationCompleteResponse> finishRegistration(
      @Path("custom_idp_id") final String customIdpId,
      @Body final CustomRegistrationFinishRequest finishRegistrationRequest);
}
