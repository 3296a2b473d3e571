/*
 * Consumer that continues a PIN authentication once an AuthToken arrives. It forwards the token
 * together with the captured profile, PIN, callback and request handler to the owner's static
 * requestTokens step.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelPinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Consumer;

final class PinAuthenticationConsumer3 implements Consumer<AuthToken> {

  private final PinAuthenticationOwner owner;
  private final UserProfile profile;
  /**
   * Held by reference, not copied. If the caller clears or changes the array before accept runs,
   * requestTokens sees the changed characters.
   */
  private final char[] pin;
  private final AuthenticationFlow.AuthenticationCallback callback;
  private final MirovelPinAuthenticationRequestHandler handler;


  public PinAuthenticationConsumer3(final PinAuthenticationOwner owner,
                             final UserProfile profile,
                             final char[] pin,
                             final AuthenticationFlow.AuthenticationCallback callback,
                             final MirovelPinAuthenticationRequestHandler handler) {
    this.owner = owner;
    this.profile = profile;
    this.pin = pin;
    this.callback = callback;
    this.handler = handler;
  }

  @Override
  public void accept(final AuthToken token) {
    // The received token is passed last. All other arguments are exactly the values captured at
    // construction.
    PinAuthenticationOwner.requestTokens(owner, profile, pin, callback, handler, token);
  }
}
