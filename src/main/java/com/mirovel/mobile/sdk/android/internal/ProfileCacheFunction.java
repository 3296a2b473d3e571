/*
 * Rx function that casts each emitted value to SoftwareStatement and returns
 * AuthFlowInteractor.fetchMigrationChallenge for the captured interactor and credentials.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ProfileCacheFunction implements Function {
   private final AuthFlowInteractor manager;
   private final OAuthClientCredentials credentials;

   public ProfileCacheFunction(AuthFlowInteractor manager, OAuthClientCredentials credentials) {
      this.manager = manager;
      this.credentials = credentials;
   }

   @Override
   public final Object apply(Object value) {
      return AuthFlowInteractor.fetchMigrationChallenge(this.manager, this.credentials, (SoftwareStatement)value);
   }
}
