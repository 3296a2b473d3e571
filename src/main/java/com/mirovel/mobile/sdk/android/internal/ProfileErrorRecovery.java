/*
 * Shared recovery policy for profile errors. It builds Single and Completable transformers bound
 * to a profile, and it decides which throwables count as not-registered.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.CompletableTransformer;
import io.reactivex.rxjava3.core.SingleTransformer;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ProfileErrorRecovery {

  /**
   * Package-visible so the recovery functions can call deregisterUser on it directly.
   */
  final RegistrationManager2 store;

  @Inject
  public ProfileErrorRecovery(RegistrationManager2 store) { this.store = store; }

  public <T> SingleTransformer<T, T> recoverSingle(final UserProfile profile) {
    return new UserProfileErrorTransformer<T>(this, profile);
  }

  public CompletableTransformer recoverCompletable(final UserProfile profile) {
    return new CompletableErrorRecoveryTransformer(this, profile);
  }

  /**
   * Only these two error types qualify. For example, a CustomAuthorizationError with type 9003
   * returns true, a CustomAuthorizationError with any other type returns false, and every other
   * class returns false.
   */
  static boolean isNotRegisteredError(final Throwable throwable) {
    if (throwable instanceof CustomIdentityProviderError) {
      return ((CustomIdentityProviderError) throwable).getErrorType() == 9003;
    }

    return throwable instanceof CustomAuthorizationError &&
        ((CustomAuthorizationError) throwable).getErrorType() == 9003;
  }
}
