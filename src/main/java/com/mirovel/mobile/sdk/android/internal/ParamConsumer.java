package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

final class ParamConsumer implements Consumer {
  private final PushAuthenticationManager owner;
  private final MobileAuthRequest value;

  public ParamConsumer(PushAuthenticationManager pushAuthenticationManager, MobileAuthRequest mobileAuthRequest) {
    this.owner = pushAuthenticationManager;
    this.value = mobileAuthRequest;
  }

  @Override
  public final void accept(Object obj) {
    // The emitted value is ignored; every emission answers the captured request with a denial.
    PushAuthenticationManager.storeProfileToken(this.owner, this.value);
  }
}
