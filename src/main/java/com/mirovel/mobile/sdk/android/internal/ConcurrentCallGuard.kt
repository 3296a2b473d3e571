/*
 * Keeps one shared set of string keys for SDK actions in progress, and turns each incoming result
 * handler into either a wrapped handler or an immediate error. Each guard method first tries to
 * add its action key. If that works, it returns a wrapper that holds the caller's handler plus a
 * callback that removes the key. If not, it calls the handler's onError with a concurrency error
 * and returns null. All keys are distinct, so different actions never block each other here, and
 * callers must check for null before starting any work.
 */
package com.mirovel.mobile.sdk.android.internal

import com.mirovel.mobile.sdk.android.handlers.MirovelAppToWebSingleSignOnHandler
import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticationHandler
import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorDeregistrationHandler
import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorRegistrationHandler
import com.mirovel.mobile.sdk.android.handlers.MirovelChangePinHandler
import com.mirovel.mobile.sdk.android.handlers.MirovelDenyMobileAuthWithPushRequestHandler
import com.mirovel.mobile.sdk.android.handlers.MirovelDeregisterUserProfileHandler
import com.mirovel.mobile.sdk.android.handlers.MirovelDeviceAuthenticationHandler
import com.mirovel.mobile.sdk.android.handlers.MirovelImplicitAuthenticationHandler
import com.mirovel.mobile.sdk.android.handlers.MirovelInitializationHandler
import com.mirovel.mobile.sdk.android.handlers.MirovelLogoutHandler
import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthEnrollmentHandler
import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthWithOtpHandler
import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthWithPushEnrollmentHandler
import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthenticationHandler
import com.mirovel.mobile.sdk.android.handlers.MirovelPendingMobileAuthWithPushRequestsHandler
import com.mirovel.mobile.sdk.android.handlers.MirovelPinValidationHandler
import com.mirovel.mobile.sdk.android.handlers.MirovelRefreshMobileAuthPushTokenHandler
import com.mirovel.mobile.sdk.android.handlers.MirovelRegistrationHandler
import com.mirovel.mobile.sdk.android.handlers.MirovelResetHandler
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAppToWebSingleSignOnError
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticationError
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticatorDeregistrationError
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticatorRegistrationError
import com.mirovel.mobile.sdk.android.handlers.error.MirovelChangePinError
import com.mirovel.mobile.sdk.android.handlers.error.MirovelDenyMobileAuthWithPushRequestError
import com.mirovel.mobile.sdk.android.handlers.error.MirovelDeregistrationError
import com.mirovel.mobile.sdk.android.handlers.error.MirovelDeviceAuthenticationError
import com.mirovel.mobile.sdk.android.handlers.error.MirovelImplicitTokenRequestError
import com.mirovel.mobile.sdk.android.handlers.error.MirovelInitializationError
import com.mirovel.mobile.sdk.android.handlers.error.MirovelLogoutError
import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthEnrollmentError
import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthWithOtpError
import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthWithPushEnrollmentError
import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthenticationError
import com.mirovel.mobile.sdk.android.handlers.error.MirovelPendingMobileAuthWithPushRequestError
import com.mirovel.mobile.sdk.android.handlers.error.MirovelPinValidationError
import com.mirovel.mobile.sdk.android.handlers.error.MirovelRefreshMobileAuthPushTokenError
import com.mirovel.mobile.sdk.android.handlers.error.MirovelRegistrationError
import com.mirovel.mobile.sdk.android.handlers.error.MirovelResetError

import java.util.Collections
import java.util.HashSet

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Lets each named action run only once at a time: a handler is wrapped so the action is released when it finishes,
 * or it gets an error (and null is returned) when the action is already in progress.
 */
@Singleton
class ConcurrentCallGuard @Inject constructor() {
    /**
     * Backing store for every guard. The synchronized wrapper makes each add and remove a single
     * locked step, so two threads racing to start the same action cannot both find it free.
     */
    private val inProgressActions: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /**
     * Drops every key at once, whatever wrappers are still outstanding. A later end callback from
     * such a wrapper then removes an absent key, which does nothing. The exception is when a new
     * call of that action has started meanwhile: the old callback then removes the newer call's
     * key.
     */
    fun clearActions() {inProgressActions.clear()}

