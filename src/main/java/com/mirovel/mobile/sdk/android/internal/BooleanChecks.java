/*
 * Declares four yes/no checks, each delivered asynchronously as a Single of Boolean.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;

public interface BooleanChecks {
  Single<Boolean> checkAuthenticated();

  Single<Boolean> checkRegistered();
  
  Single<Boolean> checkPinSet();
  
  Single<Boolean> checkBiometric();
}
