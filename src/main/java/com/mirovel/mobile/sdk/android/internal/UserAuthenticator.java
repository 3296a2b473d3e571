/*
 * Presents one authenticator in the context of one user profile. Id, type and name are delegated
 * to the wrapped Authenticator, while the registered and preferred flags are held here.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

public final class UserAuthenticator implements MirovelAuthenticator {

    private final UserProfile userProfile;
    private final Authenticator authenticator;
    private final boolean isRegistered;
    private final boolean isPreferred;

    public UserAuthenticator(final UserProfile userProfile, final Authenticator authenticator, final boolean isRegistered, final boolean isPreferred) {
        this.userProfile = userProfile;
        this.authenticator = authenticator;
        this.isRegistered = isRegistered;
        // An authenticator that is not registered is never preferred: passing preferred true with
        // registered false stores false.
        this.isPreferred = isPreferred && isRegistered;
    }

    @Override
    public String getId() {
        return authenticator.getId();
    }

    @Override
    @MirovelAuthenticatorType
    public int getType() {
        return authenticator.getType();
    }

    @Override
    public String getName() {
        return authenticator.getName();
    }

    @Override
    public boolean isRegistered() {
        return isRegistered;
    }

    @Override
    public boolean isPreferred() {
        return isPreferred;
    }

    @Override
    public UserProfile getUserProfile() {
        return userProfile;
    }

    public Authenticator getAuthenticator() {
        return authenticator;
    }

    /**
     * Compares the stored flags, so two unregistered instances built with different preferred
     * arguments are equal. Profile and authenticator are compared with their own equals, and a
     * null profile throws NullPointerException.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final UserAuthenticator that = (UserAuthenticator) o;
        if (isRegistered != that.isRegistered) {
            return false;
        }
        if (isPreferred != that.isPreferred) {
            return false;
        }
        if (!userProfile.equals(that.userProfile)) {
            return false;
        }
        return authenticator.equals(that.authenticator);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, combined with the usual 31 multiplier, so equal
        // objects hash alike; a null profile throws here too.
        int result = userProfile.hashCode();
        result = 31 * result + authenticator.hashCode();
        result = 31 * result + (isRegistered ? 1 : 0);
        result = 31 * result + (isPreferred ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UserAuthenticator{" +
                "userProfile=" + userProfile +
                ", authenticator=" + authenticator +
                ", isRegistered=" + isRegistered +
                ", isPreferred=" + isPreferred +
                '}';
    }
}