    /**
     * Example: a first call adds "initialize" and gets a wrapper. A second call arrives before
     * that wrapper runs its callback, so add returns false. The second caller's handler gets
     * onError at once, and this method returns null.
     */
    fun guardInitialization(handler: MirovelInitializationHandler): MirovelInitializationHandler? =
        if (beginAction("initialize")) InitializationCallbackHandler(handler) { this.endAction("initialize") }
        else handler.onError(
            MirovelInitializationError(
                InitializationErrorBuilder(9007)
                    .withMessage("The requested action is already in progress and can not be performed concurrently.")
            )
        ).run { null }

    /**
     * Registration is tracked under its own key, so it can run while an authentication is in
     * progress; only a second registration is refused.
     */
    fun guardRegistration(handler: MirovelRegistrationHandler): MirovelRegistrationHandler? =
        if (beginAction("register_user")) CallbackRegistrationHandler(handler) { this.endAction("register_user") }
        else handler.onError(
            MirovelRegistrationError(
                RegistrationErrorBuilder(9007).setMessage("The requested action is already in progress and can not be performed concurrently.")
            )
        ).run { null }

    /**
     * The run block ignores what onError returns and yields null. The refusal is therefore
     * reported twice: through the handler and through the null return value.
     */
    fun guardAuthentication(handler: MirovelAuthenticationHandler): MirovelAuthenticationHandler? =
        if (beginAction("authenticate_user")) AuthenticationHandlerWrapper(handler) { this.endAction("authenticate_user") }
        else handler.onError(
            MirovelAuthenticationError(
                AuthenticationErrorBuilder(9007).setMessage("The requested action is already in progress and can not be performed concurrently.")
            )
        ).run { null }

    /**
     * Implicit authentication uses a key separate from authenticate_user, so an implicit and a
     * regular authentication can be in progress together.
     */
    fun guardImplicitAuthentication(handler: MirovelImplicitAuthenticationHandler): MirovelImplicitAuthenticationHandler? =
        if (beginAction("authenticate_user_impl")) ImplicitAuthenticationHandlerWrapper(handler) { this.endAction("authenticate_user_impl") }
        else handler.onError(
            MirovelImplicitTokenRequestError(
                ImplicitErrorBuilder(9007).withMessage("The requested action is already in progress and can not be performed concurrently.")
            )
        ).run { null }

    /**
     * On refusal, only the handler's onError is invoked, synchronously on the calling thread,
     * before null is returned; no wrapper is created.
     */
    fun guardDeregistration(handler: MirovelDeregisterUserProfileHandler): MirovelDeregisterUserProfileHandler? =
        if (beginAction("deregister_user")) UserDeregistrationHandlerWrapper(handler) { this.endAction("deregister_user") }
        else handler.onError(
            MirovelDeregistrationError(
                DeregistrationErrorBuilder(9007).withMessage("The requested action is already in progress and can not be performed concurrently.")
            )
        ).run { null }

    /**
     * Logout and user deregistration have separate keys, so this guard does not refuse a logout
     * while a deregistration holds its key.
     */
    fun guardLogout(handler: MirovelLogoutHandler): MirovelLogoutHandler? =
        if (beginAction("logout")) LogoutCallbackHandler(handler) { this.endAction("logout") }
        else handler.onError(
            MirovelLogoutError(
                LogoutErrorBuilder(9007).withMessage("The requested action is already in progress and can not be performed concurrently.")
            )
        ).run { null }

    /**
     * The lambda captures this guard instance, and the wrapper decides when to call it. Until it
     * does, the change_pin key stays in the set and every further change-PIN call is refused.
     */
    fun guardChangePin(handler: MirovelChangePinHandler): MirovelChangePinHandler? =
        if (beginAction("change_pin")) ChangePinHandlerWrapper(handler) { this.endAction("change_pin") }
        else handler.onError(
            MirovelChangePinError(
                ChangePinErrorInfoBuilder(9007).withMessage("The requested action is already in progress and can not be performed concurrently.")
            )
        ).run { null }

    /**
     * PIN validation has a key distinct from change_pin, so a validation is not refused while a
     * PIN change holds its key.
     */
    fun guardPinValidation(handler: MirovelPinValidationHandler): MirovelPinValidationHandler? =
        if (beginAction("validate_pin")) CallbackPinValidationHandler(handler) { this.endAction("validate_pin") }
        else handler.onError(
            MirovelPinValidationError(
                PinValidationErrorBuilder(9007).setMessage("The requested action is already in progress and can not be performed concurrently.")
            )
        ).run { null }

