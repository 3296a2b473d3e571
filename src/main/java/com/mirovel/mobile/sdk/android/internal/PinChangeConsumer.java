/*
 * An RxJava consumer that passes each Boolean result, with the captured flow, profile and handler,
 * to the static ChangePinFlow.onRefreshTokenChecked. That method decides what happens next, and
 * this class only carries the captured values.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelChangePinHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Consumer;

final class PinChangeConsumer implements Consumer<Boolean> {

  private final ChangePinFlow owner;
  private final UserProfile profile;
  private final MirovelChangePinHandler handler;

  public PinChangeConsumer(final ChangePinFlow owner, final UserProfile profile, final MirovelChangePinHandler handler) {
    this.owner = owner;
    this.profile = profile;
    this.handler = handler;
  }

  @Override
  public void accept(final Boolean result) {
    ChangePinFlow.onRefreshTokenChecked(owner, profile, handler, result);
  }
}
