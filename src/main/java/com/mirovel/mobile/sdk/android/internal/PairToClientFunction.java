/*
 * RxJava function that turns a pair of token response and device registration response into a
 * RegistrationClient. It passes the whole pair, with the stored manager, to
 * ClientSetupManager.completeRegistration.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

final class PairToClientFunction implements Function<Pair<TokenResponse, UserDeviceRegistrationResponseModel>, RegistrationClient> {

  private final ClientSetupManager clientSetupManager;

  public PairToClientFunction(ClientSetupManager clientSetupManager) {this.clientSetupManager = clientSetupManager;}

  @Override
  public RegistrationClient apply(Pair<TokenResponse, UserDeviceRegistrationResponseModel> tokenResponseUserDeviceRegistrationResponseModelPair) {
    return ClientSetupManager.completeRegistration(clientSetupManager, tokenResponseUserDeviceRegistrationResponseModelPair);
  }
}
