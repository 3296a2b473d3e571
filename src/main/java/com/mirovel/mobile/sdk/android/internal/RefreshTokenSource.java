/*
 * Contract for an asynchronous source of a refresh token string.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;

public interface RefreshTokenSource {

    Single<String> getRefreshToken();
}
