/*
 * An Rx function that hands each UserRegistrationData to ProfileStore.saveProfile and uses that
 * call's result as the mapped value.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ResultMapper implements Function {
  private final ProfileStore mapper;

  public ResultMapper(ProfileStore mapper) {
    this.mapper = mapper;
  }

  @Override
  public final Object apply(Object value) {
    UserRegistrationData registrationData = (UserRegistrationData) value;
    return this.mapper.saveProfile(registrationData);
  }
}
