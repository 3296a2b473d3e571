/*
 * Immutable result of a fingerprint step: an Outcome of OK, WRONG_FINGERPRINT or CANCELED, plus a
 * byte payload. The payload is cloned when stored and again on every read, so neither the caller's
 * array nor any returned array can change the stored bytes.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class FingerprintAuthResult {
  public static final Sentinel MARKER = new Sentinel((byte)0);
  
  private final Outcome result;
  
  private final byte[] payload;
  
  private FingerprintAuthResult(Outcome result, byte[] payload) {
    this.result = result;
    this.payload = payload.clone();
  }
  
  public FingerprintAuthResult(Outcome result, byte[] payload, byte marker) {
    this(result, payload);
  }
  
  public final byte[] getPayload() {
    return this.payload.clone();
  }
  
  public final Outcome getResult() {
    return this.result;
  }
  
  public static enum Outcome {
    OK, WRONG_FINGERPRINT, CANCELED;
  }
  
  public static final class Sentinel {
    private Sentinel() {}
    
    public Sentinel(byte paramByte) {
      this();
    }
  }
}
