/*
 * IOException signalling that no active network connection was found.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

public final class NoNetworkException extends IOException {
    public NoNetworkException() {
        super("Can't find active network connection");
    }
}
