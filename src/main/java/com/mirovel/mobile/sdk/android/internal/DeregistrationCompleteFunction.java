/*
 * Maps a boolean to a completable by handing it to ChangePinFlow.deregisterIfAttemptsExhausted,
 * together with the change-PIN flow and the user profile fixed at construction. Every boolean this
 * instance receives therefore applies to the same profile.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

final class DeregistrationCompleteFunction implements Function<Boolean, CompletableSource> {

  private final ChangePinFlow changePinFlow;
  private final UserProfile profile;

  public DeregistrationCompleteFunction(ChangePinFlow changePinFlow, UserProfile profile) {
    this.changePinFlow = changePinFlow;
    this.profile = profile;
  }

  @Override
  public CompletableSource apply(Boolean loggedOut) {
    return ChangePinFlow.deregisterIfAttemptsExhausted(changePinFlow, profile, loggedOut);
  }
}
