/*
 * Chooses which authentication handler serves a request. selectHandler picks one of the push
 * handlers or a default handler from a mobile auth request's type flags. selectHandlerByType picks
 * the fingerprint, custom or PIN handler from a registered authenticator's type. All seven
 * handlers are injected once and returned as they are, so every caller reaching the same branch
 * gets the same instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;

import javax.inject.Inject;

public final class AuthRequestRouter {

    private final PinAuthenticator pinHandlerSource;
    private final FingerprintAuthenticator fingerprintHandlerSource;
    private final AuthenticatorHelper customAuthenticatorHandlerSource;
    private final MobileAuthHandler defaultHandlerSource;
    private final MobileAuthWithPushPinHandler pushHandlerSource;
    private final PushAuthCoordinator pushFingerprintHandlerSource;
    private final AuthenticatorOperations customHandlerSource;

    @Inject
    public AuthRequestRouter(final PinAuthenticator pinHandler,
                             final FingerprintAuthenticator fingerprintHandler,
                             final AuthenticatorHelper customAuthenticatorHandler,
                             final MobileAuthHandler mobileAuthenticationManager,
                             final MobileAuthWithPushPinHandler mobileAuthWithPushHandler,
                             final PushAuthCoordinator pushFingerprintHandler,
                             final AuthenticatorOperations mobileAuthCustomHandler) {
        this.pinHandlerSource = pinHandler;
        this.fingerprintHandlerSource = fingerprintHandler;
        this.customAuthenticatorHandlerSource = customAuthenticatorHandler;
        this.defaultHandlerSource = mobileAuthenticationManager;
        this.pushHandlerSource = mobileAuthWithPushHandler;
        this.pushFingerprintHandlerSource = pushFingerprintHandler;
        this.customHandlerSource = mobileAuthCustomHandler;
    }

    /**
     * Flags are tested in a fixed order: push-with-PIN, then push-with-fingerprint, then
     * push-with-custom. If a type reports more than one flag, the earliest wins; for example, a
     * type with both the PIN and the fingerprint push flags goes to pushHandlerSource.
     */
    public final CustomAuthenticationFlow selectHandler(final MobileAuthRequest request) {
        final AuthenticatorInfo authenticatorInfo = request.getType();

        if (authenticatorInfo.isPushWithPin()) {
            return pushHandlerSource;
        }

        if (authenticatorInfo.isPushWithFingerprint()) {
            return pushFingerprintHandlerSource;
        }

        if (authenticatorInfo.isPushWithCustomAuthenticator()) {
            return customHandlerSource;
        }

        // Requests with none of the three push flags fall through to the default handler.
        return defaultHandlerSource;
    }

    public final AuthenticationFlow selectHandlerByType(final Authenticator authenticator) {
        if (authenticator.getType() == MirovelAuthenticator.FINGERPRINT) {
            return fingerprintHandlerSource;
        }

        if (authenticator.getType() == MirovelAuthenticator.CUSTOM) {
            return customAuthenticatorHandlerSource;
        }

        // Any type other than FINGERPRINT and CUSTOM, including a null type, falls back to the PIN
        // handler.
        return pinHandlerSource;
    }

    public final MobileAuthWithPushPinHandler getPushHandlerSource() {
        return this.pushHandlerSource;
    }

    public final PinAuthenticator getPinHandlerSource() {
        return this.pinHandlerSource;
    }
}
