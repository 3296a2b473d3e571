/*
 * Rx consumer that finishes a custom-authenticator registration by handing each received
 * MirovelCustomAuthRegistrationAction the callback captured at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.action.MirovelCustomAuthRegistrationAction;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelCustomAuthRegistrationCallback;

import io.reactivex.rxjava3.functions.Consumer;

final class CustomRegistrationFinisher implements Consumer {

  /**
   * The same callback goes to every action received, so a finisher reused across emissions reports
   * all of them to one place.
   */
  private final MirovelCustomAuthRegistrationCallback callback;

  @Override
  public final void accept(final Object value) {
    // Items must be MirovelCustomAuthRegistrationAction; anything else fails with
    // ClassCastException.
    final MirovelCustomAuthRegistrationCallback callback = this.callback;
    ((MirovelCustomAuthRegistrationAction) value).finishRegistration(callback);
  }

  public CustomRegistrationFinisher(final MirovelCustomAuthRegistrationCallback callback) {
    this.callback = callback;
  }
}
