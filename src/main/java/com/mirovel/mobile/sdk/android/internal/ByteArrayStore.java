/*
 * Holds one byte array and one string tag in a single injected instance. The data starts empty,
 * and clear() empties it again without touching the tag.
 */
package com.mirovel.mobile.sdk.android.internal;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ByteArrayStore {
    private byte[] data = new byte[0];
    private String tag;

    @Inject
    public ByteArrayStore() {
    }

    public final void setData(byte[] bytes) {
        data = bytes;
    }

    public final byte[] getData() {
        byte[] current = data;
        // Returns a copy, so a caller's changes never reach the stored array, although setData
        // keeps the array it is given.
        return current.clone();
    }

    public final void setTag(String str) {
        tag = str;
    }

    public final String getTag() {
        return tag;
    }

    public final boolean hasData() {
        return !(getData().length == 0);
    }

    public final void clear() {
        data = new byte[0];
    }
}
