/*
 * Holds the client config set at runtime and answers feature and PIN-policy questions from it.
 * Until setPolicy is called, features report disabled and PIN checks fail with error 10000.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelPinValidationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelPinValidationError;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class PinPolicyValidator {

  private ClientConfig policy;

  @Inject
  public PinPolicyValidator() {}

  public void setPolicy(ClientConfig policy) {
    this.policy = policy;
  }

  /**
   * Tells whether the client config allows the named feature
   *
   * @return A boolean indicating whether the feature is enabled or not
   */
  public boolean isFeatureEnabled(final String feature) {
    // The field is read once into a local, so the null check and the feature lookup use the same
    // config even if setPolicy runs in between.
    final ClientConfig policy = this.policy;
    if (policy == null) {
      return false;
    }
    return policy.isFunctionAllowed(feature);
  }

  public void checkPin(char[] pin, MirovelPinValidationHandler callback) {
    if (policy == null) {
      PinValidationErrorBuilder builder = new PinValidationErrorBuilder(10000)
          .setMessage("PIN policy is not available");
      callback.onError(new MirovelPinValidationError(builder));
      return;
    }

    // A new validator is built for each check from the policy's PIN rules, and the callback is
    // passed straight through to it.
    new PinValidator2(policy.getPinPolicy()).validate(pin, callback);
  }

  public int getMinPinLength() {
    return policy.getPinPolicy().getLength();
  }
}
