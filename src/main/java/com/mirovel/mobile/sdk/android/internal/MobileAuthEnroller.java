/*
 * Starts mobile authentication enrollment. It first checks that a client registration exists, then
 * that an authenticated profile with an access token is available, and then asks
 * MobileAuthEnrollmentManager to enroll with both. Two fixed errors, built in the constructor,
 * cover a missing registration (9002) and a missing user (9010). The outcome reaches the handler
 * on the Android main thread. The static helpers take the enroller explicitly and read its
 * package-private userStore and enrollmentClient fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthEnrollmentHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthEnrollmentError;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

import javax.inject.Inject;

import kotlin.Pair;

public final class MobileAuthEnroller {

  final UserProfileHolder userStore;
  private final ClientRepository clientRepository;
  final MobileAuthEnrollmentManager enrollmentClient;
  private final MirovelMobileAuthEnrollmentError registrationRemovedError;
  private final MirovelMobileAuthEnrollmentError noAuthenticatedUserError;

  @Inject
  public MobileAuthEnroller(final UserProfileHolder userStore, final ClientRepository clientRepository,
      final MobileAuthEnrollmentManager enrollmentClient, final EnrollmentErrorMapper errorMapper) {
    this.userStore = userStore;
    this.clientRepository = clientRepository;
    this.enrollmentClient = enrollmentClient;

    // Both errors are built once and reused; every enroll call that fails these checks delivers
    // the same error instance.
    final MobileAuthEnrollmentErrorBuilder registrationRemovedErrorBuilder = new MobileAuthEnrollmentErrorBuilder(9002)
        .setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
    registrationRemovedError = new MirovelMobileAuthEnrollmentError(registrationRemovedErrorBuilder);

    final MobileAuthEnrollmentErrorBuilder noAuthenticatedUserErrorBuilder = new MobileAuthEnrollmentErrorBuilder(9010)
        .setMessage(
            "No user is currently authenticated, possibly due to the fact that the access token has expired. "
                + "A user must be authenticated in order to enroll for mobile authentication.");
    noAuthenticatedUserError = new MirovelMobileAuthEnrollmentError(noAuthenticatedUserErrorBuilder);
  }

  public final void enroll(final MirovelMobileAuthEnrollmentHandler handler) {
    // When the filter drops the hasClient result, the stream is empty and the first switchIfEmpty
    // turns that into the 9002 error. When the mapper yields an empty Maybe, the second
    // switchIfEmpty turns it into the 9010 error. Errors skip the remaining steps and go straight
    // to the error consumer.
    clientRepository.hasClient()
        .filter(SuccessPredicate.INSTANCE)
        .switchIfEmpty(Single.error(registrationRemovedError))
        .flatMapMaybe(new MaybeSourceMapper(this))
        .switchIfEmpty(Single.error(noAuthenticatedUserError))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new MobileAuthEnrollmentConsumer(this, handler),
            new MobileAuthEnrollmentErrorConsumer(handler, this));
  }

  /**
   * Unboxes the Boolean and returns it unchanged.
   */
  static final boolean isTrue(final Boolean success) {
    return success;
  }

  static void enrollUser(final MobileAuthEnroller enroller, final MirovelMobileAuthEnrollmentHandler handler,
      final Pair<UserProfile, EncodedText> pair) {
    // The first element of the pair is the profile and the second is the access token; the handler
    // is passed through for the manager to report to.
    enroller.enrollmentClient.enrollWithRsaKey(pair.getFirst(), pair.getSecond(), handler);
  }

  // Returns null when there is no authenticated user with an access token
  static Pair<UserProfile, EncodedText> getAuthenticatedSession(final MobileAuthEnroller enroller) {
    // Profile and token are read from the holder at the moment of the call, not cached by the
    // enroller.
    final UserProfile userProfile = enroller.userStore.getUserProfile();
    final EncodedText accessToken = enroller.userStore.getAuthState();
    if (userProfile != null && accessToken != null) {
      return new Pair<>(userProfile, accessToken);
    }
    return null;
  }
}
