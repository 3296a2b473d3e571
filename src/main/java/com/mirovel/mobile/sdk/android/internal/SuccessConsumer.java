/*
 * Success callback that drops the emitted value and passes the profile captured at construction to
 * the implicit-authentication handler's onSuccess.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelImplicitAuthenticationHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Consumer;

final class SuccessConsumer implements Consumer {

  private final MirovelImplicitAuthenticationHandler handler;
  private final UserProfile profile;

  @Override
  public final void accept(final Object o) {
    handler.onSuccess(profile);
  }

  public SuccessConsumer(final MirovelImplicitAuthenticationHandler handler, final UserProfile profile) {
    this.handler = handler;
    this.profile = profile;
  }
}
