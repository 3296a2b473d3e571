package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

public final class ClassResolver {
  private final String packageName;

  public ClassResolver(Context context) {
    this.packageName = context.getPackageName();
  }

  // Looks the class up in the app package, then in its parent package.
  public final Class resolveClass(String path) throws ClassNotFoundException {
    try {
      return Class.forName(this.packageName.concat(".").concat(path));
    } catch (ClassNotFoundException e) {
      // 46 is '.'. For a package "a.b.c" this retries "a.b." + path. A package name without a dot
      // throws StringIndexOutOfBoundsException.
      String substring = this.packageName.substring(0, this.packageName.lastIndexOf(46));
      return Class.forName(substring.concat(".").concat(path));
    }
  }
}
