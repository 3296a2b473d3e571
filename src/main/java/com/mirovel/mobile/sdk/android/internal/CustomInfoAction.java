/*
 * An Action that, when run (for example as a completion callback), passes the CustomInfo captured
 * at construction to the listener's onCustomInfo.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

import io.reactivex.rxjava3.functions.Action;

final class CustomInfoAction implements Action {

  private final CustomAuthenticationFlow.Listener listener;
  private final CustomInfo info;

  public CustomInfoAction(final CustomAuthenticationFlow.Listener listener, final CustomInfo info) {
    this.listener = listener;
    this.info = info;
  }

  @Override
  public void run() {
    listener.onCustomInfo(info);
  }
}
