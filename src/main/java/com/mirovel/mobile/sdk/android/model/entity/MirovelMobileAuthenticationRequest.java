/*
 * Immutable holder for an authentication request: a display message, a type string, the target
 * UserProfile, a transaction id and the data to be signed. Values are stored exactly as passed,
 * with no validation or null checks.
 */
package com.mirovel.mobile.sdk.android.model.entity;

public class MirovelMobileAuthenticationRequest {

    private final String message;
    private final String type;
    private final UserProfile userProfile;
    private final String transactionId;
    private final String signingData;

    /**
     * Argument order matters because four of the five parameters are Strings; swapping them
     * compiles but silently mixes up fields.
     */
    public MirovelMobileAuthenticationRequest(final String message, final String type, final UserProfile userProfile, final String transactionId,
                                              final String signingData) {
        this.message = message;
        this.type = type;
        this.userProfile = userProfile;
        this.transactionId = transactionId;
        this.signingData = signingData;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getSigningData() {
        return signingData;
    }
}
