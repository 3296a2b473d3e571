package com.mirovel.mobile.sdk.android.internal;

import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new FingerprintAuthenticator2 on every get(). It holds providers
 * rather than instances, so each dependency is resolved at call time.
 */
public final class FingerprintSupportCheckerFactory implements Factory<FingerprintAuthenticator2> {
  private final Provider<PinPolicyValidator> pinPolicyValidatorProvider;
  private final Provider<AccessManager> accessManagerProvider;
  private final Provider<FingerprintManager> fingerprintManager;
  private final Provider<KeyguardManager> keyguardManager;

  private FingerprintSupportCheckerFactory(Provider<PinPolicyValidator> pinPolicyValidatorProvider,
      Provider<AccessManager> accessManagerProvider, Provider<FingerprintManager> fingerprintManager,
      Provider<KeyguardManager> keyguardManager) {
    this.pinPolicyValidatorProvider = pinPolicyValidatorProvider;
    this.accessManagerProvider = accessManagerProvider;
    this.fingerprintManager = fingerprintManager;
    this.keyguardManager = keyguardManager;
  }

  public static FingerprintSupportCheckerFactory create(Provider<PinPolicyValidator> pinPolicyValidatorProvider,
      Provider<AccessManager> accessManagerProvider, Provider<FingerprintManager> fingerprintManager,
      Provider<KeyguardManager> keyguardManager) {
    return new FingerprintSupportCheckerFactory(pinPolicyValidatorProvider, accessManagerProvider, fingerprintManager,
        keyguardManager);
  }

  @Override
  public final FingerprintAuthenticator2 get() {
    // Argument order must match the FingerprintAuthenticator2 constructor: policy validator, access
    // manager, fingerprint manager, then keyguard manager.
    return new FingerprintAuthenticator2(pinPolicyValidatorProvider.get(), accessManagerProvider.get(), fingerprintManager.get(), keyguardManager.get());
  }
}
