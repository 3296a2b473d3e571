/*
 * PIN-based AuthenticationFlow. authenticate reads the profile's PIN attempt counter and asks the
 * registered PIN handler to start a prompt, with a PinAuthenticationOwner as its callback. Once
 * the PIN unlocks a refresh token, requestTokens exchanges it for new tokens and routes the
 * outcome to PinAuthenticationConsumer or PinErrorConsumer on the main thread.
 * authenticateWithToken then stores the new refresh token under the same PIN.
 * deregisterIfMaxAttemptsReached turns a reached limit into deregistration plus error 9003. The
 * fields are package-visible so that the helper classes can reach the shared stores.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticationError;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelPinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.internal.AuthenticationFlow.AuthenticationCallback;
import com.mirovel.mobile.sdk.android.model.entity.AuthenticationAttemptCounter;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class PinAuthenticator implements AuthenticationFlow {
   final SingletonService pinProvider;

   final AuthenticatorRegistry tokenHandler;
   final RegistrationManager2 deregistrator;
   final ErrorTransformers errorTransformers;
   final AuthInfoRepository authInfoRepository;
   final AuthenticationErrorMapper errorMapper;
   final RefreshTokenManager pinStore;
   final ProfileErrorRecovery profileErrorRecovery;
   final ProfileStorageRepository attemptCounterStore;

   private final RequestHandlerRegistry handlerProvider;

   @Inject
   public PinAuthenticator(AuthenticatorRegistry tokenHandler, RefreshTokenManager pinStore, AuthInfoRepository authInfoRepository, ProfileStorageRepository attemptCounterStore, RegistrationManager2 deregistrator, AuthenticationErrorMapper errorMapper, ProfileErrorRecovery profileErrorRecovery, ErrorTransformers errorTransformers, RequestHandlerRegistry handlerProvider, SingletonService pinProvider) {
      this.tokenHandler = tokenHandler;
      this.pinStore = pinStore;
      this.authInfoRepository = authInfoRepository;
      this.attemptCounterStore = attemptCounterStore;
      this.deregistrator = deregistrator;
      this.errorMapper = errorMapper;
      this.handlerProvider = handlerProvider;
      this.profileErrorRecovery = profileErrorRecovery;
      this.errorTransformers = errorTransformers;
      this.pinProvider = pinProvider;
   }

   @Override
   public final boolean isRegistered() {
      return false;
   }

   @Override
   public final void authenticate(UserProfile userProfile, Authenticator authenticator, AuthenticationCallback callback) {
      MirovelPinAuthenticationRequestHandler pinAuthenticationHandler = handlerProvider.getPinAuthenticationHandler();
      // The stored attempt count for this profile is wrapped and passed to the handler together
      // with the owner that will receive the PIN.
      AuthenticationAttemptCounter attemptCounter = new AuthenticationAttemptCounter(attemptCounterStore.getPinAttempts(userProfile));
      pinAuthenticationHandler.startAuthentication(userProfile, new PinAuthenticationOwner(this, userProfile, callback, pinAuthenticationHandler), attemptCounter);
   }

   // Requests new tokens with the refresh token that was unlocked by the PIN.
   static void requestTokens(PinAuthenticator pinAuthenticator, UserProfile profile, AuthToken refreshToken, char[] pin, AuthenticationCallback callback, MirovelPinAuthenticationRequestHandler handler) {
      // The unlocked token travels as the AuthToken argument, and the String argument is null.
      // TokenRequestMapper therefore passes null as requestToken's refreshToken parameter.
      GrantType grantType = GrantType.REFRESH_TOKEN;
      // Profile error recovery is composed before the shared transformers, so it sees raw request
      // errors first. observeOn comes last, so both consumers run on the main thread.
      pinAuthenticator.authInfoRepository.loadCachedInfo()
            .flatMap(new TokenRequestMapper(pinAuthenticator, refreshToken, grantType, null, profile))
            .compose(pinAuthenticator.profileErrorRecovery.recoverSingle(profile))
            .compose(pinAuthenticator.errorTransformers.singleTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new PinAuthenticationConsumer(pinAuthenticator, profile, pin, callback, handler), new PinErrorConsumer(pinAuthenticator, pin, profile, callback, handler));
   }

   // Stores the new refresh token under the PIN and resets the failed attempt counter.
   static void authenticateWithToken(PinAuthenticator pinAuthenticator, UserProfile profile, char[] pin, AuthenticationCallback callback, MirovelPinAuthenticationRequestHandler handler, TokenResponse tokenResponse) {
      AuthToken refreshToken = tokenResponse.getRefreshToken();
      // andThen resets the counter only after the store succeeds. If storing fails, the counter
      // keeps its value and the error reaches ErrorConsumer2. doOnEvent runs
      // PinAuthenticationConsumer2 on both completion and error, before the subscribe callbacks.
      pinAuthenticator.pinStore.storeKeyForPin(profile, refreshToken, pin)
            .andThen(pinAuthenticator.attemptCounterStore.getPinAttempts(profile).resetAttempts())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEvent(new PinAuthenticationConsumer2(pinAuthenticator, handler, pin))
            .subscribe(new CompleteAction(callback, profile), new ErrorConsumer2(pinAuthenticator, callback));
   }

   // Deregisters the user once the maximum number of PIN attempts has been reached.
   static CompletableSource deregisterIfMaxAttemptsReached(PinAuthenticator pinAuthenticator, UserProfile profile, Boolean maxAttemptsReached) {
      if (maxAttemptsReached) {
         // onErrorComplete swallows a failed deregistration, so the caller still receives the 9003
         // error below.
         Completable completable = pinAuthenticator.deregistrator.deregisterUser(profile).onErrorComplete();
         AuthenticationErrorBuilder errorBuilder = new AuthenticationErrorBuilder(9003)
               .setMessage("The user account is deregistered from the device. The user supplied the wrong PIN for too many times. All local data associated with the user profile has been removed.")
               .setErrorDetails(new UserProfileErrorDetails(profile));
         // When the limit is reached, the result always ends in error after the deregistration
         // attempt. When it is not reached, the result completes without touching any state.
         return completable.andThen(Completable.error(new MirovelAuthenticationError(errorBuilder)));
      }
      return Completable.complete();
   }

}
