/*
 * Immutable value describing an identity provider by id, name and a two-step flag that can pass
 * between Android components as a Parcelable. writeToParcel and the private Parcel constructor
 * must keep the same field order. equals and hashCode both use all three fields, so equal
 * providers hash alike.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;

public final class ApiIdentityProvider implements MirovelIdentityProvider {

  /**
   * Android looks up this static CREATOR field to rebuild instances from a Parcel, and
   * createFromParcel hands the work to the private Parcel constructor.
   */
  public static final Parcelable.Creator<ApiIdentityProvider> CREATOR = new Parcelable.Creator<ApiIdentityProvider>() {
    @Override
    public ApiIdentityProvider createFromParcel(final Parcel in) {
      return new ApiIdentityProvider(in);
    }

    @Override
    public ApiIdentityProvider[] newArray(final int size) {
      return new ApiIdentityProvider[size];
    }
  };

  private final String providerId;
  private final String providerName;
  private final boolean twoStep;

  public ApiIdentityProvider(final String id, final String name, final boolean twoStep) {
    this.providerId = id;
    this.providerName = name;
    this.twoStep = twoStep;
  }

  private ApiIdentityProvider(final Parcel in) {
    providerId = in.readString();
    providerName = in.readString();
    // Reads in the same order that writeToParcel writes: id, name, then the flag as an int, where
    // any positive value means two-step.
    twoStep = in.readInt() > 0;
  }

  @Override
  public String getId() {
    return providerId;
  }

  @Override
  public String getName() {
    return providerName;
  }

  public boolean isTwoStep() {
    return twoStep;
  }

  public boolean isSingleStep() {
    return !twoStep;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    final ApiIdentityProvider that = (ApiIdentityProvider) o;

    if (twoStep != that.twoStep) {
      return false;
    }
    if (!providerId.equals(that.providerId)) {
      return false;
    }
    return providerName.equals(that.providerName);

  }

  @Override
  public int hashCode() {
    // Uses the usual 31-multiplier combination. For id "a" (hash 97), name "b" (hash 98) and
    // twoStep true: 97*31+98 = 3105, then 3105*31+1 = 96256.
    int result = providerId.hashCode();
    result = 31 * result + providerName.hashCode();
    result = 31 * result + (twoStep ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ApiIdentityProvider{" +
        "id='" + providerId + '\'' +
        ", name='" + providerName + '\'' +
        ", isTwoStep=" + twoStep +
        '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    // If this order changes or a field is added, the Parcel constructor needs the same change, or
    // values are read into the wrong fields.
    dest.writeString(providerId);
    dest.writeString(providerName);
    dest.writeInt(twoStep ? 1 : 0);
  }
}
