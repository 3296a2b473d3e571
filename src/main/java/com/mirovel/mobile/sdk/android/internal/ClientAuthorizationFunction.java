/*
 * Rx function used in the flatMap of browser registration. It casts the incoming item to Version
 * and returns the handler's requestAccessToken result for the captured grant and the profile's id.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

final class ClientAuthorizationFunction implements Function {

    private final BrowserRegistrationHandler handler;
    private final AuthorizationGrant grant;
    private final UserProfile profile;

    public ClientAuthorizationFunction(final BrowserRegistrationHandler handler, final AuthorizationGrant grant, final UserProfile profile) {
        this.handler = handler;
        this.grant = grant;
        this.profile = profile;
    }

    @Override
    public final Object apply(final Object value) {
        final BrowserRegistrationHandler handler = this.handler;
        final AuthorizationGrant grant = this.grant;
        final Version version = (Version) value;
        final UserProfile profile = this.profile;
        // Any exception thrown here, such as from a null profile, is caught by flatMap and becomes
        // the stream's error.
        return handler.tokenHandler.requestAccessToken(grant, version, profile.getProfileId());
    }
}
