/*
 * Static helper that reads an InputStream to its end into a byte array through Kotlin's readBytes,
 * also reachable through the shared INSTANCE.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.InputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.jvm.JvmStatic;

public final class StreamBytesReader {
    public static final Companion INSTANCE = new Companion((byte) 0);

    public static final class Companion {
        @JvmStatic
        public static byte[] readBytes(InputStream inputStream) {
            return ByteStreamsKt.readBytes(inputStream);
        }

        private Companion() {
        }

        // Marker constructor used to create the shared instance.
        public Companion(byte marker) {
            this();
        }
    }
}
