/*
 * Authenticates with an OTP code. It confirms that a client registration exists and rejects an
 * empty code. It then decodes the code from Base64 into a JSON OtpAuthResponse and hands that to
 * MobileAuthWithOtpManager2 on the main thread. Each failure stage has its own prebuilt error. The
 * static helpers expose the manager's package-private fields to other classes in the package.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthWithOtpHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthWithOtpError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import javax.inject.Inject;

public final class MobileAuthWithOtpManager {

  private final ClientRepository repository;
  final Base64Codec base64Codec;
  final JsonSerializer deserializer;
  final MobileAuthWithOtpManager2 responseHandler;
  /**
   * Package-visible because the static parseOtpPayload reads it; emptyOtpError shares code 10018
   * but has a different message.
   */
  final MirovelMobileAuthWithOtpError invalidOtpError;
  private final MirovelMobileAuthWithOtpError registrationRemovedError;
  private final MirovelMobileAuthWithOtpError emptyOtpError;

  @Inject
  public MobileAuthWithOtpManager(ClientRepository repository, Base64Codec base64Codec, JsonSerializer deserializer, final MobileAuthWithOtpManager2 responseHandler, final OtpErrorMapper errorHandler) {
    this.repository = repository;
    this.base64Codec = base64Codec;
    this.deserializer = deserializer;
    this.responseHandler = responseHandler;

    this.registrationRemovedError = new MirovelMobileAuthWithOtpError(new MobileAuthWithOtpErrorBuilder(9002)
        .setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again."));

    this.emptyOtpError = new MirovelMobileAuthWithOtpError(new MobileAuthWithOtpErrorBuilder(10018)
        .setMessage("The OTP code can't be empty"));

    this.invalidOtpError = new MirovelMobileAuthWithOtpError(new MobileAuthWithOtpErrorBuilder(10018)
        .setMessage("Provided OTP code is invalid."));
  }

  public final void authenticateWithOtp(final String otpCode, final MirovelMobileAuthWithOtpHandler callback) {
    // The client check comes first, so an unregistered device reports the 9002 error even when the
    // code is empty. Only after that check is the code tested by ProviderNamePredicate, whose
    // rejection switches to emptyOtpError.
    repository.hasClient()
        .filter(BooleanPredicate.INSTANCE)
        .switchIfEmpty(Single.error(registrationRemovedError))
        .filter(new ProviderNamePredicate(otpCode))
        .switchIfEmpty(Single.error(emptyOtpError))
        .flatMap(new ConfigLookupFunction(this, otpCode))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new OtpResponseConsumer(this, callback), new OtpErrorConsumer(callback, this));
  }

  /**
   * Unboxing means a null flag throws NullPointerException rather than returning false.
   */
  private static final boolean isTrue(final Boolean value) {
    return value;
  }

  /**
   * Null and "" count as missing, but a space-only code such as " " has length 1 and goes on to
   * decoding.
   */
  private static final boolean isNotEmpty(final String otpCode) {
    return otpCode != null && otpCode.length() != 0;
  }

  // Decodes the OTP code and parses the resulting JSON payload
  static OtpAuthResponse decodeOtpPayload(final MobileAuthWithOtpManager manager, final String otpCode) {
    byte[] decoded = manager.base64Codec.decodeStandard(otpCode);
    // The decoded bytes are read with Encodings.UTF8, not the platform default.
    return manager.deserializer.fromJson(new String(decoded, Encodings.UTF8), OtpAuthResponse.class);
  }

  /**
   * Forwards the parsed response with the caller's handler, leaving the reporting of success and
   * failure to MobileAuthWithOtpManager2.
   */
  static void handleOtpResponse(final MobileAuthWithOtpManager manager, final MirovelMobileAuthWithOtpHandler callback, final OtpAuthResponse response) {
    manager.responseHandler.authenticate(response, callback);
  }

  // Any failure while decoding the OTP code is reported as an invalid OTP code
  static SingleSource parseOtpPayload(final MobileAuthWithOtpManager manager, final String otpCode) {
    // fromCallable defers decoding until subscription. onErrorResumeWith replaces any exception
    // from OtpPayloadCallable with invalidOtpError, so the original cause does not reach the
    // handler.
    return Single.fromCallable(new OtpPayloadCallable(manager, otpCode))
        .onErrorResumeWith(Single.error(manager.invalidOtpError));
  }

  /**
   * Package-level access to the private isNotEmpty, with the same rules for null and empty input.
   */
  static boolean isOtpPresent(final String otpCode) {
    return isNotEmpty(otpCode);
  }

  static boolean isClientRegistered(final Boolean value) {
    return isTrue(value);
  }
}
