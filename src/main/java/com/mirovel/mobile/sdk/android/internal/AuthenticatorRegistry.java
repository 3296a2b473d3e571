/*
 * Issues OAuth token requests and revocations through the injected client, sending each one with
 * the JWT-bearer client assertion type and the assertion's string form. The three token-fetching
 * methods and requestClientToken attach a callback object to success, and every public method
 * routes failures through onErrorResumeNext to a mapped SDK error. The package-private fields and
 * static helpers are what those callback objects in the same package can reach; SessionConsumer,
 * for example, writes the session into userProfileHolder.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.OAuthClient;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A scoped injector hands every caller the same registry, and so the same holders and session
 * store.
 */
@Singleton
public final class AuthenticatorRegistry {

  private final OAuthClient oAuthClient;
  /**
   * Package-private rather than private so callbacks in this package, such as SessionConsumer, can
   * write to it directly.
   */
  final UserProfileHolder userProfileHolder;
  final UserSessionStore userSessionStore;
  final ProfileHolder profileHolder;
  final ErrorMapper2 errorMapper;

  @Inject
  public AuthenticatorRegistry(OAuthClient oAuthClient, UserProfileHolder userProfileHolder,
                               UserSessionStore userSessionStore, ProfileHolder profileHolder, ErrorMapper2 errorMapper,
                               AuthErrorMapper errorMapper1,
                               AuthErrorMapper2 errorMapper2) {
    this.oAuthClient = oAuthClient;
    this.userProfileHolder = userProfileHolder;
    this.userSessionStore = userSessionStore;
    this.profileHolder = profileHolder;
    this.errorMapper = errorMapper;
  }

  /**
   * Sends the grant's type value, authorization code and redirect URI. On success SessionConsumer
   * stores the response as the session before the subscriber receives it. A failure is replaced by
   * a mapped error instead of the original throwable.
   */
  public Single<TokenResponse> requestAccessToken(AuthorizationGrant authorizationGrant, Version clientAssertion,
                                                  String profileId) {
    return oAuthClient.requestToken("urn:ietf:params:oauth:client-assertion-type:jwt-bearer",
        clientAssertion.toString(), authorizationGrant.getGrantType().getValue(),
        authorizationGrant.getAuthorizationCode(), authorizationGrant.getRedirectURI(), profileId)
        .doOnSuccess(new SessionConsumer(this))
        .onErrorResumeNext(new ThrowableMapper(this));
  }

  /**
   * The grant type is fixed to implicit authentication whatever the caller wants, and
   * StringUtils.join turns the scopes array into one scope string.
   */
  public Single<OAuthTokenResponse> requestImplicitToken(Version clientAssertion, String[] scopes, String profileId) {
    String scope = StringUtils.join(scopes);
    String type = GrantType.IMPLICIT_AUTHENTICATION.getValue();
    return oAuthClient.requestImplicitAccessToken("urn:ietf:params:oauth:client-assertion-type:jwt-bearer",
        clientAssertion.toString(), type, scope, profileId)
        .doOnSuccess(new ResultActionConsumer(this))
        .onErrorResumeNext(new ThrowableRecoveryFunction(this));
  }

  /**
   * Unlike the other token calls, the grant type comes from the caller. The refresh token and the
   * type hint are passed through unchanged.
   */
  public Single<TokenResponse> requestToken(Version clientAssertion, AuthToken refreshToken, GrantType grantType, String tokenTypeHint,
                                            String profileId) {
    return oAuthClient.requestTokenRefresh("urn:ietf:params:oauth:client-assertion-type:jwt-bearer", clientAssertion.toString(),
        grantType.getValue(), refreshToken, tokenTypeHint, profileId)
        .doOnSuccess(new ResultRecorder(this))
        .onErrorResumeNext(new ThrowableMapper2(this));
  }

  /**
   * Sends the fixed hint access_token after the token. The Completable either completes or fails
   * with the mapped error.
   */
  public Completable revokeAccessToken(Version clientAssertion, EncodedText accessToken, String profileId) {
    // The access token goes out as the BinaryValue it is.
    return oAuthClient.requestRevoke("urn:ietf:params:oauth:client-assertion-type:jwt-bearer", clientAssertion.toString(), (BinaryValue) accessToken, "access_token",
        profileId).onErrorResumeNext(new ErrorRecoveryMapper(this));
  }

