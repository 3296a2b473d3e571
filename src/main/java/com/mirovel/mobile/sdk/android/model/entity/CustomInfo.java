/*
 * Immutable pair of an integer status and a string payload, with value-based equality, hashing and
 * a readable string form.
 */
package com.mirovel.mobile.sdk.android.model.entity;

public class CustomInfo {

    private final int status;
    private final String data;

    public CustomInfo(int status, String data) {
        this.status = status;
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final CustomInfo that = (CustomInfo) o;

        if (status != that.status) {
            return false;
        }
        // Null-safe string comparison: two instances with the same status and both data null are
        // equal.
        return data != null ? data.equals(that.data) : that.data == null;
    }

    @Override
    public int hashCode() {
        int result = status;
        // Standard 31-multiplier combination, so equal status and data always yield equal hashes;
        // null data contributes 0.
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CustomInfo{" +
                "status=" + status +
                ", data='" + data + '\'' +
                '}';
    }
}
