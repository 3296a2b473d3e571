/*
 * Carries transaction signing data that Gson serializes under the snake_case names given by its
 * annotations. The constructor fixes the identifying fields and always marks the data as
 * authenticated. signature and transactionSignature are set afterwards through their setters.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class TransactionSignatureData {

  public TransactionSignatureData(final String transactionId, final String clientId, final String profileId, final String deviceFingerprint, final long signatureTimestamp) {
    this.transactionId = transactionId;
    authenticated = true;
    this.clientId = clientId;
    this.profileId = profileId;
    this.deviceFingerprint = deviceFingerprint;
    this.signatureTimestamp = signatureTimestamp;
  }

  @SerializedName("signature")
  private String signature;

  @SerializedName("signature_timestamp")
  private final long signatureTimestamp;

  @SerializedName("transaction_id")
  private final String transactionId;

  @SerializedName("authenticated")
  private final boolean authenticated;

  @SerializedName("client_id")
  private final String clientId;

  @SerializedName("profile_id")
  private final String profileId;

  @SerializedName("device_fingerprint")
  private final String deviceFingerprint;

  @SerializedName("transaction_signature")
  private String transactionSignature;

  /**
   * Joins the fields in a fixed order with no separators, leaving out transactionSignature. For
   * example, id "t1", client "c", profile "p", fingerprint "f", timestamp 5 and signature "s" give
   * "t1truecpf5s". An unset signature appends the text null.
   */
  public final String buildSigningPayload() {
    return new StringBuilder(transactionId)
        .append(authenticated)
        .append(clientId)
        .append(profileId)
        .append(deviceFingerprint)
        .append(signatureTimestamp)
        .append(signature)
        .toString();
  }

  public final void setSignature(final String signature) {
    this.signature = signature;
  }

  public final void setTransactionSignature(final String transactionSignature) {
    this.transactionSignature = transactionSignature;
  }
}
