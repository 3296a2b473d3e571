/*
 * Value type for an authenticator with a name, type, id and enabled flag, which Gson maps through
 * the serialized names shown. Built-in PIN and fingerprint entries come from fixed factories, and
 * custom ones come from create. The from method converts a public MirovelAuthenticator and rejects
 * unusable input. Equality and hashing use only type and id, so two entries that differ only in
 * name or enabled state count as the same.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;

public class Authenticator {

  @SerializedName("name")
  private final String name;
  @SerializedName("type")
  @MirovelAuthenticator.MirovelAuthenticatorType
  private final int type;
  @SerializedName("id")
  private final String id;
  @SerializedName("isEnabled")
  private final boolean enabled;

  public static Authenticator createPinAuthenticator() {
    return new Authenticator("PIN", MirovelAuthenticator.PIN, "pin", true);
  }

  public static Authenticator createFingerprintAuthenticator() {
    return new Authenticator("Fingerprint", MirovelAuthenticator.FINGERPRINT, "fingerprint", true);
  }

  /**
   * The result is always typed CUSTOM, and the caller decides whether it starts enabled.
   */
  public static Authenticator create(String name, String id, boolean isEnabled) {
    return new Authenticator(name, MirovelAuthenticator.CUSTOM, id, isEnabled);
  }

  /**
   * Returns null instead of throwing when the input is null, when its type is not PIN, FINGERPRINT
   * or CUSTOM, or when its id is null or empty. A valid input always becomes an enabled
   * authenticator.
   */
  public static Authenticator from(MirovelAuthenticator mirovelAuthenticator) {
    if (mirovelAuthenticator == null) {
      return null;
    }
    if (mirovelAuthenticator.getType() != MirovelAuthenticator.PIN
        && mirovelAuthenticator.getType() != MirovelAuthenticator.FINGERPRINT
        && mirovelAuthenticator.getType() != MirovelAuthenticator.CUSTOM) {
      return null;
    }
    if (TextUtils.isEmpty(mirovelAuthenticator.getId())) {
      return null;
    }
    return new Authenticator(mirovelAuthenticator.getName(), mirovelAuthenticator.getType(), mirovelAuthenticator.getId(), true);
  }

  public Authenticator(String name, @MirovelAuthenticator.MirovelAuthenticatorType final int type, String id, boolean isEnabled) {
    this.name = name;
    this.type = type;
    this.id = id;
    this.enabled = isEnabled;
  }

  @MirovelAuthenticator.MirovelAuthenticatorType
  public final int getType() {
    return type;
  }

  public final String getName() {
    return name;
  }

  public final String getId() {
    return id;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    Authenticator that = (Authenticator) o;

    // Name and enabled are left out here, matching the fields that hashCode uses.
    return that.type == type && that.id.equals(id);
  }

  @Override
  public int hashCode() {
    // Throws NullPointerException when id is null.
    int result = type;
    result = 31 * result + id.hashCode();
    return result;
  }

  public final boolean isEnabled() {
    return enabled;
  }

  @Override
  public String toString() {
    return "Authenticator{" +
        "name='" + name + '\'' +
        ", type=" + type +
        ", id='" + id + '\'' +
        ", isEnabled=" + enabled +
        '}';
  }
}
