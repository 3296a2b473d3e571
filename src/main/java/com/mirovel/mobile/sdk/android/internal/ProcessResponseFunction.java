/*
 * Hands each ClientValidationResult, with the captured fetcher, to the static
 * UserProfileFetcher.processResponse and returns its ObservableSource, so it fits a flatMap that
 * continues with whatever stream that method produces.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Rx adapter that passes the validation result to UserProfileFetcher.processResponse.
 */
final class ProcessResponseFunction implements Function<ClientValidationResult, ObservableSource> {
  private final UserProfileFetcher owner;

  public ProcessResponseFunction(final UserProfileFetcher owner) {
    this.owner = owner;
  }

  @Override
  public ObservableSource apply(final ClientValidationResult clientValidationResult) {
    return UserProfileFetcher.processResponse(owner, clientValidationResult);
  }
}
