/*
 * Declares one source of byte arrays, delivered as an RxJava Observable.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Observable;

public interface ByteDataProvider {
    Observable<byte[]> getBytes2();
}
