/*
 * Sends the init and finish calls of the custom registration client and replaces their failures.
 * Each request carries the JWT-bearer client assertion type, the protocol version as a string and
 * a client token; finish also sends the profile ID, registration token and scopes. The static
 * helpers turn any throwable into a failed Single carrying errorMapper's mapping.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.CustomRegistrationClient;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import javax.inject.Inject;

public final class RegistrationService {

  private final CustomRegistrationClient client;
  final ExceptionErrorMapper errorMapper;

  @Inject
  public RegistrationService(CustomRegistrationClient client, ExceptionErrorMapper errorMapper) {
    this.client = client;
    this.errorMapper = errorMapper;
  }

  public Single<CustomRegistrationInitResponse> initRegistration(final String registrationType, final Version version, final String clientToken) {
    final CustomRegistrationInitRequest
        request = new CustomRegistrationInitRequest("urn:ietf:params:oauth:client-assertion-type:jwt-bearer", version.toString(), clientToken);
    return client.initRegistration(registrationType, request)
        .onErrorResumeNext(new ErrorRecoveryFunction(this));
  }

  public Single<CustomRegistrationCompleteResponse> finishRegistration(final String identityProviderId, final Version protocolVersion,
      final UserProfile userProfile, final String registrationToken, final String[] scopes, final String clientToken) {
    // The version is sent through toString(), so its string form is what the server receives.
    final CustomRegistrationFinishRequest request = new CustomRegistrationFinishRequest("urn:ietf:params:oauth:client-assertion-type:jwt-bearer",
        protocolVersion.toString(), userProfile.getProfileId(), clientToken, registrationToken, scopes);
    return client.finishRegistration(identityProviderId, request)
        .onErrorResumeNext(new ThrowableMapper5(this));
  }

  /**
   * The ClientError from errorMapper.mapError replaces the original failure.
   */
  static SingleSource initRegistrationError(final RegistrationService service, final Throwable throwable) {
    return Single.error(service.errorMapper.mapError(throwable));
  }

  /**
   * Same mapping as the init helper: the result is still a failed Single, so callers see an error,
   * only of the mapped type.
   */
  static SingleSource finishRegistrationError(final RegistrationService service, final Throwable throwable) {
    return Single.error(service.errorMapper.mapError(throwable));
  }

}
