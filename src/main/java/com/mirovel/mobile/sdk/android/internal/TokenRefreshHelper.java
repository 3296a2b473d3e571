/*
 * Has no state or behavior; only an injectable empty constructor.
 */
package com.mirovel.mobile.sdk.android.internal;

import javax.inject.Inject;

public final class TokenRefreshHelper
{
    @Inject
    public TokenRefreshHelper() {
    }
}
