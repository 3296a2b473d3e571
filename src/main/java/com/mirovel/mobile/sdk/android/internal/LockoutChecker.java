/*
 * Contract for a deferred check that reports, as a Single, whether a lockout applies.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;

public interface LockoutChecker {

    Single<Boolean> isLockedOut();
}
