/*
 * Mapping function that passes each String item, with the client id, service and key captured at
 * construction, to UserRegistrationService.finishRegistration and returns its result.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class TokenMappingFunction implements Function {

  private final String clientId;
  private final UserRegistrationService owner;
  private final String key;

  public TokenMappingFunction(String clientId, UserRegistrationService owner, String key) {
    this.clientId = clientId;
    this.owner = owner;
    this.key = key;
  }

  @Override
  public final Object apply(Object value) {
    // Arguments go in the order clientId, owner, key, then the item; the cast throws for a
    // non-String item.
    return UserRegistrationService.finishRegistration(this.clientId, this.owner, this.key, (String)value);
  }
}
