/*
 * Identity provider with a name and ID that can travel in a Parcel.
 */
package com.mirovel.mobile.sdk.android.model;

import android.os.Parcelable;

public interface MirovelIdentityProvider extends Parcelable {
  String getName();

  String getId();
}
