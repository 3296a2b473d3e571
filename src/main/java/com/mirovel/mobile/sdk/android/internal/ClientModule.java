/*
 * Dagger module that provides the application context, the client config, the session config and a
 * Gson set up with the token adapter factory, all as singletons. The content resolver, package
 * manager and system services are looked up from the context on each injection. Cookie managers
 * and URI matchers are created new for each injection.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.Provides;

import java.net.CookieManager;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class ClientModule
{
    public ClientModule(Context context, MirovelClientConfigModel model, Class cls, SessionConfig sessionConfig) {
        this.context = context;
        config = model;
        // A null class becomes Object.class so the named binding never provides null, which Dagger
        // rejects from a non-nullable @Provides method.
        securityControllerClass = (cls == null) ? Object.class : cls;
        this.sessionConfig = sessionConfig;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    MirovelClientConfigModel provideConfigModel() {
        return config;
    }

    @Provides
    @Singleton
    SessionConfig provideStorage() {
        return sessionConfig;
    }

    @Provides
    @Singleton
    Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapterFactory(TokenTypeAdapterFactory.getInstance());
        return gsonBuilder.create();
    }

    @Provides
    ContentResolver provideContentResolver() {
        return context.getContentResolver();
    }

    @Provides
    PackageManager providePackageManager() {
        return context.getPackageManager();
    }

    @Provides
    @Singleton
    @Named("SecurityControllerClass")
    Class provideSecurityControllerClass() {
        return securityControllerClass;
    }

    @Provides
    CookieManager provideCookieManager() {
        return new CookieManager();
    }

    @Provides
    UriMatcher provideUriMatcher() {
        // The root code NO_MATCH is what match returns for any URI that is not added later.
        return new UriMatcher(UriMatcher.NO_MATCH);
    }

    @Provides
    FingerprintManager provideFingerprintManager() {
        // The string keys are the values of Context's FINGERPRINT_SERVICE, CONNECTIVITY_SERVICE
        // and KEYGUARD_SERVICE constants; getSystemService may return null when a service is
        // unavailable on the device.
        return (FingerprintManager) context.getSystemService("fingerprint");
    }

    @Provides
    FlagProvider provideConnectivityChecker() {
        return new NetworkConnectivityChecker((ConnectivityManager) context.getSystemService("connectivity"));
    }

    @Provides
    KeyguardManager provideKeyguardManager() {
        return (KeyguardManager) context.getSystemService("keyguard");
    }

    private final Context context;
    private final MirovelClientConfigModel config;
    private final Class securityControllerClass;
    private final SessionConfig sessionConfig;
}
