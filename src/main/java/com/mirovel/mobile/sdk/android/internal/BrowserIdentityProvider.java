/*
 * Immutable identity provider with an id and a name that can be compared, hashed and sent through
 * an Android Parcel. CREATOR rebuilds an instance with the private Parcel constructor, which reads
 * the two strings in the order writeToParcel writes them.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;

public final class BrowserIdentityProvider implements MirovelIdentityProvider {

    /**
     * Android looks up this public static field by name to unparcel instances; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<BrowserIdentityProvider> CREATOR = new Parcelable.Creator<BrowserIdentityProvider>() {

        @Override
        public BrowserIdentityProvider createFromParcel(final Parcel parcel) {
            return new BrowserIdentityProvider(parcel);
        }

        @Override
        public BrowserIdentityProvider[] newArray(final int size) {
            return new BrowserIdentityProvider[size];
        }
    };

    private final String id;

    private final String name;

    public BrowserIdentityProvider(final String id, final String name) {
        this.id = id;
        this.name = name;
    }

    private BrowserIdentityProvider(Parcel input) {
        // Reads id first and then name, so changing this order or the order in writeToParcel would
        // swap the two values.
        this(input.readString(), input.readString());
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;

        BrowserIdentityProvider that = (BrowserIdentityProvider) other;

        // equals and hashCode both call methods on id and name, so an instance needs non-null
        // values for both before it can be compared or hashed.
        if (!this.id.equals(that.id))
            return false;
        return this.name.equals(that.name);
    }

    @Override
    public int hashCode() {
        int result = this.id.hashCode();
        result = 31 * result + this.name.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BrowserIdentityProvider{id='" + this.id + "\', name='" + this.name + "\'}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel output, int flags) {
        output.writeString(this.id);
        output.writeString(this.name);
    }
}
