/*
 * Holds the inputs of a PIN change and, when run, passes all of them to
 * ProfileUpdater.onPinVerified along with the owning updater. The PIN array is stored by
 * reference, not copied, so later changes to the caller's array, such as clearing it, are seen
 * when the action runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelChangePinHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelPinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Action;

final class PinChangeAction implements Action {

    private final ProfileUpdater owner;

    private final MirovelPinAuthenticationRequestHandler pinAuthHandler;

    private final UserProfile profile;

    private final char[] pin;

    private final MirovelChangePinHandler changePinHandler;

    public PinChangeAction(ProfileUpdater owner, MirovelPinAuthenticationRequestHandler pinAuthHandler, UserProfile profile, char[] pin, MirovelChangePinHandler handler) {
        this.owner = owner;
        this.pinAuthHandler = pinAuthHandler;
        this.profile = profile;
        this.pin = pin;
        this.changePinHandler = handler;
    }

    @Override
    public final void run() {
        ProfileUpdater.onPinVerified(owner, pinAuthHandler, profile, pin, changePinHandler);
    }
}
