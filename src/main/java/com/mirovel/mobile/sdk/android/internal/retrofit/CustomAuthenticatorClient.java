/*
 * Declares Retrofit calls that complete registration, authentication and deregistration for a
 * custom authenticator. Retrofit places the authenticator id into the {custom_authenticator_id}
 * path segment. Registration and deregistration send an Authorization header, while authentication
 * does not.
 */
package com.mirovel.mobile.sdk.android.internal.retrofit;

import com.mirovel.mobile.sdk.android.internal.CustomAuthenticatorAuthenticationRequest;
import com.mirovel.mobile.sdk.android.internal.CustomAuthenticatorRegistrationRequest;
import com.mirovel.mobile.sdk.android.internal.CustomAuthenticatorResponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CustomAuthenticatorClient {

  /**
   * This call and finishAuthentication both emit a CustomAuthenticatorResponse through a Single,
   * but they take different request body types.
   */
  @POST("/oauth/v2/custom-auth/{custom_authenticator_id}/registration/complete")
  Single<CustomAuthenticatorResponse> finishRegistration(@Header("Authorization") final String authorization,
      @Path("custom_authenticator_id") final String authenticatorId,
      @Body final CustomAuthenticatorRegistrationRequest body);

  @POST("/oauth/v2/custom-auth/{custom_authenticator_id}/authentication/complete")
  Single<CustomAuthenticatorResponse> finishAuthentication(
      @Path("custom_authenticator_id") final String authenticatorId,
      @Body final CustomAuthenticatorAuthenticationRequest body);

  /**
   * Uses DELETE with no body and returns a Completable, so callers learn only whether the request
   * succeeded.
   */
  @DELETE("/oauth/v2/custom-auth/{custom_authenticator_id}/deregistration")
  Completable finishDeregistration(@Header("Authorization") final String authorization,
      @Path("custom_authenticator_id") final String authenticatorId);

}
