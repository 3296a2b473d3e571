package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Runs the helper's reset of the preferred authenticator for the captured profile and
 * authenticator; the emitted item only triggers it.
 */
final class PreferredAuthenticatorReset implements Function<Object, CompletableSource> {

    private final RegistrationUseCase helper;
    private final UserProfile profile;
    private final Authenticator authenticator;

    public PreferredAuthenticatorReset(final RegistrationUseCase helper, final UserProfile profile,
                                       final Authenticator authenticator) {
        this.helper = helper;
        this.profile = profile;
        this.authenticator = authenticator;
    }

    @Override
    public final CompletableSource apply(final Object preferred) {
        return RegistrationUseCase.resetPreferredAuthenticator(helper, profile, authenticator);
    }
}
