/*
 * Rx error consumer that forwards a PIN failure to the static
 * PinAuthenticationOwner.failAuthentication. It supplies the owner, the entered passcode, the
 * request handler, the flow callback and the error.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelPinAuthenticationRequestHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class PinCompletionConsumer implements Consumer<Throwable> {
    private final PinAuthenticationOwner owner;
    /**
     * The char array is held by reference, so any change failAuthentication makes to it is seen by
     * every other holder of that array.
     */
    private final char[] passcode;
    private final MirovelPinAuthenticationRequestHandler handler;
    private final AuthenticationFlow.AuthenticationCallback flow;

    public PinCompletionConsumer(final PinAuthenticationOwner owner, final char[] passcode, final MirovelPinAuthenticationRequestHandler handler, final AuthenticationFlow.AuthenticationCallback flow) {
        this.owner = owner;
        this.passcode = passcode;
        this.handler = handler;
        this.flow = flow;
    }

    @Override
    public void accept(final Throwable error) {
        PinAuthenticationOwner.failAuthentication(owner, passcode, handler, flow, error);
    }
}
