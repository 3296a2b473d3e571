package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

/**
 * Binds an authenticator and a profile, so each String emitted upstream goes to decryptMessage with
 * them. Input that is not a String throws ClassCastException.
 */
final class TransactionDecryptMapper implements Function
{
    private final PushAuthenticator pushAuthenticator;
    private final UserProfile userProfile;
    
    public TransactionDecryptMapper(final PushAuthenticator pushAuthenticator, final UserProfile userProfile) {
        this.pushAuthenticator = pushAuthenticator;
        this.userProfile = userProfile;
    }
    
    @Override
    public final Object apply(final Object o) {
        return PushAuthenticator.decryptMessage(this.pushAuthenticator, this.userProfile, (String)o);
    }
}
