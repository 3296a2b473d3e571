/*
 * Serves as an RxJava mapping step: each public key is cast to an EC key and decoded lazily into
 * an EcdsaKey inside a Single, while a non-EC key fails the cast as soon as apply runs.
 */
package com.mirovel.mobile.sdk.android.internal

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.security.PublicKey
import java.security.interfaces.ECPublicKey

internal class ClientValidationMapper (
    private val clientValidator: EcdsaKeyManager
) : Function<PublicKey, Single<EcdsaKey>> {

    override fun apply(key: PublicKey): Single<EcdsaKey> {
        return Single.fromCallable(PublicKeyDecryptCallable(key as ECPublicKey, clientValidator))
    }
}
