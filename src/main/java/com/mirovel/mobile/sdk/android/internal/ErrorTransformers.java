/*
 * Supplies RxJava transformers for Single, Completable and Observable streams that react to one
 * kind of failure: an error whose type code marks a deregistered device. For such an error,
 * RegistrationManager2.handleDeregistration runs first and the original error is re-emitted
 * afterwards; every other error is re-emitted untouched. Each factory method wraps this instance
 * in a transformer object, and the static resume helpers take the instance as an explicit argument
 * to reach registrationManager.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.CompletableTransformer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ErrorTransformers {
  /**
   * Package-private so the static resume helpers can read it through the instance they are given.
   */
  final RegistrationManager2 registrationManager;

  @Inject
  public ErrorTransformers(RegistrationManager2 registrationManager) {
    this.registrationManager = registrationManager;
  }

  public final <T> SingleTransformer<T, T> singleTransformer() {
    return new ErrorResumeSingleTransformer(this);
  }

  public final CompletableTransformer completableTransformer() {
    return new ErrorResumeCompletableTransformer(this);
  }

  public final <T> ObservableTransformer<T, T> observableTransformer() {
    return new ErrorResumeObservableTransformer(this);
  }

  // 9002 is the error type of a deregistered device
  static boolean isDeviceDeregistered(Throwable error) {
    // The checks run in order and the first matching type decides; a null error matches none and
    // yields false.
    if (error instanceof CustomIdentityProviderError) {
      return ((CustomIdentityProviderError)error).getErrorType() == 9002;
    }
    if (error instanceof CustomAuthorizationError) {
      return ((CustomAuthorizationError)error).getErrorType() == 9002;
    }
    if (error instanceof TypedSdkError) {
      return ((TypedSdkError)error).getErrorType() == 9002;
    }
    if (error instanceof SdkInternalError) {
      // These two types compare against their own enum's DEVICE_DEREGISTERED code instead of the
      // literal 9002.
      return ((SdkInternalError)error).getErrorType() == SdkInternalError.ErrorType.DEVICE_DEREGISTERED.getCode();
    }
    if (error instanceof InternalSdkError) {
      return ((InternalSdkError)error).getErrorType() == InternalSdkError.InternalErrorCode.DEVICE_DEREGISTERED.getCode();
    }
    if (error instanceof CustomAuthenticatorError) {
      return ((CustomAuthenticatorError)error).getErrorType() == 9002;
    }
    if (error instanceof ConfigurableMirovelError) {
      return ((ConfigurableMirovelError)error).getErrorType() == 9002;
    }
    if (error instanceof ClientError) {
      return ((ClientError)error).getErrorType() == 9002;
    }
    if (error instanceof RegistrationError) {
      return ((RegistrationError)error).getErrorType() == 9002;
    }
    return error instanceof SdkError && ((SdkError)error).getErrorType() == 9002;
  }

  static SingleSource resumeSingleOnError(ErrorTransformers transformers, Throwable error) {
    // handleDeregistration is called as soon as this method runs, but its completable only runs on
    // subscription; onErrorComplete drops a cleanup failure so the caller still receives the
    // original error, never the cleanup one.
    return (isDeviceDeregistered(error) ? transformers.registrationManager.handleDeregistration().onErrorComplete()
        : Completable.complete()).andThen(Single.error(error));
  }

  static CompletableSource resumeCompletableOnError(ErrorTransformers transformers, Throwable error) {
    return (isDeviceDeregistered(error) ? transformers.registrationManager.handleDeregistration().onErrorComplete()
        : Completable.complete()).andThen(Completable.error(error));
  }

  static Observable resumeObservableOnError(ErrorTransformers transformers, Throwable error) {
    return (isDeviceDeregistered(error) ? transformers.registrationManager.handleDeregistration().onErrorComplete()
        : Completable.complete()).andThen(Observable.error(error));
  }
}