  /**
   * Uses the four-argument requestRevoke overload, with the caller's token type string in the
   * third position and no token object.
   */
  public Completable revokeToken(Version clientAssertion, String accessTokenType, String profileId) {
    return oAuthClient.requestRevoke("urn:ietf:params:oauth:client-assertion-type:jwt-bearer", clientAssertion.toString(), accessTokenType, profileId)
        .onErrorResumeNext(new FailureRecoveryFunction(this));
  }

  public Completable revokeRefreshToken(Version clientAssertion, String profileId) {
    // Null fills the third argument, and the profile id goes in the last position.
    return oAuthClient.requestRevoke("urn:ietf:params:oauth:client-assertion-type:jwt-bearer", clientAssertion.toString(), null, profileId)
        .onErrorResumeNext(new ErrorMappingFunction(this));
  }

  /**
   * Uses the client credentials grant and sends no profile id. Error mapping sits before
   * doOnSuccess, but a mapped error never reaches the success callback. ignoreElement then drops
   * the token, so callers see only completion or failure.
   */
  public Completable requestClientToken(Version clientAssertion, String[] scopeArray) {
    String scope = StringUtils.join(scopeArray);
    String type = GrantType.CLIENT_CREDENTIALS.getValue();
    return oAuthClient.requestClientToken("urn:ietf:params:oauth:client-assertion-type:jwt-bearer", clientAssertion.toString(), type, scope)
        .onErrorResumeNext(new ErrorForwarder(this))
        .doOnSuccess(new ResultConsumer(this))
        .ignoreElement();
  }

  // The error mappers below turn a failed request into the SDK's own error before re-emitting it
  static <T> SingleSource<T> mapError(AuthenticatorRegistry registry, Throwable throwable) {
    // The throwable passes through errorMapper first and only then through
    // AuthErrorMapper.mapToAuthError, so the second stage always receives the already mapped
    // error.
    return Single.error(AuthErrorMapper.mapToAuthError(registry.errorMapper.map(throwable)));
  }

  /**
   * Same body as mapError.
   */
  static <T> SingleSource<T> recoverFrom(AuthenticatorRegistry registry, Throwable throwable) {
    return Single.error(AuthErrorMapper.mapToAuthError(registry.errorMapper.map(throwable)));
  }

  /**
   * Same body as mapError.
   */
  static <T> SingleSource<T> notifyFailure(AuthenticatorRegistry registry, Throwable throwable) {
    return Single.error(AuthErrorMapper.mapToAuthError(registry.errorMapper.map(throwable)));
  }

  /**
   * Completable counterpart of mapError: the same errorMapper stage runs first, but
   * AuthErrorMapper2.mapError builds the final error.
   */
  static CompletableSource recoverFromError(AuthenticatorRegistry registry, Throwable throwable) {
    return Completable.error(AuthErrorMapper2.mapError(registry.errorMapper.map(throwable)));
  }

  /**
   * Same body as recoverFromError.
   */
  static CompletableSource handleFailure(AuthenticatorRegistry registry, Throwable throwable) {
    return Completable.error(AuthErrorMapper2.mapError(registry.errorMapper.map(throwable)));
  }

  /**
   * Same body as recoverFromError.
   */
  static CompletableSource mapRevokeError(AuthenticatorRegistry registry, Throwable throwable) {
    return Completable.error(AuthErrorMapper2.mapError(registry.errorMapper.map(throwable)));
  }

  /**
   * Same body as mapError.
   */
  static <T> SingleSource<T> handleError(AuthenticatorRegistry registry, Throwable throwable) {
    return Single.error(AuthErrorMapper.mapToAuthError(registry.errorMapper.map(throwable)));
  }

  /**
   * Hands the whole implicit-token response to userSessionStore.
   */
  static void storeTokens(AuthenticatorRegistry registry, OAuthTokenResponse response) {
    registry.userSessionStore.store(response);
  }

  /**
   * Performs the same session write that SessionConsumer does.
   */
  static void recordTokenResponse(AuthenticatorRegistry registry, TokenResponse tokenResponse) {
    registry.userProfileHolder.setSession(tokenResponse);
  }

  /**
   * Only the access token of the response reaches profileHolder.
   */
  static void cacheTokenResponse(AuthenticatorRegistry registry, TokenResponse tokenResponse) {
    registry.profileHolder.setProfile(tokenResponse.getAccessToken());
  }
}
