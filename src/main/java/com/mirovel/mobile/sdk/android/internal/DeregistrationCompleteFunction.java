package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

final class DeregistrationCompleteFunction implements Function<Boolean, Boolean> {

  private final ChangePinFlow changePinFlow;
  private final UserProfile profile;

  public DeregistrationCompleteFunction(ChangePinFlow changePinFlow, UserProfile profile) {
    this.changePinFlow = changePinFlow;
    this.profile = profile;
  }

  @Override
  public Boolean apply(Boolean loggedOut) {
    return changePinFlow.completeDeregistration(profile, loggedOut);
  }
}
