/*
 * Subclass of NativeLibraryLoader that adds only a shared static int counter starting at zero.
 */
package com.mirovel.mobile.sdk.android.internal;

public class SdkBase extends NativeLibraryLoader {
  static int counter = 0;
}
