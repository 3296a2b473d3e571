/*
 * RxJava Action that, when run, writes the captured registration data and flag for one profile
 * through the static UserKeysContentStore.writeKeys. The Boolean is fixed at construction rather
 * than taken from the stream.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

final class RegistrationAction2 implements Action {

  private final UserKeysContentStore userKeysContentStore;
  private final UserRegistrationData userRegistrationData;
  private final Boolean flag;
  private final String profileId;

  public RegistrationAction2(UserKeysContentStore userKeysContentStore, UserRegistrationData userRegistrationData, Boolean flag, String profileId) {
    this.userKeysContentStore = userKeysContentStore;
    this.userRegistrationData = userRegistrationData;
    this.flag = flag;
    this.profileId = profileId;
  }

  @Override
  public final void run() {
    // In this call the flag comes before profileId.
    UserKeysContentStore.writeKeys(this.userKeysContentStore, this.userRegistrationData, this.flag, this.profileId);
  }
}
