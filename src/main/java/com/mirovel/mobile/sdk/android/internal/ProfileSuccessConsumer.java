/*
 * Success consumer for a custom registration completion. It stores the registration context at
 * construction. When a CustomRegistrationCompleteResponse arrives, it passes that context, the
 * action, the callback and the response to
 * CustomRegistrationManager.handleFinishRegistrationResponse.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.action.MirovelCustomRegistrationAction;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Consumer;

final class ProfileSuccessConsumer implements Consumer<CustomRegistrationCompleteResponse> {
  private final CustomRegistrationManager manager;
  private final ApiIdentityProvider connector;
  private final UserProfile profile;
  private final String[] scopes;
  private final String state;
  private final MirovelCustomRegistrationAction action;
  private final RegistrationHandler.RegistrationCallback handler;

  public ProfileSuccessConsumer(CustomRegistrationManager manager, ApiIdentityProvider connector, UserProfile profile,
      String[] scopes, String state, MirovelCustomRegistrationAction action,
      RegistrationHandler.RegistrationCallback handler) {
    this.manager = manager;
    this.connector = connector;
    this.profile = profile;
    this.scopes = scopes;
    this.state = state;
    this.action = action;
    this.handler = handler;
  }

  @Override
  public final void accept(CustomRegistrationCompleteResponse response) {
    // The response goes in as the last argument. All other values were fixed when this consumer
    // was built, so the state and scopes handled are always the captured ones.
    CustomRegistrationManager.handleFinishRegistrationResponse(manager, connector, profile, scopes, state, action, handler, response);
  }
}
