/*
 * Handles the current PIN entered during change PIN. The entered PIN derives the stored key, the
 * result passes through ProfileUpdateFunction and then PinAuthFunction, and the attempt counter is
 * reset. The outcome then goes to PinChangeAction or PinChangeErrorConsumer on the main thread.
 * The static helpers take the updater so those classes can reach its flow: onPinVerified moves on
 * to new-PIN creation, and onPinVerificationError separates wrong-PIN errors from other failures.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelChangePinHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelChangePinError;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelPinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelPinCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.SingleSource;

import java.util.Arrays;

final class ProfileUpdater implements MirovelPinCallback {

  private UserProfile currentUserProfile;

  private MirovelPinAuthenticationRequestHandler pinAuthenticationRequestHandler;

  private MirovelChangePinHandler changePinHandler;

  ChangePinFlow changePinFlow;

  ProfileUpdater(final ChangePinFlow changePinFlow, final UserProfile currentUserProfile,
                 final MirovelPinAuthenticationRequestHandler pinAuthenticationRequestHandler,
                 final MirovelChangePinHandler changePinHandler) {
    this.changePinFlow = changePinFlow;
    this.currentUserProfile = currentUserProfile;
    this.pinAuthenticationRequestHandler = pinAuthenticationRequestHandler;
    this.changePinHandler = changePinHandler;
  }

  @Override
  public void acceptAuthenticationRequest(final char[] pin) {
    // The reset is chained with andThen, so the stored failed-attempt count is cleared only after
    // the earlier steps complete without error.
    changePinFlow.pinRepository.deriveKeyForPin(currentUserProfile, pin)
        .flatMap(new ProfileUpdateFunction(this, currentUserProfile))
        .flatMapCompletable(new PinAuthFunction(this, currentUserProfile, pin))
        .andThen(changePinFlow.profileStorageRepository.getPinAttempts(currentUserProfile).resetAttempts()
        ).observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new PinChangeAction(this, pinAuthenticationRequestHandler, currentUserProfile, pin, changePinHandler),
            new PinChangeErrorConsumer(this, pin, currentUserProfile, changePinHandler, pinAuthenticationRequestHandler)
        );
  }

  /**
   * No PIN array is held by this class, so cancelling only closes the authentication screen and
   * reports 9006.
   */
  @Override
  public void denyAuthenticationRequest() {
    pinAuthenticationRequestHandler.finishAuthentication();
    ChangePinErrorInfoBuilder errorBuilder = new ChangePinErrorInfoBuilder(9006).withMessage("Authentication was canceled by user.");
    MirovelChangePinError changePinError = new MirovelChangePinError(errorBuilder);
    changePinHandler.onError(changePinError);
  }

  /**
   * Delegates to ChangePinFlow.refreshTokens, which also applies the scheduler and
   * profile-recovery transformers.
   */
  static SingleSource requestNewTokens(final ProfileUpdater updater, final UserProfile userProfile,
                                       final AuthToken refreshToken) {
    return ChangePinFlow.refreshTokens(updater.changePinFlow, userProfile, refreshToken);
  }

  /**
   * The refresh token from the token response is stored through storeKeyForPin against the PIN the
   * user just entered.
   */
  static CompletableSource storeNewRefreshToken(final ProfileUpdater updater, final UserProfile userProfile,
                                                final char[] pin, final TokenResponse tokenResponse) {
    return updater.changePinFlow.pinRepository.storeKeyForPin(userProfile, tokenResponse.getRefreshToken(), pin);
  }

  /**
   * Authentication is finished before creation starts. The verified PIN array is passed on without
   * zeroing because ChangePinCreationCallback still uses it to derive the key.
   */
  static void onPinVerified(final ProfileUpdater updater,
                            final MirovelPinAuthenticationRequestHandler pinAuthenticationRequestHandler,
                            final UserProfile userProfile, final char[] pin,
                            final MirovelChangePinHandler changePinHandler) {
    pinAuthenticationRequestHandler.finishAuthentication();
    ChangePinFlow.startPinCreation(updater.changePinFlow, userProfile, pin, changePinHandler);
  }

  /**
   * The entered PIN is zeroed on every error path. Only a CustomIdentityProviderError of type 100000 goes to the
   * failed-attempt path, which leaves authentication open. Any other error finishes authentication
   * and is mapped to a change-PIN error.
   */
  static void onPinVerificationError(final ProfileUpdater updater, final char[] pin, final UserProfile userProfile,
                                     final MirovelChangePinHandler changePinHandler,
                                     final MirovelPinAuthenticationRequestHandler pinAuthenticationRequestHandler,
                                     final Throwable error) {
    if (pin != null) {
      Arrays.fill(pin, '\0');
    }
    // For example, a CustomIdentityProviderError of type 100000 increments the attempt counter.
    // The same class with any other type is mapped and ends authentication.
    if (error instanceof CustomIdentityProviderError && ((CustomIdentityProviderError) error).getErrorType() == 100000) {
      ChangePinFlow.handleFailedPinAttempt(updater.changePinFlow, userProfile, changePinHandler,
          pinAuthenticationRequestHandler);
      return;
    }
    pinAuthenticationRequestHandler.finishAuthentication();
    changePinHandler.onError(ChangePinErrorMapper.toChangePinError(error));
  }
}
