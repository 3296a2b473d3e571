/*
 * Immutable value holding four device integrity flags, with equality, hashing and a readable
 * string built over all of them. Only root and debug come from the constructor, so two instances
 * can differ only in those two flags.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class DeviceIntegrity {
  private final boolean root;
  
  private final boolean debug;
  
  private final boolean emulation;
  
  private final boolean hook;
  
  public DeviceIntegrity(boolean root, boolean debug) {
    this.root = root;
    this.debug = debug;
    this.emulation = false;
    this.hook = false;
  }
  
  public final boolean equals(Object paramObject) {
    if (this == paramObject)
      return true; 
    if (!(paramObject instanceof DeviceIntegrity))
      return false; 
    DeviceIntegrity deviceIntegrity = (DeviceIntegrity)paramObject;
    // Fields are compared in the order root, debug, emulation, hook, and the first mismatch
    // returns false; any argument that is not a DeviceIntegrity, including null, also returns
    // false.
    return (this.root != deviceIntegrity.root) ? false : ((this.debug != deviceIntegrity.debug) ? false : ((this.emulation != deviceIntegrity.emulation) ? false : (!(this.hook != deviceIntegrity.hook))));
  }
  
  public final int hashCode() {
    // Worked example: root true and debug false give (1*31+0)*31*31 = 29791, and both true give
    // 32*961 = 30752.
    int i = this.root ? 1 : 0;
    int j = this.debug ? 1 : 0;
    // emulation and hook are always false and add nothing
    return (i * 31 + j) * 31 * 31;
  }
  
  public final boolean isDebug() {
    return this.debug;
  }
  
  public final boolean isEmulation() {
    return this.emulation;
  }
  
  public final boolean isHook() {
    return this.hook;
  }
  
  public final boolean isRoot() {
    return this.root;
  }
  
  /**
   * Example output: DeviceIntegrity(root=true, debug=false, emulation=false, hook=false).
   */
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder("DeviceIntegrity(root=");
    stringBuilder.append(this.root);
    stringBuilder.append(", debug=");
    stringBuilder.append(this.debug);
    stringBuilder.append(", emulation=");
    stringBuilder.append(this.emulation);
    stringBuilder.append(", hook=");
    stringBuilder.append(this.hook);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
