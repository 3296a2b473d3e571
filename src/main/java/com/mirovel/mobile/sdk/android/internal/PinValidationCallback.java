package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelPinValidationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelRegistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelPinValidationError;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelCreatePinRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

final class PinValidationCallback implements MirovelPinValidationHandler {

  private UserRegistrationManager owner;
  private UserProfile profile;
  private AuthToken authInfo;
  private char[] pin;
  private CustomInfo info;
  private MirovelCreatePinRequestHandler pinRequestHandler;
  private MirovelRegistrationHandler registrationHandler;

  PinValidationCallback(UserRegistrationManager owner, UserProfile userProfile, AuthToken audienceId, char[] chars, CustomInfo customInfo, MirovelCreatePinRequestHandler pinRequestHandler, MirovelRegistrationHandler mirovelRegistrationHandler) {
    this.owner = owner;
    this.profile = userProfile;
    this.authInfo = audienceId;
    this.pin = chars;
    this.info = customInfo;
    this.pinRequestHandler = pinRequestHandler;
    this.registrationHandler = mirovelRegistrationHandler;
  }

  /**
   * The key for the PIN is stored before the profile lookup. A failed lookup counts as "no
   * profile", so a new profile is stored. PinCreationFinishConsumer gets the event on the main
   * thread on both completion and error, before the success action or error consumer runs.
   */
  @Override
  public void onSuccess() {
    // Pin accepted, register user
    owner.pinRegistrar.storeKeyForPin(profile, authInfo, pin).andThen(owner.profileRepository.hasProfile(profile.getProfileId()).onErrorReturnItem(false).flatMapCompletable(new ProfileBooleanFunction(owner, profile)))
        // Observe on main thread
        .observeOn(AndroidSchedulers.mainThread()).doOnEvent(new PinCreationFinishConsumer(pinRequestHandler))
        // Notify user
        .subscribe(new RegistrationSuccessAction(registrationHandler, profile, info), new RegistrationErrorConsumer3(owner, registrationHandler));
  }

  /**
   * A policy failure does not end registration. The error is handed back so the user can try
   * another PIN.
   */
  @Override
  public void onError(MirovelPinValidationError e) {
    pinRequestHandler.onNextPinCreationAttempt(e);
  }
}
