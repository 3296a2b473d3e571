/*
 * Looks up the class named SecurityController through the given resolver and returns it. It
 * returns null when the resolver throws ClassNotFoundException, so callers must check for null.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class SecurityControllerLoader {

  private final ClassResolver classLoader;

  public SecurityControllerLoader(final ClassResolver classLoader) {
    this.classLoader = classLoader;
  }

  public Class loadSecurityControllerClass() {
    try {
      Class<?> securityController = classLoader.resolveClass("SecurityController");
      return securityController;
    } catch (ClassNotFoundException e) {
      return null;
    }
  }
}
