/*
 * Adapts parseOtpPayload to an Rx flatMap step. The incoming Boolean is ignored, and each emission
 * parses the key captured at construction using the bound manager.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

final class ConfigLookupFunction implements Function<Boolean, SingleSource> {
   private final MobileAuthWithOtpManager storage;
   private final String key;

   public ConfigLookupFunction(MobileAuthWithOtpManager mobileAuthWithOtpManager, String qrCode) {
      this.storage = mobileAuthWithOtpManager;
      this.key = qrCode;
   }

   @Override
   public final SingleSource apply(Boolean configurationModelId) {
      return MobileAuthWithOtpManager.parseOtpPayload(storage, key);
   }

}
