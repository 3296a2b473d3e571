package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.List;

import kotlin.Pair;

/**
 * Packs a profile list and the device key coordinates into one Pair so both travel downstream
 * together. It holds no state, so the shared INSTANCE can be reused.
 */
final class ProfileAndDevicePairer implements BiFunction<List<UserProfile>, EcdsaKey, Pair<List<UserProfile>, EcdsaKey>> {

  public static final ProfileAndDevicePairer INSTANCE = new ProfileAndDevicePairer();

  @Override
  public Pair<List<UserProfile>, EcdsaKey> apply(List<UserProfile> userProfiles, EcdsaKey registrationCallback) {
    return new Pair<>(userProfiles, registrationCallback);
  }

  public ProfileAndDevicePairer() {
  }
}
