/*
 * Keeps one app-supplied handler for each of ten request kinds, from browser registration and PIN
 * creation to the push and OTP variants of mobile authentication, each behind its own getter and
 * setter. As a singleton, one instance serves every component that injects it, so a handler set
 * through any reference is the one that all flows read.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.exception.MirovelInitializationException;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelBrowserRegistrationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelCreatePinRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelCustomAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelFingerprintAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithOtpRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushCustomRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushFingerprintRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushPinRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelPinAuthenticationRequestHandler;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the request handlers the app registers. Each getter throws MirovelInitializationException
 * with its own message when its handler was never set or was reset to null, so callers need no
 * null checks. Fields are plain, not volatile or synchronized, so register handlers before any
 * flow that reads them starts.
 */
@Singleton
public final class RequestHandlerRegistry {
    /**
     * The constructor assigns nothing, so all ten fields start null and change only through their
     * own setters.
     */
    private MirovelBrowserRegistrationRequestHandler browserRegistrationHandler;
    private MirovelCreatePinRequestHandler createPinHandler;
    private MirovelPinAuthenticationRequestHandler pinHandler;
    private MirovelFingerprintAuthenticationRequestHandler fingerprintHandler;
    private MirovelCustomAuthenticationRequestHandler customAuthHandler;
    private MirovelMobileAuthWithPushRequestHandler mobilePushHandler;
    private MirovelMobileAuthWithPushPinRequestHandler mobilePushPinHandler;
    private MirovelMobileAuthWithPushFingerprintRequestHandler mobilePushFingerprintHandler;
    private MirovelMobileAuthWithPushCustomRequestHandler mobilePushCustomHandler;
    private MirovelMobileAuthWithOtpRequestHandler mobileOtpHandler;

    /**
     * Dagger builds the instance empty; no handler can be supplied at construction.
     */
    @Inject
    public RequestHandlerRegistry() {
    }

    public final MirovelBrowserRegistrationRequestHandler getBrowserRegistrationHandler() {
        // The field is read once into a local so that the null check and the return use the same
        // value, even if a setter runs between them on another thread.
        MirovelBrowserRegistrationRequestHandler handler = this.browserRegistrationHandler;
        // A null here means the setter was never called or was last called with null; the
        // exception goes to the caller, and no default handler is substituted.
        if (handler == null) {
            throw new MirovelInitializationException(ClientErrorMessages.browserRegistrationHandlerMessage);
        }

        return handler;
    }

    /**
     * Overwrites any earlier browser registration handler with no checks; the getter returns the
     * last value set.
     */
    public final void setBrowserRegistrationHandler(MirovelBrowserRegistrationRequestHandler value) {
        this.browserRegistrationHandler = value;
    }

    public final MirovelCreatePinRequestHandler getCreatePinHandler() {
        // Same pattern: throws with createPinHandlerMessage while no handler is set.
        MirovelCreatePinRequestHandler handler = this.createPinHandler;
        if (handler == null) {
            throw new MirovelInitializationException(ClientErrorMessages.createPinHandlerMessage);
        }

        return handler;
    }

    /**
     * Overwrites the PIN creation handler; getCreatePinHandler reads it back.
     */
    public final void setCreatePinHandler(MirovelCreatePinRequestHandler value) {
        this.createPinHandler = value;
    }

    public final MirovelPinAuthenticationRequestHandler getPinAuthenticationHandler() {
        // Throws with pinAuthenticationHandlerMessage while unset.
        MirovelPinAuthenticationRequestHandler handler = this.pinHandler;
        if (handler == null) {
            throw new MirovelInitializationException(ClientErrorMessages.pinAuthenticationHandlerMessage);
        }

        return handler;
    }

    /**
     * Stores into the field pinHandler, which getPinAuthenticationHandler reads, replacing any
     * earlier value.
     */
    public final void setPinAuthenticationHandler(
            MirovelPinAuthenticationRequestHandler value) {
        this.pinHandler = value;
    }

    public final MirovelFingerprintAuthenticationRequestHandler getFingerprintHandler() {
        // Throws with fingerprintAuthenticationHandlerMessage while unset.
        MirovelFingerprintAuthenticationRequestHandler handler = this.fingerprintHandler;
        if (handler == null) {
            throw new MirovelInitializationException(ClientErrorMessages.fingerprintAuthenticationHandlerMessage);
        }

        return handler;
    }

    /**
     * Replaces the fingerprint authentication handler read by getFingerprintHandler.
     */
    public final void setFingerprintHandler(
            MirovelFingerprintAuthenticationRequestHandler value) {
        this.fingerprintHandler = value;
    }

