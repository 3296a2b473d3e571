/*
 * Gson-mapped payload of a push-based authentication request carrying transaction, message,
 * profile, timestamp and time-to-live values. The alternate names let one class deserialize JSON
 * that uses prefixed, camel-case or snake-case keys. Serialization writes only the primary
 * snake-case names.
 */
package com.mirovel.mobile.sdk.android.model.entity;

import com.google.gson.annotations.SerializedName;

public class MirovelMobileAuthWithPushRequest {

    /**
     * On reading, any of the three keys fills this field; if several appear in one object, Gson
     * keeps the last one it encounters.
     */
    @SerializedName(value = "transaction_id", alternate = { "og_transaction_id", "transactionId" })
    private final String transactionId;

    @SerializedName(value = "message", alternate = { "og_message" })
    private final String message;

    /**
     * Stored as userProfileId in Java, but mapped to profile_id in JSON.
     */
    @SerializedName(value = "profile_id", alternate = { "og_profile_id", "profileId" })
    private final String userProfileId;

    @SerializedName("timestamp")
    private final long timestamp;

    @SerializedName(value = "time_to_live_seconds", alternate = "timeToLiveSeconds")
    private final int timeToLiveSeconds;

    public MirovelMobileAuthWithPushRequest(final String transactionId, final String message, final String userProfileId) {
        // Timestamp and time-to-live default to 0 when only the identifying strings are known.
        this(transactionId, message, userProfileId, 0, 0);
    }

    public MirovelMobileAuthWithPushRequest(final String transactionId, final String message, final String profileId,
                                            final long timestamp, final int timeToLiveSeconds) {
        this.transactionId = transactionId;
        this.message = message;
        this.userProfileId = profileId;
        this.timestamp = timestamp;
        this.timeToLiveSeconds = timeToLiveSeconds;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getMessage() {
        return message;
    }

    public String getUserProfileId() {
        return userProfileId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getTimeToLiveSeconds() {
        return timeToLiveSeconds;
    }
}
