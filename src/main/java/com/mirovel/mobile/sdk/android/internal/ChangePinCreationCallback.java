/*
 * Receives the new PIN entered after the current PIN has been verified and checks it against the
 * PIN policy. On a pass it derives the stored key again with the current PIN and hands the new PIN
 * to PinStoreMapper. The outcome reaches the caller's MirovelChangePinHandler on the Android main
 * thread. The current PIN array is kept across retries and is wiped here only on cancel.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelChangePinHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelPinValidationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelChangePinError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelPinValidationError;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelCreatePinRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelPinCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Arrays;

final class ChangePinCreationCallback implements MirovelPinCallback {

  private MirovelCreatePinRequestHandler pinCreationRequestHandler;

  private MirovelChangePinHandler changePinHandler;

  private UserProfile userProfile;

  private char[] currentPin;

  private ChangePinFlow changePinFlow;

  ChangePinCreationCallback(final ChangePinFlow changePinFlow, final UserProfile userProfile, final char[] currentPin,
                      final MirovelChangePinHandler changePinHandler, final MirovelCreatePinRequestHandler pinCreationRequestHandler) {
    this.changePinFlow = changePinFlow;
    this.userProfile = userProfile;
    this.currentPin = currentPin;
    this.changePinHandler = changePinHandler;
    this.pinCreationRequestHandler = pinCreationRequestHandler;
  }

  @Override
  public void acceptAuthenticationRequest(final char[] newPin) {
    changePinFlow.pinValidator.checkPin(newPin, new MirovelPinValidationHandler() {

      @Override
      public void onSuccess() {
        // observeOn comes before doOnEvent, so PinCreationCleanup and both subscribers run on the
        // main thread. doOnEvent fires on completion and on error alike.
        changePinFlow.pinRepository.deriveKeyForPin(userProfile, currentPin)
            .flatMapCompletable(new PinStoreMapper(changePinFlow, userProfile, newPin))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEvent(new PinCreationCleanup(changePinFlow, currentPin, newPin, pinCreationRequestHandler))
            .subscribe(
                new ChangePinCompleteAction(changePinHandler),
                new ChangePinErrorConsumer(changePinFlow, changePinHandler));
      }

      @Override
      public void onError(final MirovelPinValidationError error) {
        // A policy failure wipes only the new PIN and asks the create-PIN handler for another
        // attempt. The current PIN stays intact because the next attempt passes it to
        // deriveKeyForPin again.
        if (newPin != null) {
          Arrays.fill(newPin, '\0');
        }
        pinCreationRequestHandler.onNextPinCreationAttempt(error);
      }
    });
  }

  @Override
  public void denyAuthenticationRequest() {
    // Cancelling ends the flow, so the held current PIN is wiped before the creation screen is
    // closed and error 9006 is reported.
    if (currentPin != null) {
      Arrays.fill(currentPin, '\0');
    }
    pinCreationRequestHandler.finishPinCreation();
    ChangePinErrorInfoBuilder errorBuilder = new ChangePinErrorInfoBuilder(9006).withMessage("Authentication was canceled by user.");
    MirovelChangePinError changePinError = new MirovelChangePinError(errorBuilder);
    changePinHandler.onError(changePinError);
  }
}