    /**
     * Authenticator registration is keyed apart from user registration, so the two are never
     * refused because of each other.
     */
    fun guardAuthenticatorRegistration(handler: MirovelAuthenticatorRegistrationHandler): MirovelAuthenticatorRegistrationHandler? =
        if (beginAction("register_authenticator")) RegistrationHandlerWrapper(handler) { this.endAction("register_authenticator") }
        else handler.onError(
            MirovelAuthenticatorRegistrationError(
                AuthenticatorRegistrationErrorBuilder(9007).setMessage("The requested action is already in progress and can not be performed concurrently.")
            )
        ).run { null }

    /**
     * Deregistering an authenticator is not blocked by a pending authenticator registration; the
     * two keys differ.
     */
    fun guardAuthenticatorDeregistration(handler: MirovelAuthenticatorDeregistrationHandler): MirovelAuthenticatorDeregistrationHandler? =
        if (beginAction("deregister_authenticator")) DeregistrationHandlerWrapper(handler) { this.endAction("deregister_authenticator") }
        else handler.onError(
            MirovelAuthenticatorDeregistrationError(
                ErrorBuilder2(9007).withMessage("The requested action is already in progress and can not be performed concurrently.")
            )
        ).run { null }

    /**
     * Plain mobile-auth enrollment and push enrollment use separate keys, so one in progress does
     * not refuse the other.
     */
    fun guardMobileAuthEnrollment(handler: MirovelMobileAuthEnrollmentHandler): MirovelMobileAuthEnrollmentHandler? =
        if (beginAction("enroll_mobile_auth")) EnrollmentCallbackHandler(handler) { this.endAction("enroll_mobile_auth") }
        else handler.onError(
            MirovelMobileAuthEnrollmentError(
                MobileAuthEnrollmentErrorBuilder(9007).setMessage("The requested action is already in progress and can not be performed concurrently.")
            )
        ).run { null }

    /**
     * Only a second push enrollment is refused while enroll_mobile_auth_with_push is held; plain
     * enrollment is unaffected.
     */
    fun guardMobileAuthWithPushEnrollment(handler: MirovelMobileAuthWithPushEnrollmentHandler): MirovelMobileAuthWithPushEnrollmentHandler? =
        if (beginAction("enroll_mobile_auth_with_push")) PushEnrollmentHandler(handler) { this.endAction("enroll_mobile_auth_with_push") }
        else handler.onError(
            MirovelMobileAuthWithPushEnrollmentError(
                PushEnrollmentError(9007).setMessage("The requested action is already in progress and can not be performed concurrently.")
            )
        ).run { null }

    /**
     * Device authentication is keyed as authenticate_client, separate from both user
     * authentication keys.
     */
    fun guardDeviceAuthentication(handler: MirovelDeviceAuthenticationHandler): MirovelDeviceAuthenticationHandler? =
        if (beginAction("authenticate_client")) DeviceAuthenticationHandlerWrapper(handler) { this.endAction("authenticate_client") }
        else handler.onError(
            MirovelDeviceAuthenticationError(
                DeviceAuthenticationErrorBuilder(9007).withMessage("The requested action is already in progress and can not be performed concurrently.")
            )
        ).run { null }

    /**
     * OTP handling is refused only while another OTP call holds handle_mobile_auth_with_otp; push
     * handling does not hold this key.
     */
    fun guardMobileAuthWithOtp(handler: MirovelMobileAuthWithOtpHandler): MirovelMobileAuthWithOtpHandler? =
        if (beginAction("handle_mobile_auth_with_otp")) OtpHandlerCallback(handler) { this.endAction("handle_mobile_auth_with_otp") }
        else handler.onError(
            MirovelMobileAuthWithOtpError(
                MobileAuthWithOtpErrorBuilder(9007).setMessage("The requested action is already in progress and can not be performed concurrently.")
            )
        ).run { null }

