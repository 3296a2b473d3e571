/*
 * Continues registration after the PIN validator has judged a newly chosen PIN. On success it
 * stores a key for the PIN with the auth token, checks whether the profile already exists, and
 * passes that answer to ProfileBooleanFunction. Results are observed on the Android main thread,
 * PIN creation is finished on either outcome, and then the success or error callback runs. On
 * failure the validation error goes back to the PIN request handler.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelPinValidationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelRegistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelPinValidationError;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelCreatePinRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

final class PinValidationCallback implements MirovelPinValidationHandler {

  private UserRegistrationManager registrationManager;
  private UserProfile profile;
  private AuthToken authToken;
  private char[] pin;
  private CustomInfo info;
  private MirovelCreatePinRequestHandler pinRequestHandler;
  private MirovelRegistrationHandler registrationHandler;

  PinValidationCallback(UserRegistrationManager registrationManager, UserProfile userProfile, AuthToken authToken, char[] pin, CustomInfo customInfo, MirovelCreatePinRequestHandler pinRequestHandler, MirovelRegistrationHandler mirovelRegistrationHandler) {
    this.registrationManager = registrationManager;
    this.profile = userProfile;
    this.authToken = authToken;
    this.pin = pin;
    this.info = customInfo;
    this.pinRequestHandler = pinRequestHandler;
    this.registrationHandler = mirovelRegistrationHandler;
  }

  /**
   * The profile lookup starts only after the key is stored, because it is chained with andThen. A
   * failing lookup counts as no profile through onErrorReturnItem(false), so only errors from
   * storing the key or from the profile step reach RegistrationErrorConsumer3. doOnEvent fires on
   * both completion and error, so PinCreationFinishConsumer always runs before either
   * notification.
   */
  @Override
  public void onSuccess() {
    // Pin accepted, register user
    registrationManager.refreshTokenManager.storeKeyForPin(profile, authToken, pin).andThen(registrationManager.profileRepository.hasProfile(profile.getProfileId()).onErrorReturnItem(false).flatMapCompletable(new ProfileBooleanFunction(registrationManager, profile)))
        // Observe on main thread
        .observeOn(AndroidSchedulers.mainThread()).doOnEvent(new PinCreationFinishConsumer(pinRequestHandler))
        // Notify user
        .subscribe(new RegistrationSuccessAction(registrationHandler, profile, info), new RegistrationErrorConsumer3(registrationManager, registrationHandler));
  }

  @Override
  public void onError(MirovelPinValidationError e) {
    // Only the PIN request handler is told, leaving the creation flow open for another attempt.
    // The registration handler gets no error here.
    pinRequestHandler.onNextPinCreationAttempt(e);
  }
}
