/*
 * Assembles three JSON claim sets that share the same seven software-statement fields: one for
 * registration, one for device integrity checks and one for migrating an existing client. Each
 * method builds a fresh JsonObject, adds the common fields from the SoftwareStatement, then its
 * own fields, and returns the String that gsonSerializer.toJsonElement produces from it. Binary
 * responses are turned into URL-safe Base64 text without padding through base64Codec before they
 * are added.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Builds the claim objects for registration, device integrity and migration, and returns them
 * serialized through gsonSerializer.
 */
@Singleton
public final class JwtSigner {

  /**
   * Turns each finished JsonObject into the String every public method returns.
   */
  private final GsonSerializer gsonSerializer;
  /**
   * Encodes each raw response byte array into URL-safe Base64 text without padding.
   */
  private final Base64Codec base64Codec;

  @Inject
  public JwtSigner(final GsonSerializer gsonSerializer, final Base64Codec base64Codec) {
    this.gsonSerializer = gsonSerializer;
    this.base64Codec = base64Codec;
  }

  /**
   * Claims for a registration: the common statement fields, the registration id, and every
   * response encoded in list order; an empty list yields an empty array, and a null list throws
   * NullPointerException at size().
   */
  public String signRegistrationClaims(
      final SoftwareStatement statement,
      final String handleId,
      final List<byte[]> registrationResponses) {

    final JsonObject registrationClaimsObject = new JsonObject();
    // These seven common fields are written in the same order by all three methods, so a change to
    // the statement format has to be made in each of them.
    registrationClaimsObject.addProperty("iat", statement.getIat());
    registrationClaimsObject.addProperty("exp", statement.getExp());
    registrationClaimsObject.addProperty("software_id", statement.getSoftwareId());
    registrationClaimsObject.addProperty("software_version", statement.getSoftwareVersion());
    registrationClaimsObject.addProperty("mirovel_sdk_platform", statement.getPlatform());
    registrationClaimsObject.addProperty("mirovel_sdk_platform_version", statement.getPlatformVersion());
    registrationClaimsObject.addProperty("mirovel_sdk_api_version", statement.getApiVersion());
    registrationClaimsObject.addProperty("mirovel_registration_id", handleId);

    // The size is only a capacity hint; the array starts empty and grows as responses are added.
    final JsonArray registrationResponsesArray = new JsonArray(registrationResponses.size());
    for (final byte[] responseValue : registrationResponses) {
      // Example: bytes {0xFB, 0xFF} become "-_8" rather than "+/8=", since the URL-safe alphabet
      // swaps + and / and the padding is dropped.
      registrationResponsesArray.add(base64Codec.encodeUrlSafeNoPadding(responseValue));
    }
    registrationClaimsObject.add("mirovel_registration_responses", registrationResponsesArray);

    return gsonSerializer.toJsonElement(registrationClaimsObject);
  }

  /**
   * Claims describing device integrity: under mirovel_device_integrity sit four arrays named root,
   * debug, emulation and hook, each holding one fixed marker string when its check is true and
   * empty otherwise; a device with only isDebug true yields root [], debug [marker], emulation [],
   * hook [].
   */
  public String signDeviceIntegrity(final SoftwareStatement statement, final DeviceIntegrity integrity) {
    final JsonObject claimsObject = new JsonObject();
    claimsObject.addProperty("iat", statement.getIat());
    claimsObject.addProperty("exp", statement.getExp());
    claimsObject.addProperty("software_id", statement.getSoftwareId());
    claimsObject.addProperty("software_version", statement.getSoftwareVersion());
    claimsObject.addProperty("mirovel_sdk_platform", statement.getPlatform());
    claimsObject.addProperty("mirovel_sdk_platform_version", statement.getPlatformVersion());
    claimsObject.addProperty("mirovel_sdk_api_version", statement.getApiVersion());

    final JsonObject checksJsonObject = new JsonObject();

    // The array is added even when empty, so all four keys are present in every output.
    final JsonArray rootResult = new JsonArray(1);
    if (integrity.isRoot()) {
      rootResult.add("dexguard");
    }
    checksJsonObject.add("root", rootResult);

    final JsonArray debugResult = new JsonArray(1);
    if (integrity.isDebug()) {
      debugResult.add("dexguard");
    }
    checksJsonObject.add("debug", debugResult);

    final JsonArray emulationResultArray = new JsonArray(1);
    if (integrity.isEmulation()) {
      emulationResultArray.add("dexguard");
    }
    checksJsonObject.add("emulation", emulationResultArray);

    final JsonArray hookResultArray = new JsonArray(1);
    if (integrity.isHook()) {
      hookResultArray.add("dexguard");
    }
    checksJsonObject.add("hook", hookResultArray);

    claimsObject.add("mirovel_device_integrity", checksJsonObject);
    return gsonSerializer.toJsonElement(claimsObject);
  }

  /**
   * Claims for migrating an existing client: the common fields, responses encoded as in
   * registration but stored under mirovel_migration_responses, and the existing client id and
   * secret from the credentials.
   */
  public String signMigration(final SoftwareStatement statement,
      final List<byte[]> registrationResponses,
      final OAuthClientCredentials credentials) {
    final JsonObject migrationClaimsObject = new JsonObject();
    migrationClaimsObject.addProperty("iat", statement.getIat());
    migrationClaimsObject.addProperty("exp", statement.getExp());
    migrationClaimsObject.addProperty("software_id", statement.getSoftwareId());
    migrationClaimsObject.addProperty("software_version", statement.getSoftwareVersion());
    migrationClaimsObject.addProperty("mirovel_sdk_platform", statement.getPlatform());
    migrationClaimsObject.addProperty("mirovel_sdk_platform_version", statement.getPlatformVersion());
    migrationClaimsObject.addProperty("mirovel_sdk_api_version", statement.getApiVersion());

    final JsonArray registrationResponsesArray = new JsonArray(registrationResponses.size());
    for (final byte[] responseValue : registrationResponses) {
      registrationResponsesArray.add(base64Codec.encodeUrlSafeNoPadding(responseValue));
    }
    migrationClaimsObject.add("mirovel_migration_responses", registrationResponsesArray);

    // With Gson, addProperty with a null String stores JSON null, so both credential keys are
    // always written.
    migrationClaimsObject.addProperty("mirovel_existing_client_id", credentials.getClientId());
    migrationClaimsObject.addProperty("mirovel_existing_client_secret", credentials.getClientSecret());

    return gsonSerializer.toJsonElement(migrationClaimsObject);
  }
}
