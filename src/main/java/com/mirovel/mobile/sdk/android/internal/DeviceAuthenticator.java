/*
 * Authenticates the device for the requested scopes and reports the outcome to a
 * MirovelDeviceAuthenticationHandler on the Android main thread. authenticateDevice waits for the
 * profile stream to finish, then loads cached auth info and maps it through
 * ImplicitSigningFunction. requestAccessToken exposes the registry's client-token request as a
 * static helper that takes this authenticator, the scopes and the auth info.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelDeviceAuthenticationHandler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableSource;

import javax.inject.Inject;

public final class DeviceAuthenticator {
    private final AuthInfoRepository profileStore;
    private final ProfileStreamProvider authCoordinator;
    final AuthenticatorRegistry tokenStore;

    @Inject
    public DeviceAuthenticator(ProfileStreamProvider profileStreamProvider, AuthenticatorRegistry authenticatorRegistry, AuthInfoRepository authInfoRepository, AuthPlaceholder placeholder) {
        this.authCoordinator = profileStreamProvider;
        this.tokenStore = authenticatorRegistry;
        this.profileStore = authInfoRepository;
    }

    public final void authenticateDevice(String[] scopes, MirovelDeviceAuthenticationHandler mirovelDeviceAuthenticationHandler) {
        // ignoreElements drops profile items but keeps their errors, so a profile failure skips
        // the token request and reaches the error consumer; observeOn moves only the final
        // callbacks to the main thread.
        this.authCoordinator.getProfiles().ignoreElements().andThen(this.profileStore.loadCachedInfo().flatMapCompletable(new ImplicitSigningFunction(this, scopes))).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeviceAuthSuccessAction(mirovelDeviceAuthenticationHandler), new DeviceAuthenticationErrorConsumer(mirovelDeviceAuthenticationHandler, this));
    }

    static CompletableSource requestAccessToken(DeviceAuthenticator authenticator, String[] scopes, Version authInfo) {
        return (CompletableSource) authenticator.tokenStore.requestClientToken(authInfo, scopes);
    }
}
