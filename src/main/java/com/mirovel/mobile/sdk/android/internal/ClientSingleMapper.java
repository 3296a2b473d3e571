package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

final class ClientSingleMapper implements Function<RegistrationParams, SingleSource<? extends RegistrationClient>> {

  private final ClientSetupManager clientSetupManager;

  public ClientSingleMapper(ClientSetupManager clientSetupManager) {this.clientSetupManager = clientSetupManager;}

  @Override
  public SingleSource<? extends RegistrationClient> apply(RegistrationParams registrationParams) {
    return ClientSetupManager.createClient(clientSetupManager, registrationParams);
  }
}
