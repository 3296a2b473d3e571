package com.mirovel.mobile.sdk.android.internal;

import javax.inject.Inject;

public final class DefaultByteCharConverter implements ByteCharConverter {
    @Inject
    public DefaultByteCharConverter() {
    }

    @Override
    public final char[] bytesToChars(final byte[] bytes) {
        return ProfileProvider.decodeUtf8(bytes);
    }

    @Override
    public final char[] bytesToCharsWithCharset(final byte[] bytes) {
        // Decodes through a temporary String using Encodings.UTF8. Null bytes throw a
        // NullPointerException from the String constructor.
        return new String(bytes, Encodings.UTF8).toCharArray();
    }
}
