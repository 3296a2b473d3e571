/*
 * Turns platform fingerprint callbacks into FingerprintAuthResult values on an Rx emitter. On
 * success it decrypts the stored bytes with the given cipher, emits an OK result holding the
 * plaintext, and completes. A cancel becomes a CANCELED result, and other errors end the stream
 * with a GeneralSecurityException. Help and failed-match callbacks emit WRONG_FINGERPRINT without
 * ending the stream, so a subscriber can see several retries before a terminal event.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.hardware.fingerprint.FingerprintManager;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.security.GeneralSecurityException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
    private final byte[] bytes;
    private final Cipher cipher;
    private final ObservableEmitter<FingerprintAuthResult> emitter;

    public FingerprintAuthCallback(byte[] bytes, Cipher cipher,
                            ObservableEmitter<FingerprintAuthResult> emitter) {
        // The array is cloned so later changes to the caller's array cannot alter what gets
        // decrypted.
        this.bytes = bytes.clone();
        this.cipher = cipher;
        this.emitter = emitter;
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // If the subscriber has gone, the decryption is skipped.
        if (!emitter.isDisposed()) {
            try {
                // The cipher must already be initialised in decrypt mode when this callback
                // arrives.
                final byte[] decrypted = cipher.doFinal(bytes);
                emitter.onNext(new FingerprintAuthResult(FingerprintAuthResult.Outcome.OK, decrypted, (byte) 0));
                emitter.onComplete();
            } catch (BadPaddingException | IllegalBlockSizeException e) {
                // Padding and block-size failures end the stream with the original exception, not
                // a wrapped one.
                emitter.onError(e);
            }
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        if (!emitter.isDisposed()) {
            // CANCELED and USER_CANCELED are reported as a canceled result instead of an error
            if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED || errorCode == FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED) {
                emitter.onNext(new FingerprintAuthResult(FingerprintAuthResult.Outcome.CANCELED, new byte[0], (byte) 0));
                emitter.onComplete();
            } else {
                // Only the message text is kept; the numeric errorCode is not passed on.
                emitter.onError(new GeneralSecurityException(errString.toString()));
            }
        }
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        // helpString is not passed on, so any help prompt is reported the same way as a
        // non-matching finger.
        emitter.onNext(new FingerprintAuthResult(FingerprintAuthResult.Outcome.WRONG_FINGERPRINT, new byte[0], (byte) 0));
    }

    @Override
    public void onAuthenticationFailed() {
        emitter.onNext(new FingerprintAuthResult(FingerprintAuthResult.Outcome.WRONG_FINGERPRINT, new byte[0], (byte) 0));
    }
}
