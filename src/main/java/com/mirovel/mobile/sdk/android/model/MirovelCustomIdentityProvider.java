/*
 * Identifies a custom identity provider and supplies the action that handles its registration.
 */
package com.mirovel.mobile.sdk.android.model;

import com.mirovel.mobile.sdk.android.handlers.action.MirovelCustomRegistrationAction;

public interface MirovelCustomIdentityProvider {
  String getId();

  MirovelCustomRegistrationAction getRegistrationAction();
}
