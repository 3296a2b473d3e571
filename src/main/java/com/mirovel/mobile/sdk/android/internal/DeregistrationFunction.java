/*
 * Mapping step that, for each emitted Boolean, returns the result of
 * UserKeysContentStore.writeKeysCompletable for the profile and registration data captured at
 * construction. The three captured values are fixed per instance; only the Boolean varies from one
 * emission to the next.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class DeregistrationFunction implements Function {

  private final UserKeysContentStore userKeysContentStore;
  private final UserRegistrationData userRegistrationData;
  private final String profileId;

  public DeregistrationFunction(UserKeysContentStore userKeysContentStore, UserRegistrationData userRegistrationData, String profileId) {
    this.userKeysContentStore = userKeysContentStore;
    this.userRegistrationData = userRegistrationData;
    this.profileId = profileId;
  }

  @Override
  public final Object apply(Object obj) {
    return UserKeysContentStore.writeKeysCompletable(this.userKeysContentStore, this.userRegistrationData, this.profileId, (Boolean) obj);
  }
}
