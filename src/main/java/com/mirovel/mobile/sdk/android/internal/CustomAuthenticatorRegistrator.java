/*
 * Registers a custom authenticator in several steps. It finds the configured custom authenticator
 * whose id matches the one requested, turns it into a registration request and hands a callback to
 * CustomRegistrationFinisher. When the app accepts with data, the data goes to the registration
 * service together with the access token. The response then passes through ResultMapper3 and is
 * delivered on the main thread to ResultConsumer3 or CustomRegistrationErrorConsumer. The register
 * call stores the authenticator, handler and profile in shared fields that every later step reads,
 * so on this singleton one registration should complete before the next one starts.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorRegistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticatorRegistrationError;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelCustomAuthRegistrationCallback;
import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class CustomAuthenticatorRegistrator implements AuthenticatorRegistrar.Registrar {

  /**
   * Set by register and read later by the callbacks and helper objects, which hold a reference to
   * this instance.
   */
  Authenticator authenticator;
  MirovelAuthenticatorRegistrationHandler registrationHandler;
  UserProfile userProfile;
  final UserRegistrationService userRegistrationService;
  final UserDataStore2 userDataStore;
  final ErrorTransformers errorTransformers;
  private final CustomAuthenticatorManager authenticatorManager;

  @Inject
  public CustomAuthenticatorRegistrator(final UserRegistrationService userRegistrationService,
      final UserDataStore2 userDataStore, final CustomAuthenticatorManager authenticatorManager,
      final ErrorTransformers errorTransformers,
      final RegistrationErrorMapper3 registrationErrorMapper) {
    this.userRegistrationService = userRegistrationService;
    this.userDataStore = userDataStore;
    this.authenticatorManager = authenticatorManager;
    this.errorTransformers = errorTransformers;
  }

  @Override
  public void register(final Authenticator authenticator, final UserProfile userProfile, final EncodedText accessToken,
      final MirovelAuthenticatorRegistrationHandler registrationHandler) {

    // These fields must be assigned before the chain is built, because
    // MatchingAuthenticatorPredicate calls matchesRegisteredAuthenticator, which reads
    // authenticator.
    this.authenticator = authenticator;
    this.registrationHandler = registrationHandler;
    this.userProfile = userProfile;

    // firstOrError fails with NoSuchElementException when no configured custom authenticator has
    // the requested id, and that failure goes to ErrorHandlerConsumer.
    Observable.fromIterable(authenticatorManager.getCustomAuthenticators())
        .filter(new MatchingAuthenticatorPredicate(this))
        .firstOrError()
        .flatMap(RegistrationRequestMapper.INSTANCE)
        .subscribe(new CustomRegistrationFinisher(new MirovelCustomAuthRegistrationCallback() {

          @Override
          public void acceptRegistrationRequest(final String data) {
            // The outer authenticator is reached through CustomAuthenticatorRegistrator.this
            // because the anonymous callback has no field of its own by that name.
            userRegistrationService.registerUser(CustomAuthenticatorRegistrator.this.authenticator.getId(), accessToken, data)
                .compose(errorTransformers.singleTransformer())
                .flatMap(new ResultMapper3(CustomAuthenticatorRegistrator.this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    new ResultConsumer3(CustomAuthenticatorRegistrator.this),
                    new CustomRegistrationErrorConsumer(CustomAuthenticatorRegistrator.this));
          }

          @Override
          public void denyRegistrationRequest() {
            // A denial from the user is reported as error 9006, and no request is sent to the
            // registration service.
            final MirovelAuthenticatorRegistrationError error = new MirovelAuthenticatorRegistrationError(
                new AuthenticatorRegistrationErrorBuilder(9006)
                    .setMessage("Authenticator registration/deregistration was cancelled by user."));
            CustomAuthenticatorRegistrator.this.registrationHandler.onError(error);
          }

          @Override
          public void returnError(final Exception exception) {
            // Uses the same code 10000 and message as handleGenericError, but with the exception
            // that the app reported as the cause.
            final MirovelAuthenticatorRegistrationError error = new MirovelAuthenticatorRegistrationError(
                new AuthenticatorRegistrationErrorBuilder(10000)
                    .setMessage("A generic error occurred during authenticator registration/deregistration.")
                    .setCause(exception));
            CustomAuthenticatorRegistrator.this.registrationHandler.onError(error);
          }
        }), new ErrorHandlerConsumer(this));
  }

  boolean matchesRegisteredAuthenticator(final MirovelCustomAuthenticator customAuthenticator) throws Throwable {
    // Compares only ids. For example, a requested authenticator with id "A" matches a configured
    // custom authenticator whose id is "A", whatever its other properties are.
    return authenticator.getId().equals(customAuthenticator.getId());
  }

  void handleGenericError(final Throwable throwable) {
    final MirovelAuthenticatorRegistrationError error = new MirovelAuthenticatorRegistrationError(
        new AuthenticatorRegistrationErrorBuilder(10000)
            .setMessage("A generic error occurred during authenticator registration/deregistration.")
            .setCause(throwable));
    registrationHandler.onError(error);
  }

  /**
   * A successful response goes to onSuccess with its status and data wrapped in CustomInfo. Any
   * other response is an error, 9027 when it reports failure or error and 10000 otherwise, with
   * the CustomInfo attached as the error details.
   */
  void handleRegistrationResult(final CustomAuthenticatorResponse response) {
    // The CustomInfo is built before branching, so both the success result and the error details
    // carry the same status and data.
    final CustomInfo info = new CustomInfo(response.getStatus(), response.getData());
    if (response.isSuccess()) {
      registrationHandler.onSuccess(info);
      return;
    }
    AuthenticatorRegistrationErrorBuilder builder = new AuthenticatorRegistrationErrorBuilder(10000);
    // The default builder is replaced rather than changed, which is harmless because nothing has
    // been set on it yet; a response that is neither a success nor a client or server error keeps
    // code 10000.
    if (response.isClientError() || response.isServerError()) {
      builder = new AuthenticatorRegistrationErrorBuilder(9027);
    }
    builder.setMessage("Custom authenticator registration has failed. Please check the CustomInfo for details.")
        .setErrorDetails(new CustomInfoDetails(info));
    registrationHandler.onError(new MirovelAuthenticatorRegistrationError(builder));
  }

  void handleRegistrationError(final Throwable throwable) {
    // The mapping to a registration error happens in the static
    // RegistrationErrorMapper3.toRegistrationError, not here.
    registrationHandler.onError(RegistrationErrorMapper3.toRegistrationError(throwable));
  }

  // Stores the authenticator for the profile only when the custom registration succeeded
  SingleSource storeIfSuccessful(final CustomAuthenticatorResponse response) {
    if (response.isSuccess()) {
      // toSingleDefault emits the original response once storage completes, so the downstream
      // steps see the same response. If storing fails, that error flows down instead of the
      // response.
      return userDataStore.registerAuthenticator(authenticator, userProfile).toSingleDefault(response);
    }
    return Single.just(response);
  }
}
