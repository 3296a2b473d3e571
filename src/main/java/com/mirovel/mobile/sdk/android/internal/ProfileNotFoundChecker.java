/*
 * Turns a registration flag into a Completable. A registered profile completes at once; otherwise
 * the step fails with a MirovelAuthenticationError built with code 9003.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticationError;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

final class ProfileNotFoundChecker implements Function<Boolean, CompletableSource> {
  public static final ProfileNotFoundChecker INSTANCE = new ProfileNotFoundChecker();

  @Override
  public final CompletableSource apply(Boolean isRegistered) {
    if(isRegistered) {
      return Completable.complete();
    } else {
      // The message reports that the profile's local data has been removed. This step removes
      // nothing itself and only builds and signals the error.
      AuthenticationErrorBuilder builder = new AuthenticationErrorBuilder(9003).setMessage(
              "The profile for which authentication was requested is no longer available on the Token Server. Therefore, any local data associated to this user profile has also been removed.");
      return Completable.error(new MirovelAuthenticationError(builder));
    }
  }

  public ProfileNotFoundChecker() {}
}