    /**
     * Fetching pending push requests has its own key, so it can overlap with handling or denying a
     * push request.
     */
    fun guardPendingMobileAuthWithPushRequests(handler: MirovelPendingMobileAuthWithPushRequestsHandler): MirovelPendingMobileAuthWithPushRequestsHandler? =
        if (beginAction("get_pending_mobile_auth_with_push_requests")) CallbackPendingPushRequestsHandler(handler) {
            // This string must match the key passed to beginAction above exactly. Otherwise the
            // callback would remove nothing, and the action would stay blocked until clearActions.
            this.endAction(
                "get_pending_mobile_auth_with_push_requests"
            )
        }
        else handler.onError(
            MirovelPendingMobileAuthWithPushRequestError(
                PendingPushRequestErrorBuilder(9007).setMessage("The requested action is already in progress and can not be performed concurrently.")
            )
        ).run { null }

    /**
     * The reset key covers only reset itself. This guard does not stop other actions from starting
     * or running during a reset.
     */
    fun guardReset(handler: MirovelResetHandler): MirovelResetHandler? =
        if (beginAction("reset")) ResetHandlerWrapper(handler) { this.endAction("reset") }
        else handler.onError(
            MirovelResetError(
                ResetErrorBuilder(9007).withMessage("The requested action is already in progress and can not be performed concurrently.")
            )
        ).run { null }

    /**
     * Push handling is stored under handle_push rather than an authentication key, so it does not
     * collide with authenticate_user.
     */
    fun guardMobileAuthentication(handler: MirovelMobileAuthenticationHandler): MirovelMobileAuthenticationHandler? =
        if (beginAction("handle_push")) CallbackMobileAuthHandler(handler) { this.endAction("handle_push") }
        else handler.onError(
            MirovelMobileAuthenticationError(
                AuthenticationErrorBuilder2(9007).withMessage("The requested action is already in progress and can not be performed concurrently.")
            )
        ).run { null }

    /**
     * A second token refresh is refused until the first wrapper's callback removes
     * refresh_push_token.
     */
    fun guardRefreshMobileAuthPushToken(handler: MirovelRefreshMobileAuthPushTokenHandler): MirovelRefreshMobileAuthPushTokenHandler? =
        if (beginAction("refresh_push_token")) CallbackRefreshPushTokenHandler(handler) { this.endAction("refresh_push_token") }
        else handler.onError(
            MirovelRefreshMobileAuthPushTokenError(
                RefreshPushTokenErrorBuilder(9007).withMessage("The requested action is already in progress and can not be performed concurrently.")
            )
        ).run { null }

    /**
     * App-to-web sign-on is guarded only against itself under app_to_web.
     */
    fun guardAppToWebSingleSignOn(handler: MirovelAppToWebSingleSignOnHandler): MirovelAppToWebSingleSignOnHandler? =
        if (beginAction("app_to_web")) CallbackSingleSignOnHandler(handler) { this.endAction("app_to_web") }
        else handler.onError(
            MirovelAppToWebSingleSignOnError(
                AppToWebSingleSignOnErrorBuilder(9007).setMessage("The requested action is already in progress and can not be performed concurrently.")
            )
        ).run { null }

    /**
     * Denying a push request uses a key separate from handle_push, so a deny can start while a
     * push is being handled.
     */
    fun guardDenyMobileAuthWithPushRequest(handler: MirovelDenyMobileAuthWithPushRequestHandler): MirovelDenyMobileAuthWithPushRequestHandler? =
        if (beginAction("deny_mobile_auth_with_push_request")) DenyMobileAuthHandlerWrapper(handler) {
            // As with the pending-requests guard, this literal must equal the one given to
            // beginAction, or the key is never released by this wrapper.
            this.endAction("deny_mobile_auth_with_push_request")
        }
        else handler.onError(
            MirovelDenyMobileAuthWithPushRequestError(DenyMobileAuthErrorBuilder(9007).withMessage("The requested action is already in progress and can not be performed concurrently."))
        ).run { null }

    /**
     * Returns true only for the call that inserted the key. A duplicate start gets false because
     * the set already holds that string, and this test-and-insert is the whole locking decision.
     */
    private fun beginAction(action: String): Boolean = inProgressActions.add(action)

    /**
     * Removing an absent key does nothing, so a repeated callback, or one arriving after
     * clearActions, leaves the set unchanged. It does not check which call started the action.
     */
    private fun endAction(action: String) {inProgressActions.remove(action)}
}
