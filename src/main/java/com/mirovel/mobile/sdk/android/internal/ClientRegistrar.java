/*
 * Singleton that drives client registration through the remote client. fetchChallenge sends a
 * challenge request and decodes the reply, and registerAudience runs a callable-based chain that
 * ends in an AuthToken. Failures on the challenge path are rewritten by the app-registration
 * mapper, and failures on the audience path by the client-registration mapper. The fields are
 * package-visible so that helper functions such as ChallengeResponseFunction and
 * ErrorFallbackFunction can reach the codec and mappers.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.ClientRegistrationClient;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ClientRegistrar {

  final ClientRegistrationClient client;
  final Base64Codec base64Codec;
  final AppRegistrationErrorMapper appRegistrationErrorMapper;
  final ClientRegistrationErrorMapper clientRegistrationErrorMapper;

  @Inject
  public ClientRegistrar(ClientRegistrationClient client, Base64Codec base64Codec, AppRegistrationErrorMapper appRegistrationErrorMapper,
      ClientRegistrationErrorMapper clientRegistrationErrorMapper) {
    this.client = client;
    this.base64Codec = base64Codec;
    this.appRegistrationErrorMapper = appRegistrationErrorMapper;
    this.clientRegistrationErrorMapper = clientRegistrationErrorMapper;
  }

  public final Single<ClientRegistrationChallenge> fetchChallenge(String ephemeralKey, SoftwareStatement ss) {
    // The platform is fixed to "android", and the software id, software version and platform
    // version come from the software statement.
    ClientRegistrationChallengeRequest request = new ClientRegistrationChallengeRequest(ephemeralKey, ss.getSoftwareId(),
        ss.getSoftwareVersion(), "android", ss.getPlatformVersion());
    Single<ClientRegistrationChallenge> clientRegistrationChallengeSingle = client.getChallenge(request).map(new ChallengeResponseFunction(this));
    // Any failure, whether from the network call or the decode step, is replaced by the error that
    // appRegistrationErrorMapper produces.
    return clientRegistrationChallengeSingle.onErrorResumeNext(new ErrorFallbackFunction(this));
  }

  public final Single<AuthToken> registerAudience(String ecdsaPublicKey, Version info, String[] clientIds, EcdsaKey key) {
    return Single.fromCallable(new ClientAssertionTask(this, ecdsaPublicKey, info, clientIds, key))
        .flatMap(new ErrorResponseFunction(this)).map(new RegistrationMapper(this))
        .onErrorResumeNext(new ErrorMappingFunction3(this));
  }

  final SingleSource<?> finishChallenge(ClientRegistrationFinishRequest request) {
    return client.finishChallenge(request);
  }

  final SingleSource<AuthToken> mapRegistrationError(Throwable e) {
    return Single.error(clientRegistrationErrorMapper.map(e));
  }
}
