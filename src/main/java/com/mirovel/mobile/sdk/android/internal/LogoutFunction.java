/*
 * Rx Function that binds a LogoutManager, an EncodedText and a UserProfile. For each Version it
 * receives, it returns the CompletableSource built by LogoutManager.logoutMapper from those three
 * values and the version.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

final class LogoutFunction implements Function<Version, CompletableSource> {
    private final LogoutManager logoutManager;
    private final EncodedText encodedText;
    private final UserProfile userProfile;

    public LogoutFunction(LogoutManager logoutManager, EncodedText encodedText,
                   UserProfile userProfile) {
        this.logoutManager = logoutManager;
        this.encodedText = encodedText;
        this.userProfile = userProfile;
    }

    @Override
    public CompletableSource apply(Version version) {
        // The same bound values are reused for every Version.
        return LogoutManager.logoutMapper(logoutManager, encodedText, userProfile, version);
    }
}
