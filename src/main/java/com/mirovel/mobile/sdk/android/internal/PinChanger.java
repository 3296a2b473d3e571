/*
 * Starts a PIN change only while a client is registered, delivering the outcome to the handler on
 * the Android main thread. Two static helpers start the change flow for a handler and turn a
 * profile fetch into a completable.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelChangePinHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelChangePinError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;

import javax.inject.Inject;

public final class PinChanger {

  final UserProfileFetcher userProfileFetcher;
  final ChangePinFlow changePinFlow;
  private final ClientRepository clientRepository;
  private final MirovelChangePinError registrationRemovedError;

  /**
   * Unboxes the value, so a null Boolean throws NullPointerException.
   */
  static final boolean identity(Boolean b) {
    return b;
  }

  // Fails with the registration-removed error when no client is registered anymore.
  public final void changePin(MirovelChangePinHandler handler) {
    // filter turns false into an empty result, and switchIfEmpty then fails with
    // registrationRemovedError, so PinChangeFunction runs only when hasClient emits true.
    // observeOn moves both ChangePinAction and the error consumer onto the main thread.
    clientRepository.hasClient()
        .filter(IsTruePredicate.INSTANCE)
        .switchIfEmpty(Single.error(this.registrationRemovedError))
        .flatMapCompletable(new PinChangeFunction(this))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ChangePinAction(this, handler), new ChangePinErrorConsumer3(handler, this));
  }

  static void startPinChange(PinChanger changer, MirovelChangePinHandler handler) {
    // Passes the handler straight to changePinFlow; no client check happens here.
    changer.changePinFlow.changePin(handler);
  }

  static CompletableSource fetchProfilesCompletable(PinChanger changer) {
    // ignoreElements drops every fetched profile and keeps only completion or the error.
    return changer.userProfileFetcher.fetchUserProfile().ignoreElements();
  }

  @Inject
  public PinChanger(final UserProfileFetcher userProfileFetcher, final ChangePinFlow changePinFlow,
      final ClientRepository clientRepository, final ChangePinErrorMapper errorMapper) {
    this.userProfileFetcher = userProfileFetcher;
    this.changePinFlow = changePinFlow;
    this.clientRepository = clientRepository;
    // The error is built once per instance, with code 9002 and this message. It is then reused on
    // every call that finds no client.
    ChangePinErrorInfoBuilder builder = (new ChangePinErrorInfoBuilder(9002))
        .withMessage("The device registration was removed from the Token Server. All locally " +
            "stored data is removed from the device and the user needs to register again.");
    this.registrationRemovedError = new MirovelChangePinError(builder);
  }
}
