package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class AuthenticationCallable implements Callable<String> {
   private final AuthInfoRepository manager;
   private final DeviceIntegrity request;

   public AuthenticationCallable(AuthInfoRepository manager, DeviceIntegrity request) {
      this.manager = manager;
      this.request = request;
   }

   @Override
   public final String call() {
      // Runs signDeviceIntegrity with the bound request on whichever thread calls call().
      return AuthInfoRepository.signDeviceIntegrity(manager, request);
   }

}
