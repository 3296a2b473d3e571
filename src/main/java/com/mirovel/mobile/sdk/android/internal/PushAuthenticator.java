/*
 * Turns a push-triggered auth request into a MobileAuthRequest. It loads the stored client, fails
 * with a 9002 RegistrationError if there is none, and otherwise runs MobileAuthPushFlow; the whole
 * Single passes through a shared error transformer. The static helpers carry out single steps:
 * fetching the transaction, decrypting it on the computation scheduler, parsing the JSON and
 * attaching the profile, checking that the profile exists in two stores, and removing the profile
 * after certain registration errors.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthWithPushRequest;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class PushAuthenticator {

  final MobileAuthCrypto crypto;
  final ProfileStore profileStore;
  final ErrorHandler errorHandler;
  final UserProfileRepository2 userProfileRepository;
  final JsonSerializer jsonSerializer;
  private final ClientRepository clientRepository;
  private final ErrorTransformers errorTransformers;

  @Inject
  public PushAuthenticator(
  ErrorHandler errorHandler,
  MobileAuthCrypto crypto,
  UserProfileRepository2 userProfileRepository,
  ProfileStore profileStore,
  ClientRepository clientRepository,
  JsonSerializer jsonSerializer,
      ErrorTransformers errorTransformers) {
    this.errorHandler = errorHandler;
    this.crypto = crypto;
    this.userProfileRepository = userProfileRepository;
    this.profileStore = profileStore;
    this.clientRepository = clientRepository;
    this.jsonSerializer = jsonSerializer;
    this.errorTransformers = errorTransformers;
  }

  public final Single<MobileAuthRequest> authenticateWithPush(MirovelMobileAuthWithPushRequest request) {
    // switchIfEmpty with a Single turns the Maybe into a Single, so a missing client becomes an
    // error instead of an empty result.
    return clientRepository.getClient()
        .switchIfEmpty(Single.error(
            new RegistrationError(
                new SdkErrorInfoBuilder(9002)
                .setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.")
        )))
        .flatMap(new MobileAuthPushFlow(this, request))
        .compose(errorTransformers.singleTransformer());
  }

  static SingleSource decryptMessage(PushAuthenticator authenticator, UserProfile profile, String message) {
    // subscribeOn runs the decryption on the computation scheduler. Any decryption failure is
    // replaced by the result of DecryptionErrorMapper.
    return authenticator.crypto.decrypt(profile, message)
        .subscribeOn(Schedulers.computation())
        .onErrorResumeNext(DecryptionErrorMapper.INSTANCE);
  }

  static MobileAuthRequest parseRequest(PushAuthenticator authenticator, UserProfile profile, String json) {
    MobileAuthRequest mobileAuthRequest = authenticator.jsonSerializer.fromJson(json, MobileAuthRequest.class);
    // The profile that the transaction was fetched for is set on the parsed request before it is
    // returned.
    mobileAuthRequest.setUserProfile(profile);
    return mobileAuthRequest;
  }

  // For error types 9020 and 100005 the stored profile is removed before the error is passed on.
  static SingleSource handleError(PushAuthenticator authenticator, UserProfile profile, Throwable e) {
    Single single = Single.error(e);
    if (e instanceof RegistrationError) {
      int errorType = ((RegistrationError) e).getErrorType();
      if (errorType == 9020 || errorType == 100005) {
        // Removal runs on the io scheduler, and onErrorComplete ignores a failed removal, so the
        // original error is always emitted afterwards. Type 9020 removes the profile and then
        // fails; type 9002 fails straight away.
        single = authenticator.profileStore.unregisterProfile(profile.getProfileId())
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .andThen(Single.error(e));
      }
    }
    return single;
  }

  static SingleSource fetchRequest(PushAuthenticator authenticator, AuthToken client,
      MirovelMobileAuthWithPushRequest request, UserProfile profile) {
    // Failures from fetching, decrypting or parsing all go to RequestErrorMapper with the same
    // profile.
    return authenticator.errorHandler.fetchTransaction(request.getTransactionId(), client.toString(), profile)
        .flatMap(new TransactionDecryptMapper(authenticator, profile))
        .map(new RequestParseMapper(authenticator, profile))
        .onErrorResumeNext(new RequestErrorMapper(authenticator, profile));
  }

  static Single checkUserProfile(PushAuthenticator authenticator, UserProfile profile) {
    // A failed lookup counts as false rather than an error, and UserProfileCheckMapper decides the
    // outcome from that boolean.
    return authenticator.userProfileRepository.hasProfile(profile.getProfileId())
        .onErrorReturnItem(Boolean.FALSE)
        .flatMap(new UserProfileCheckMapper(profile));
  }

  static Single checkStoredProfile(PushAuthenticator authenticator, UserProfile profile) {
    // Same check against profileStore: a failed lookup counts as false before
    // StoredProfileCheckMapper runs.
    return authenticator.profileStore.hasProfile(profile.getProfileId())
        .onErrorReturnItem(Boolean.FALSE)
        .flatMap(new StoredProfileCheckMapper(profile));
  }
}
