/*
 * Identifies a user profile by a six-character alphanumeric id that is validated whenever it is
 * set. Equality, hashing and ordering all rely only on that id.
 */
package com.mirovel.mobile.sdk.android.model.entity;

/**
 * A model object representing a user profile, identified by its profileId.
 */

public final class UserProfile implements Comparable<UserProfile> {

    /**
     * "static" is six letters, so the default profile passes the same validation as any other id.
     */
    private static final String DEFAULT_PROFILE_ID = "static";
    private String profileId;

    public static UserProfile buildDefault() {
        return new UserProfile(DEFAULT_PROFILE_ID);
    }

    public UserProfile(final String profileId) {
        setProfileId(profileId);
    }

    /**
     * Returns profileId of the user profile
     */
    public final String getProfileId() {
        return profileId;
    }

    /**
     * Validation runs before assignment, so a rejected id leaves the current value untouched and
     * the field never holds null.
     */
    public final void setProfileId(final String profileId) {
        if (!isValidProfileId(profileId)) {
            throw new IllegalArgumentException("ProfileId has to be 6-characters long alphanumeric string");
        }

        this.profileId = profileId;
    }

    @Override
    public final int compareTo(final UserProfile userProfile) {
        // Uses String ordering, which is case-sensitive: "ABC123" sorts before "abc123".
        return profileId.compareTo(userProfile.getProfileId());
    }

    public final boolean isDefault() {
        return DEFAULT_PROFILE_ID.equals(profileId);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final UserProfile profile = (UserProfile) o;
        return profileId.equals(profile.profileId);
    }

    @Override
    public final int hashCode() {
        return profileId.hashCode();
    }

    @Override
    public final String toString() {
        return "UserProfile{" +
                "profileId='" + profileId + '\'' +
                '}';
    }

    private static boolean isValidProfileId(final String profileId) {
        if (profileId == null) {
            return false;
        }

        // matches must cover the whole string, so "abc12" (five characters) and "abc-12" (contains
        // a symbol) are both rejected.
        return profileId.matches("[a-zA-Z0-9]{6}");
    }
}
