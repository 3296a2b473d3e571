/*
 * Shared UTF-8 Charset constant, looked up once when the class loads.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.nio.charset.Charset;

public final class Encodings {
    public static final Charset UTF8 = Charset.forName("UTF-8");
}