    public final MirovelCustomAuthenticationRequestHandler getCustomAuthenticationHandler() {
        // Throws with customAuthenticationHandlerMessage while unset.
        MirovelCustomAuthenticationRequestHandler handler = this.customAuthHandler;
        if (handler == null) {
            throw new MirovelInitializationException(ClientErrorMessages.customAuthenticationHandlerMessage);
        }

        return handler;
    }

    /**
     * Writes customAuthHandler, read by getCustomAuthenticationHandler, replacing any earlier
     * value.
     */
    public final void setCustomAuthenticationHandler(
            MirovelCustomAuthenticationRequestHandler value) {
        this.customAuthHandler = value;
    }

    public final MirovelMobileAuthWithPushRequestHandler getMobilePushHandler() {
        // Throws with mobileAuthWithPushHandlerMessage while unset.
        MirovelMobileAuthWithPushRequestHandler handler = this.mobilePushHandler;
        if (handler == null) {
            throw new MirovelInitializationException(ClientErrorMessages.mobileAuthWithPushHandlerMessage);
        }

        return handler;
    }

    /**
     * Replaces only the plain push handler; the PIN, fingerprint and custom push variants have
     * their own fields and setters.
     */
    public final void setMobilePushHandler(
            MirovelMobileAuthWithPushRequestHandler value) {
        this.mobilePushHandler = value;
    }

    /**
     * Throws with mobileAuthWithPushPinHandlerMessage while unset.
     */
    public final MirovelMobileAuthWithPushPinRequestHandler getMobilePushPinHandler() {
        // Same single-read pattern as getBrowserRegistrationHandler.
        MirovelMobileAuthWithPushPinRequestHandler handler = this.mobilePushPinHandler;
        if (handler == null) {
            throw new MirovelInitializationException(ClientErrorMessages.mobileAuthWithPushPinHandlerMessage);
        }

        return handler;
    }

    /**
     * Replaces the push-with-PIN handler read by getMobilePushPinHandler.
     */
    public final void setMobilePushPinHandler(
            MirovelMobileAuthWithPushPinRequestHandler value) {
        this.mobilePushPinHandler = value;
    }

    /**
     * Throws with mobileAuthWithPushFingerprintHandlerMessage while unset.
     */
    public final MirovelMobileAuthWithPushFingerprintRequestHandler getMobilePushFingerprintHandler() {
        MirovelMobileAuthWithPushFingerprintRequestHandler handler = this.mobilePushFingerprintHandler;
        if (handler == null) {
            throw new MirovelInitializationException(ClientErrorMessages.mobileAuthWithPushFingerprintHandlerMessage);
        }

        return handler;
    }

    /**
     * Replaces the push-with-fingerprint handler read by getMobilePushFingerprintHandler.
     */
    public final void setMobilePushFingerprintHandler(
            MirovelMobileAuthWithPushFingerprintRequestHandler value) {
        this.mobilePushFingerprintHandler = value;
    }

    /**
     * Throws with mobileAuthWithPushCustomHandlerMessage while unset.
     */
    public final MirovelMobileAuthWithPushCustomRequestHandler getMobilePushCustomHandler() {
        // As in the other getters, one field read feeds both the check and the return.
        MirovelMobileAuthWithPushCustomRequestHandler handler = this.mobilePushCustomHandler;
        if (handler == null) {
            throw new MirovelInitializationException(ClientErrorMessages.mobileAuthWithPushCustomHandlerMessage);
        }

        return handler;
    }

    /**
     * Replaces the push-with-custom handler read by getMobilePushCustomHandler.
     */
    public final void setMobilePushCustomHandler(
        MirovelMobileAuthWithPushCustomRequestHandler value) {
        this.mobilePushCustomHandler = value;
    }

    public final MirovelMobileAuthWithOtpRequestHandler getMobileOtpHandler() {
        // Throws with mobileAuthWithOtpHandlerMessage while unset.
        MirovelMobileAuthWithOtpRequestHandler handler = this.mobileOtpHandler;
        if (handler == null) {
            throw new MirovelInitializationException(ClientErrorMessages.mobileAuthWithOtpHandlerMessage);
        }

        return handler;
    }

    /**
     * Replaces the OTP handler read by getMobileOtpHandler; like every setter here, it accepts
     * null.
     */
    public final void setMobileOtpHandler(
        MirovelMobileAuthWithOtpRequestHandler value
    ) {
        this.mobileOtpHandler = value;
    }
}
