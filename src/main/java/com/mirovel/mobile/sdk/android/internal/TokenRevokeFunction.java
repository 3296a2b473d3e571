package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Pairs the fixed key with each emitted Version and hands both to revokeToken on the
 * owner.
 */
final class TokenRevokeFunction implements Function {
   private final FingerprintAuthenticator owner;
   private final String key;

   public TokenRevokeFunction(FingerprintAuthenticator fingerprintAuthenticator, String str) {
      this.owner = fingerprintAuthenticator;
      this.key = str;
   }

   @Override
   public final Object apply(Object obj) {
      return FingerprintAuthenticator.revokeToken(this.owner, this.key, (Version)obj);
   }
}
