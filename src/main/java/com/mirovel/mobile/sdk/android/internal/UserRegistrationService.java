package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.CustomAuthenticatorClient;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import javax.inject.Inject;

/**
 * Builds the finish-registration request for a user and authorizes it with a bearer header derived
 * from the given access token.
 */
public final class UserRegistrationService {

  final CustomAuthenticatorClient client;
  final HttpErrorMapper errorMapper;

  @Inject
  public UserRegistrationService(final CustomAuthenticatorClient client, final BasicAuthHeaderFactory clientStorage, final HttpErrorMapper errorMapper) {
    this.client = client;
    this.errorMapper = errorMapper;
  }

  public final Single<CustomAuthenticatorResponse> registerUser(String data, EncodedText accessToken, final String profileId) {
    // Any failure, from building the header or from the request, reaches subscribers only after
    // errorMapper.toError has converted it.
    return Single.fromCallable(new BearerAuthCallable(this, accessToken))
        .flatMap(new TokenMappingFunction(profileId, this, data))
        .onErrorResumeNext(error -> Single.error(errorMapper.toError((Throwable) error)));

  }

  // Sends the finish registration request using the authorization produced by the callable
  static SingleSource finishRegistration(final String requestData, final UserRegistrationService tokenHelper, final String identifier,
      final String authorization) {
    final CustomAuthenticatorRegistrationRequest request = new CustomAuthenticatorRegistrationRequest(requestData);
    return tokenHelper.client.finishRegistration(authorization, identifier, request);
  }
}
