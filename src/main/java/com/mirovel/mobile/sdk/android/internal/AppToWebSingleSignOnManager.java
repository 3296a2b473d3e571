/*
 * Checks a sign-in URI, confirms that a registered client still exists, and then hands the URI to
 * the single sign-on interactor on the Android main thread. A bad URI fails at once, before any
 * repository access. A missing client becomes a device-deregistered error. The static helper lets
 * the subscriber objects built in signIn reach the package-private interactor field.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.net.Uri;

import com.mirovel.mobile.sdk.android.handlers.MirovelAppToWebSingleSignOnHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAppToWebSingleSignOnError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.text.StringsKt;

@Singleton
public final class AppToWebSingleSignOnManager {
    private final ClientRepository clientRepository;
    final AppToWebSingleSignOnInteractor ssoClient;
    private final AppToWebSingleSignOnErrorMapper errorMapper;
    private final MirovelAppToWebSingleSignOnError invalidUriError;
    private final MirovelAppToWebSingleSignOnError deviceDeregisteredError;

    @Inject
    public AppToWebSingleSignOnManager(ClientRepository clientRepository2, AppToWebSingleSignOnInteractor appToWebSingleSignOnClient, AppToWebSingleSignOnErrorMapper appToWebSingleSignOnErrorMapper) {
        this.clientRepository = clientRepository2;
        this.ssoClient = appToWebSingleSignOnClient;
        this.errorMapper = appToWebSingleSignOnErrorMapper;
        // Both error objects are built once per manager and reused for every call, so each failure
        // of one kind hands the caller the same instance.
        this.deviceDeregisteredError = new MirovelAppToWebSingleSignOnError(new AppToWebSingleSignOnErrorBuilder(9002).setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again."));
        this.invalidUriError = new MirovelAppToWebSingleSignOnError(new AppToWebSingleSignOnErrorBuilder(10000).setMessage("The provided Uri can't be null nor empty"));
    }

    public final void signIn(Uri uri, MirovelAppToWebSingleSignOnHandler mirovelAppToWebSingleSignOnHandler) {
        String str = null;
        if (uri != null) {
            str = uri.toString();
        }
        // A null URI, or one whose text is empty or only whitespace such as "  ", is reported
        // synchronously on the calling thread with code 10000, and nothing is subscribed.
        if (str == null || StringsKt.isBlank(str)) {
            mirovelAppToWebSingleSignOnHandler.onError(this.invalidUriError);
            return;
        }
        // An empty Maybe from getClient becomes the 9002 error. The client value itself is then
        // dropped, since only its presence matters. Both the success action and the error consumer
        // run on the main thread.
        this.clientRepository.getClient().switchIfEmpty(Maybe.error(this.deviceDeregisteredError)).ignoreElement().observeOn(AndroidSchedulers.mainThread()).subscribe(new WebSingleSignOnAction(this, str, mirovelAppToWebSingleSignOnHandler), new AppToWebSingleSignOnErrorConsumer(mirovelAppToWebSingleSignOnHandler, this));
    }

    /**
     * The manager and the URI text pass through to ssoClient unchanged, and the handler receives
     * whatever the interactor reports.
     */
    static void performSingleSignOn(AppToWebSingleSignOnManager manager, String str, MirovelAppToWebSingleSignOnHandler mirovelAppToWebSingleSignOnHandler) {
        manager.ssoClient.requestSingleSignOn(str, mirovelAppToWebSingleSignOnHandler);
    }
}
