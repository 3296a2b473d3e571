/*
 * Maps a boolean to a Completable. When the value is true, the request's user profile is
 * deregistered from the device and the stream then fails with a USER_DEREGISTERED error whose
 * cause is the captured server error. When it is false, the stream just completes.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthenticationError;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

final class DeregisterOnPinFailure implements Function {

  private final MobileAuthWithPushPinHandler handler;
  private final MobileAuthRequest request;
  private final ServerError serverError;

  @Override
  public final Object apply(final Object o) {
    final Boolean throttled = (Boolean) o;
    UserProfile userProfile = request.getUserProfile();
    if (throttled) {
      // onErrorComplete means a failed deregistration still leads to the USER_DEREGISTERED error
      // below, so subscribers get that error and not the deregistration failure.
      final Completable completable = handler.userDeregistrar.deregisterUser(userProfile).onErrorComplete();
      final AuthenticationErrorBuilder2 builder = new AuthenticationErrorBuilder2(MirovelMobileAuthenticationError.USER_DEREGISTERED).
          withMessage("The user account is deregistered from the device. The user supplied the wrong PIN for too many times. All local data associated with the user profile has been removed.").
          withCause(serverError);
      final MirovelMobileAuthenticationError e = new MirovelMobileAuthenticationError(builder);
      return completable.andThen(Completable.error(e));
    }
    return Completable.complete();
  }

  public DeregisterOnPinFailure(final MobileAuthWithPushPinHandler handler, final MobileAuthRequest request, final ServerError serverError) {
    this.handler = handler;
    this.request = request;
    this.serverError = serverError;
  }
}
