/*
 * Callable that reads the client key pair, the server public key and the user profile from a
 * UserDataStore and packs them into a UserRegistrationData with both boolean flags set to true.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.util.concurrent.Callable;

final class ClientDataCallable implements Callable {
  private final UserDataStore userDataStore;

  @Override
  public final UserRegistrationData call() {
	  // The store is read inside call(), not at construction, so each call sees the store's
	  // current values.
	  UserDataStore store = this.userDataStore;
	  AuthenticatorHandle clientKeyPair = store.getClientKeyPair();
	  byte[] serverPublicKey = store.getServerPublicKey();
	  UserProfile userProfile = store.getUserProfile();
	  return new UserRegistrationData(
		userProfile,
		serverPublicKey,
		clientKeyPair,
		true,
		true);
  }

  public ClientDataCallable(UserDataStore userDataStore) {
	  this.userDataStore = userDataStore;
  }
}
