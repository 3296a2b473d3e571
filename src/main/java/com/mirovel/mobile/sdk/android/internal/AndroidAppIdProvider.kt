/*
 * Derives an app-specific hash: "android" is prefixed to the configured app identifier, the result
 * is encoded as UTF-8 and hashed through ClientStore2, and the hash is delivered as a one-item
 * Observable.
 */
package com.mirovel.mobile.sdk.android.internal

import com.mirovel.mobile.sdk.android.internal.Encodings.UTF8
import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AndroidAppIdProvider @Inject constructor(
    private val clientConfigModel: MirovelClientConfigModel,
    private val clientStore: ClientStore2
) : ByteDataProvider {

    /**
     * Nothing runs until subscription, and the work then runs on the computation scheduler. A null
     * appIdentifier hashes just "android"; "com.example" hashes "androidcom.example".
     */
    override fun getBytes2(): Observable<ByteArray> = Single.fromCallable { "android" + (clientConfigModel.appIdentifier ?: "") }
        .map { toUtf8Bytes(it) }
        .map { clientStore.hash(it) }
        .toObservable()
        .subscribeOn(Schedulers.computation())

    companion object {
        private fun toUtf8Bytes(data: String): ByteArray = data.toByteArray(UTF8)

    }
}
