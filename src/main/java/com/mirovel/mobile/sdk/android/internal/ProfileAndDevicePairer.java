package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.List;

import kotlin.Pair;

/**
 * Packs a profile list and a registration callback into one Pair so both travel downstream
 * together. It holds no state, so the shared INSTANCE can be reused.
 */
final class ProfileAndDevicePairer implements BiFunction<List<UserProfile>, RegistrationCallback, Pair<List<UserProfile>, RegistrationCallback>> {

  public static final ProfileAndDevicePairer INSTANCE = new ProfileAndDevicePairer();

  @Override
  public Pair<List<UserProfile>, RegistrationCallback> apply(List<UserProfile> userProfiles, RegistrationCallback registrationCallback) {
    return new Pair<>(userProfiles, registrationCallback);
  }

  public ProfileAndDevicePairer() {
  }
}
