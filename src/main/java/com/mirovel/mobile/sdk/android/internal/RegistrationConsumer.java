/*
 * Rx consumer that receives a UserProfile and starts registration by calling
 * UserRegistrationManager.startRegistration with the captured identity provider, scopes and
 * handler together with that profile.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelRegistrationHandler;
import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Consumer;

final class RegistrationConsumer implements Consumer {

  private final UserRegistrationManager manager;
  private final MirovelIdentityProvider identityProvider;
  private final String[] scopes;
  private final MirovelRegistrationHandler callback;

  public RegistrationConsumer(final UserRegistrationManager manager,
                              final MirovelIdentityProvider identityProvider,
                              final String[] scopes,
                              final MirovelRegistrationHandler callback) {
    this.manager = manager;
    this.identityProvider = identityProvider;
    this.scopes = scopes;
    this.callback = callback;
  }

  /**
   * The emitted item is the only per-call input. An item that is not a UserProfile fails the cast
   * with ClassCastException before startRegistration runs.
   */
  @Override
  public final void accept(final Object obj) throws Exception {
    UserRegistrationManager.startRegistration(this.manager, this.identityProvider, this.scopes, this.callback, (UserProfile) obj);
  }
}
