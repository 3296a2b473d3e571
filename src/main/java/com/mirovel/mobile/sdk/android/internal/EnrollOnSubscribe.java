package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * Each subscription calls emitDecrypted again with the captured crypto, registration data and bytes.
 * The emitter is passed along unchanged.
 */
final class EnrollOnSubscribe implements SingleOnSubscribe
{
    private final MobileAuthCrypto crypto;
    private final UserRegistrationData registrationData;
    private final byte[] data;
    
    public EnrollOnSubscribe(final MobileAuthCrypto crypto, final UserRegistrationData registrationData, final byte[] data) {
        this.crypto = crypto;
        this.registrationData = registrationData;
        this.data = data;
    }
    
    @Override
    public final void subscribe(final SingleEmitter singleEmitter) {
        MobileAuthCrypto.emitDecrypted(this.crypto, this.registrationData, this.data, singleEmitter);
    }
}
