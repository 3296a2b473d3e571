/*
 * Maps each AuthToken to the completable returned by AuthFlowInteractor.saveClientAndClearUsers,
 * which is called with the captured interactor and that token.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

final class ResultMapperFunction implements Function<AuthToken, CompletableSource> {

  private final AuthFlowInteractor interactor;

  public ResultMapperFunction(AuthFlowInteractor interactor) {
    this.interactor = interactor;
  }

  @Override
  public CompletableSource apply(AuthToken authToken) {
    return AuthFlowInteractor.saveClientAndClearUsers(interactor, authToken);
  }
}
