/*
 * Forwards a deregistration failure to a MirovelDeregisterUserProfileHandler once the Throwable
 * has been converted.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelDeregisterUserProfileHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class DeregisterErrorConsumer2 implements Consumer {
    private final UserProfileDeregistrar owner;
    private final MirovelDeregisterUserProfileHandler handler;

    @Override
    public final void accept(Object object) {
        // The static toDeregistrationError needs no mapper instance. The handler receives the
        // converted error, never the raw Throwable.
        this.handler.onError(DeregistrationErrorMapper.toDeregistrationError((Throwable) object));
    }

    public DeregisterErrorConsumer2(UserProfileDeregistrar owner, MirovelDeregisterUserProfileHandler handler) {
        this.owner = owner;
        this.handler = handler;
    }
}
