package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelPinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.internal.AuthenticationFlow.AuthenticationCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Arrays;

final class PinErrorConsumer implements Consumer<Throwable> {
   private final PinAuthenticator authenticator;
   private final char[] pin;
   private final UserProfile profile;
   private final AuthenticationCallback callback;
   private final MirovelPinAuthenticationRequestHandler handler;

   public PinErrorConsumer(PinAuthenticator pinAuthenticator, char[] pin, UserProfile profile, AuthenticationCallback callback, MirovelPinAuthenticationRequestHandler handler) {
      this.authenticator = pinAuthenticator;
      this.pin = pin;
      this.profile = profile;
      this.callback = callback;
      this.handler = handler;
   }

   @Override
   public final void accept(Throwable throwable) {
      if (pin != null) {
         Arrays.fill(pin, '\u0000');
      }
      if (!(throwable instanceof CustomIdentityProviderError)) {
         handler.finishAuthentication();
         callback.onFailure(AuthenticationErrorMapper.toAuthenticationError(throwable));
         return;
      }
      CustomIdentityProviderError customIdentityProviderError = (CustomIdentityProviderError)throwable;
      int errorType = customIdentityProviderError.getErrorType();
      if (errorType != 100000) {
         handler.finishAuthentication();
         callback.onFailure(AuthenticationErrorMapper.toAuthenticationError(throwable));
         return;
      }
      // Failed PIN attempt: count it and deregister the user when the limit is reached.
      AuthorizationAttemptCounter attemptCounter = authenticator.attemptCounterStore.getPinAttempts(profile);
      Completable incrementAttempts = attemptCounter.incrementAttempts();
      Single<Boolean> action = Single.fromCallable(new CallableAdapter(attemptCounter));
      Completable completable = incrementAttempts.andThen(action).flatMapCompletable(new UserProfileFunction(authenticator, profile)).observeOn(AndroidSchedulers.mainThread());
      AttemptCounterAction action1 = new AttemptCounterAction(attemptCounter, handler);
      PinAuthFailureConsumer error = new PinAuthFailureConsumer(authenticator, handler, callback);
      completable.subscribe(action1, error);
   }

}
