/*
 * Success callback for a MobileAuthRequest: each emitted request is passed to
 * MobileAuthWithOtpManager2.handleMobileAuthRequest, together with the manager, profile, encoded
 * text and OTP response fixed at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Consumer;

final class ProfileLoadConsumer implements Consumer<MobileAuthRequest> {

  private final EncodedText encodedText;
  private final MobileAuthWithOtpManager2 manager;
  private final OtpAuthResponse otpResponse;
  private final UserProfile profile;


  public ProfileLoadConsumer(final MobileAuthWithOtpManager2 manager, final UserProfile profile, final EncodedText encodedText,
      final OtpAuthResponse otpResponse) {
    this.manager = manager;
    this.profile = profile;
    this.encodedText = encodedText;
    this.otpResponse = otpResponse;
  }

  @Override
  public final void accept(final MobileAuthRequest mobileAuthRequest) {
    // Arguments follow the constructor's order, with the emitted request last.
    MobileAuthWithOtpManager2.handleMobileAuthRequest(manager, profile, encodedText, otpResponse, mobileAuthRequest);
  }
}
