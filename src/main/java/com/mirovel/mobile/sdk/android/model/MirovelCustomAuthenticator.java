/*
 * Describes a custom authenticator by its ID and the three action objects used for its
 * registration, authentication and deregistration steps; implementers must supply each getter.
 */
package com.mirovel.mobile.sdk.android.model;

import com.mirovel.mobile.sdk.android.handlers.action.MirovelCustomAuthAuthenticationAction;
import com.mirovel.mobile.sdk.android.handlers.action.MirovelCustomAuthDeregistrationAction;
import com.mirovel.mobile.sdk.android.handlers.action.MirovelCustomAuthRegistrationAction;

public interface MirovelCustomAuthenticator {
  String getId();

  MirovelCustomAuthRegistrationAction getRegistrationAction();

  MirovelCustomAuthAuthenticationAction getAuthenticationAction();

  MirovelCustomAuthDeregistrationAction getDeregistrationAction();
}
