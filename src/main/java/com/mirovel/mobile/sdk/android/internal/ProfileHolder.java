/*
 * Singleton in-memory slot for one EncodedText profile value; it holds null until setProfile is
 * called, and each set replaces the previous value.
 */
package com.mirovel.mobile.sdk.android.internal;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ProfileHolder {
    @Inject
    public ProfileHolder()
    {
    }

    private EncodedText profile;

    public final EncodedText getProfile() {
        return profile;
    }

    public final void setProfile(final EncodedText profile) {
        this.profile = profile;
    }
}
