/*
 * Declares a reactive per-profile data store. It covers deleting all data or one profile's data,
 * string key-value attributes written singly and observed as a stream, and a device id lookup. It
 * also holds per-authenticator registration state and the profile's preferred authenticator.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public interface UserDataStore2 {
   Completable clearAll();

   Completable deleteProfileData(UserProfile userProfile);

   Completable clearPreferred(UserProfile userProfile);

   Observable<ValuePair<String, String>> observeAttributes();

   /**
    * Returned as a Maybe, so a profile without a stored device id can yield no value.
    */
   Maybe<String> findDeviceId(UserProfile userProfile);

   Completable storeAttributes(ValuePair<String, String> valuePair);

   Single<Boolean> isAuthenticatorRegistered(Authenticator authenticator, UserProfile userProfile);

   Completable setPreferred(Authenticator authenticator, UserProfile userProfile);

   Completable registerAuthenticator(Authenticator authenticator, UserProfile userProfile);

   Completable deregisterAuthenticator(Authenticator authenticator, UserProfile userProfile);
}
