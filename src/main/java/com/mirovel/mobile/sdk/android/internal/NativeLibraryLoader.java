/*
 * Loads the bundled native library once, when this class is first initialized.
 */
package com.mirovel.mobile.sdk.android.internal;

class NativeLibraryLoader {
    static {
        // Throws UnsatisfiedLinkError if the library is not packaged for the device's ABI.
        System.loadLibrary("e5a4");
    }
}
