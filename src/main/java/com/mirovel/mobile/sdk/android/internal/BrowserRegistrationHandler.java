/*
 * Runs registration through an external browser. register builds an authorization URL with a fresh
 * random state and hands it to the handler from RequestHandlerRegistry; the anonymous callback
 * then checks the redirect it gets back. A redirect with a matching scheme, matching state, no
 * error and a non-empty code is exchanged for tokens through ClientAuthorizationFunction and
 * AuthenticatorRegistry, with error transformers applied and results delivered on the Android main
 * thread. Every other outcome, including the user cancelling, reports a MirovelRegistrationError
 * to the caller's callback. The csrfState field links each register call to its later redirect.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.net.Uri;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelRegistrationError;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelBrowserRegistrationCallback;
import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;
import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class BrowserRegistrationHandler implements RegistrationHandler {

  private final AuthInfoRepository profileRepository;

  private final ClientRepository clientRepository;

  private final RandomStringGenerator randomGenerator;

  private final MirovelClientConfigModel configModel;

  private final RequestHandlerRegistry requestHandlerRegistry;

  private final UriFactory uriBuilder;

  private final ClientIdBuilder localeBuilder;

  /**
   * Package-private so ClientAuthorizationFunction can call requestAccessToken from inside the Rx
   * chain.
   */
  final AuthenticatorRegistry tokenHandler;

  private final ProfileErrorRecovery profileTransformer;

  private final ErrorTransformers tokenTransformer;

  /**
   * Written on each register call and read when the redirect arrives; a second register before the
   * first redirect overwrites it, so that earlier redirect then fails the state check.
   */
  private String csrfState;

  @Inject
  public BrowserRegistrationHandler(final MirovelClientConfigModel configModel, final AuthInfoRepository profileRepository,
      final ClientRepository clientRepository, final AuthenticatorRegistry tokenHandler, final RandomStringGenerator randomGenerator,
      final RegistrationErrorMapper registrationErrorMapper, final RequestHandlerRegistry requestHandlerRegistry, final UriFactory uriBuilder,
      final ClientIdBuilder localeBuilder, final ErrorTransformers tokenTransformer, final ProfileErrorRecovery profileTransformer) {
    this.configModel = configModel;
    this.profileRepository = profileRepository;
    this.clientRepository = clientRepository;
    this.tokenHandler = tokenHandler;
    this.randomGenerator = randomGenerator;
    this.requestHandlerRegistry = requestHandlerRegistry;
    this.uriBuilder = uriBuilder;
    this.localeBuilder = localeBuilder;
    this.profileTransformer = profileTransformer;
    this.tokenTransformer = tokenTransformer;
  }

  @Override
  public final void register(final UserProfile profile, final MirovelIdentityProvider identityProvider, final String[] registeredScopes,
      final RegistrationHandler.RegistrationCallback callback) {
    // 24 random characters, generated first so the URL and the later comparison see the same
    // value.
    this.csrfState = this.randomGenerator.generateString(24);

    final String state = this.csrfState;
    // blockingGet blocks the calling thread until the client lookup finishes; if no client is
    // stored, a token built from an empty string supplies the client id.
    final AuthToken clientId = this.clientRepository.getClient().defaultIfEmpty(new AuthToken("")).blockingGet();

    // The value from buildClientId is passed to the URL builder as the language.
    final String language = this.localeBuilder.buildClientId();
    final String redirectUrl = this.configModel.getRedirectUri();
    final String baseUrl = this.configModel.getBaseUrl();
    final AuthorizationUrlBuilder urlBuilder = new AuthorizationUrlBuilder(baseUrl, redirectUrl, clientId.toString(), state).withScopes(registeredScopes)
        .withIdentityProvider(identityProvider).withLanguage(language);

    final String url = urlBuilder.buildUrl();
    final Uri uri = this.uriBuilder.parse(url);

    this.requestHandlerRegistry.getBrowserRegistrationHandler()
        .startRegistration(uri, new MirovelBrowserRegistrationCallback() {
          @Override
          public final void handleRegistrationCallback(final Uri callbackUri) {
            String code = null;

            // A null redirect, or one whose scheme fails matchesRedirectScheme, ends the flow with
            // code 10000 before the state is even read.
            if (isRedirectInvalid(callbackUri)) {
              final RegistrationErrorBuilder errorBuilder = new RegistrationErrorBuilder(10000)
                  .setMessage("A generic error occurred during the registration action.");
              callback.onError(new MirovelRegistrationError(errorBuilder));
              return;
            }

            // The returned state must match the one sent with the authorization request.
            if (!isExpectedState(callbackUri.getQueryParameter("state"))) {
              // Code 10002; code stays null, so no token request follows.
              final RegistrationErrorBuilder errorBuilder = new RegistrationErrorBuilder(10002)
                  .setMessage("A possible security issue was detected during registration. A potential CSRF attack was prevented.");
              callback.onError(new MirovelRegistrationError(errorBuilder));

            } else {
              // An error parameter wins over any code: invalid_scope maps to 10001, while
              // invalid_request and every other value map to 10000, each with its own message.
              final String error = callbackUri.getQueryParameter("error");
              if (error != null) {
                if (error.equals("invalid_scope")) {
                  final RegistrationErrorBuilder errorBuilder = new RegistrationErrorBuilder(10001)
                      .setMessage("The Token Server configuration does not allow one of the requested scopes.");
                  callback.onError(new MirovelRegistrationError(errorBuilder));

                } else if (error.equals("invalid_request")) {
                  final RegistrationErrorBuilder errorBuilder = new RegistrationErrorBuilder(10000)
                      .setMessage("The request to the Token Server was invalid."
                              + " Please verify that the Token Server configuration is correct and that no reverse proxy is interfering with the connection.");
                  callback.onError(new MirovelRegistrationError(errorBuilder));

                } else {
                  final RegistrationErrorBuilder errorBuilder = new RegistrationErrorBuilder(10000)
                      .setMessage("A generic error occurred during the authentication action.");
                  callback.onError(new MirovelRegistrationError(errorBuilder));
                }
              } else {
                code = callbackUri.getQueryParameter("code");

                if (StringUtils.isNullOrEmpty(code)) {
                  final RegistrationErrorBuilder errorBuilder = new RegistrationErrorBuilder(10000)
                      .setMessage("A generic error occurred during the authentication action.");
                  callback.onError(new MirovelRegistrationError(errorBuilder));

                  code = null;
                }
              }
            }

            // Non-empty only when every check above passed, since each failure branch leaves code
            // null or resets it to null.
            if (StringUtils.isNotEmpty(code)) {
              // The grant repeats the configured redirect URI that went into the authorization
              // URL, as the OAuth authorization-code exchange expects.
              final AuthorizationGrant grant = new AuthorizationGrant(GrantType.AUTHORIZATION_CODE, BrowserRegistrationHandler.this.configModel
                      .getRedirectUri(),
                  code);

              // loadCachedInfo supplies a Version, which ClientAuthorizationFunction turns into
              // the token request. recoverSingle(profile) and then singleTransformer wrap its
              // errors, and observeOn moves both the ResultConsumer4 success and the
              // ErrorForwardingConsumer failure to the main thread.
              BrowserRegistrationHandler.this.profileRepository.loadCachedInfo()
                  .flatMap(new ClientAuthorizationFunction(BrowserRegistrationHandler.this, grant, profile))
                  .compose(BrowserRegistrationHandler.this.profileTransformer.recoverSingle(profile))
                  .compose(BrowserRegistrationHandler.this.tokenTransformer.singleTransformer())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new ResultConsumer4(callback), new ErrorForwardingConsumer(BrowserRegistrationHandler.this, callback));
            }

          }

          @Override
          public final void denyRegistration() {
            // Cancellation by the user maps to code 9006 and never starts a token request.
            final RegistrationErrorBuilder errorBuilder = new RegistrationErrorBuilder(9006)
                .setMessage("The registration action was canceled by the user");
            final MirovelRegistrationError e = new MirovelRegistrationError(errorBuilder);
            callback.onError(e);
          }
        });
  }

  /**
   * Returns false before any register call, or when the redirect carries no state, because
   * equals(null) is false.
   */
  private boolean isExpectedState(final String state) {
    return this.csrfState != null && this.csrfState.equals(state);
  }

  private boolean isRedirectInvalid(final Uri redirectUrl) {
    return redirectUrl == null || !matchesRedirectScheme(redirectUrl);
  }

  private boolean matchesRedirectScheme(final Uri redirectUrl) {
    return redirectUrl.getScheme() != null
        && this.configModel.getRedirectUri().startsWith(redirectUrl.getScheme());
  }
}
