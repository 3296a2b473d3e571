package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;

/**
 * Checks a custom authenticator when the app adds it to the client builder.
 */
public final class CustomAuthenticatorValidator {

    private CustomAuthenticatorValidator() {
    }

    /**
     * Returns the authenticator unchanged, or throws IllegalArgumentException for a null
     * authenticator, a null or empty id, or a missing registration, authentication or
     * deregistration action. The id is checked first so the later messages can include it.
     */
    public static MirovelCustomAuthenticator validateCustomAuthenticator(final MirovelCustomAuthenticator customAuthenticator) {
        if (customAuthenticator == null) {
            throw new IllegalArgumentException("MirovelCustomAuthenticator can't be null");
        }

        final String authenticatorId = customAuthenticator.getId();
        if (authenticatorId == null || authenticatorId.isEmpty()) {
            throw new IllegalArgumentException("CustomAuthenticator's id cannot be null/empty");
        }

        if (customAuthenticator.getRegistrationAction() == null) {
            throw new IllegalArgumentException(authenticatorId + ": MirovelCustomAuthRegistrationAction can't be null");
        }
        if (customAuthenticator.getAuthenticationAction() == null) {
            throw new IllegalArgumentException(authenticatorId + ": MirovelCustomAuthAuthenticationAction can't be null");
        }
        if (customAuthenticator.getDeregistrationAction() == null) {
            throw new IllegalArgumentException(authenticatorId + ": MirovelCustomAuthDeregistrationAction can't be null");
        }
        return customAuthenticator;
    }
}
