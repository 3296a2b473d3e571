/*
 * Bridges the PIN prompt to the token flow. The request handler calls acceptAuthenticationRequest
 * with the entered PIN, or denyAuthenticationRequest on cancel. Accepting asks the pin store to
 * derive the stored token for that PIN, then hands success and failure to two consumers. The
 * static helpers let those consumers either continue into PinAuthenticator.requestTokens or end
 * the attempt by wiping the PIN, finishing the handler and reporting the mapped error.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticationError;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelPinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelPinCallback;
import com.mirovel.mobile.sdk.android.internal.AuthenticationFlow.AuthenticationCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

import java.util.Arrays;

final class PinAuthenticationOwner implements MirovelPinCallback {
   PinAuthenticator outer;
   private UserProfile profile;
   private AuthenticationCallback callback;
   private MirovelPinAuthenticationRequestHandler handler;

   PinAuthenticationOwner(PinAuthenticator pinAuthenticator, UserProfile profile, AuthenticationCallback callback, MirovelPinAuthenticationRequestHandler handler) {
      this.outer = pinAuthenticator;
      this.profile = profile;
      this.callback = callback;
      this.handler = handler;
   }

   @Override
   public final void acceptAuthenticationRequest(char[] pin) {
      // Derivation is asynchronous. observeOn delivers both consumers on the Android main thread,
      // where the handler and callback are then invoked.
      Single<AuthToken> single = outer.pinStore.deriveKeyForPin(profile, pin).observeOn(AndroidSchedulers.mainThread());
      single.subscribe(new PinAuthenticationConsumer3(this, profile, pin, callback, handler), new PinCompletionConsumer(this, pin, handler, callback));
   }

   @Override
   public final void denyAuthenticationRequest() {
      handler.finishAuthentication();
      // Cancel closes the prompt before reporting failure with code 9006. No PIN was entered, so
      // there is nothing to wipe.
      AuthenticationErrorBuilder errorBuilder = new AuthenticationErrorBuilder(9006).setMessage("Authentication was canceled by user.");
      MirovelAuthenticationError e = new MirovelAuthenticationError(errorBuilder);
      callback.onFailure(e);
   }

   static void failAuthentication(PinAuthenticationOwner owner, char[] pin, MirovelPinAuthenticationRequestHandler handler, AuthenticationCallback callback, Throwable e) {
      // Overwrites the caller's PIN array in place before reporting, so the PIN does not linger in
      // memory after a failed attempt. A null PIN is tolerated.
      if (pin != null) {
         Arrays.fill(pin, '\0');
      }
      handler.finishAuthentication();
      callback.onFailure(AuthenticationErrorMapper.toAuthenticationError(e));
   }

   static void requestTokens(PinAuthenticationOwner owner, UserProfile profile, char[] pin, AuthenticationCallback callback, MirovelPinAuthenticationRequestHandler handler, AuthToken refreshToken) {
      // Only reorders arguments for PinAuthenticator.requestTokens, using the outer authenticator
      // this owner was created with.
      PinAuthenticator.requestTokens(owner.outer, profile, refreshToken, pin, callback, handler);
   }

}
