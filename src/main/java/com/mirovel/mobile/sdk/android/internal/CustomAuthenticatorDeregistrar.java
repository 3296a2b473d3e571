/*
 * Deregisters a custom authenticator on the server as a single Completable. It first builds an
 * authorization header from the access token, then calls the client's finishDeregistration with
 * that header and the authenticator's id. Any failure is converted through HttpErrorMapper.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.CustomAuthenticatorClient;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;

import javax.inject.Inject;

public final class CustomAuthenticatorDeregistrar {

  final CustomAuthenticatorClient client;
  final HttpErrorMapper errorMapper;

  @Inject
  public CustomAuthenticatorDeregistrar(CustomAuthenticatorClient client, BasicAuthHeaderFactory basicAuthHeaderFactory, HttpErrorMapper errorMapper) {
    this.client = client;
    this.errorMapper = errorMapper;
  }

  /**
   * Single.fromCallable defers building the header until subscription, so no request is sent until
   * the Completable is subscribed. An error from building the header and an error from the request
   * both reach onErrorResumeNext.
   */
  public final Completable deregister(final Authenticator authenticator, final EncodedText accessToken) {
    return Single.fromCallable(new BearerHeaderCallable(this, accessToken))
        .flatMapCompletable(new ProfileKeysFunction(this, authenticator))
        .onErrorResumeNext(new DeregistrationErrorHandler(this));
  }

  /**
   * Wraps the mapped error in Completable.error, so the chain still fails, but with the mapper's
   * error instead of the raw one.
   */
  static CompletableSource mapError(CustomAuthenticatorDeregistrar deregistrar, Throwable throwable) {
    return Completable.error(deregistrar.errorMapper.toError(throwable));
  }

  static CompletableSource finishDeregistration(CustomAuthenticatorDeregistrar deregistrar, Authenticator authenticator,
      String authorizationHeader) {
    // The path names the custom authenticator by its id.
    return deregistrar.client.finishDeregistration(authorizationHeader, authenticator.getId());
  }
}
