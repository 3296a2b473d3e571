/*
 * Sends push-token enrollment and update calls through PushEnrollmentClient and turns their
 * failures into SDK errors with two error mappers. enroll first obtains a bearer token from a
 * callable and then enrolls with it, while update sends an assertion-typed request directly.
 * enrollPushToken is the body that PushEnrollmentFunction invokes for the enroll step.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.PushEnrollmentClient;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ClientStore {

    final PushEnrollmentClient pushEnrollmentClient;

  final TokenErrorMapper2 tokenErrorMapper;
  final ClientErrorMapper3 clientErrorMapper;

    @Inject
    public ClientStore(final PushEnrollmentClient pushEnrollmentClient, BasicAuthHeaderFactory basicAuthHeaderFactory, final TokenErrorMapper2 tokenErrorMapper,
          final ClientErrorMapper3 clientErrorMapper) {
        this.pushEnrollmentClient = pushEnrollmentClient;
      this.tokenErrorMapper = tokenErrorMapper;
      this.clientErrorMapper = clientErrorMapper;
    }

    public final Completable enroll(final EncodedText accessToken, final String encodedPushToken) {
        // The token string from BearerTokenCallable becomes the access token passed to
        // enrollPushToken. onErrorResumeNext sits last, so a failure in either step is replaced by
        // what ErrorMappingFunction2 returns.
        return Single.fromCallable(new BearerTokenCallable(this, accessToken))
                .flatMapCompletable(new PushEnrollmentFunction(this, encodedPushToken))
                .onErrorResumeNext(new ErrorMappingFunction2(this));
    }

  public final Completable update(final Version osVersion, final String pushToken) {
    // The assertion type is the OAuth JWT-bearer client-assertion URN, and the OS version is sent
    // in its string form.
    PushTokenUpdateRequest request = new PushTokenUpdateRequest("urn:ietf:params:oauth:client-assertion-type:jwt-bearer", osVersion.toString(), pushToken);

    return pushEnrollmentClient.update(request)
        .onErrorResumeNext(new ErrorRecoveryFunction3(this));
  }

  static CompletableSource enrollPushToken(final ClientStore clientStore, final String encodedPushToken, final String accessToken) {
    return clientStore.pushEnrollmentClient.enroll(accessToken, new PushEnrollmentRequest(encodedPushToken));
  }

  /**
   * Both helpers wrap the mapped error in a failed Completable, the shape an onErrorResumeNext
   * function must return.
   */
  static CompletableSource mapTokenError(final ClientStore clientStore, final Throwable throwable) {
    return Completable.error(clientStore.tokenErrorMapper.map(throwable));
  }

  static CompletableSource mapClientError(final ClientStore clientStore, final Throwable throwable) {
    return Completable.error(clientStore.clientErrorMapper.map(throwable));
  }

}
