/*
 * Builds random strings over digits and uppercase letters, drawing each index from one injected
 * ReseedingSecureRandom shared by the singleton.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.CharRange;
import kotlin.ranges.RangesKt;

@Singleton
public final class RandomStringGenerator {

  private final ReseedingSecureRandom random;
  private final List<Character> alphabet;

  @Inject
  public RandomStringGenerator(ReseedingSecureRandom random) {
    this.random = random;

    final CharRange numbers = new CharRange('0', '9');
    final CharRange uppercaseAlphabet = new CharRange('A', 'Z');
    // Digits come first, so indices 0 to 9 are '0' to '9' and 10 to 35 are 'A' to 'Z', giving 36
    // symbols in all; for example, index 10 yields 'A'.
    alphabet = CollectionsKt.plus(numbers, uppercaseAlphabet);
  }

  public final String generateString(int length) {
    // A negative length is clamped to zero, so -3 gives an empty string instead of an exception.
    final char[] symbols = new char[RangesKt.coerceAtLeast(length, 0)];
    for (int i = 0; i < symbols.length; ++i) {
      symbols[i] = alphabet.get(random.nextBoundedInt(alphabet.size()));
    }
    return new String(symbols);
  }
}
