/*
 * An RxJava Function that registers the client once a Version is emitted, passing the stored
 * software statement and ECDSA key with that version to registerClient.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class SessionFunction implements Function {
    private final ClientSetupManager clientSetupManager;
    private final SoftwareStatement softwareStatement;
    private final EcdsaKey ecdsaKey;

    public SessionFunction(ClientSetupManager clientSetupManager2, SoftwareStatement softwareStatement2, EcdsaKey ecdsaKey2) {
        this.clientSetupManager = clientSetupManager2;
        this.softwareStatement = softwareStatement2;
        this.ecdsaKey = ecdsaKey2;
    }

    /**
     * The stream value must be a Version, or the cast throws ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        return ClientSetupManager.registerClient(this.clientSetupManager, this.softwareStatement, this.ecdsaKey, (Version) obj);
    }
}
