package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.List;

import kotlin.Pair;

/**
 * Packs the registration responses and the device key coordinates into one Pair so both travel downstream
 * together. It holds no state, so the shared INSTANCE can be reused.
 */
final class PairZipper implements BiFunction<List<byte[]>, EcdsaKey, Pair<List<byte[]>, EcdsaKey>> {

  public static final PairZipper INSTANCE = new PairZipper();

  @Override
  public Pair<List<byte[]>, EcdsaKey> apply(List<byte[]> responses, EcdsaKey registrationCallback) {
    return new Pair<>(responses, registrationCallback);
  }

  public PairZipper() {
  }
}
