package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelError;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Completable error mapper. MirovelError passes through unchanged, and any other Throwable is
 * wrapped in a GENERAL_ERROR SdkInternalError along with the original.
 */
final class GeneralErrorMapper implements Function {
   private final AuthFlowInteractor errorHandler;

   @Override
   public final Object apply(Object value) throws Throwable {
      Throwable error = (Throwable)value;
      Completable result;
      if(error instanceof MirovelError) {
         result = Completable.error(error);
      } else {
         result = Completable.error((Throwable)(new SdkInternalError(SdkInternalError.ErrorType.GENERAL_ERROR, error)));
      }

      return result;
   }

   public GeneralErrorMapper(AuthFlowInteractor errorHandler) {
      this.errorHandler = errorHandler;
   }
}
