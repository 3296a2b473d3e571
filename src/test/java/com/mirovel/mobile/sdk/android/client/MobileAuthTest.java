package com.mirovel.mobile.sdk.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticationHandler;
import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthEnrollmentHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticationError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthEnrollmentError;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import nl.selvevo.zorg.SdkHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** [push]: mobile authentication: PGP enrollment, push enrollment, push and OTP requests the token server opens. */
@RunWith(RobolectricTestRunner.class)
public class MobileAuthTest {

    @Test
    public void enrollsForMobileAuth() throws Exception {
        SdkHost host = new SdkHost();
        MirovelClient client = host.build();
        host.start(client);
        UserClient user = client.getUserClient();
        UserProfile profile = (UserProfile) SdkHost.register(user, SdkHost.provider(user, "mirovel"));
        Object authenticated = authenticate(user, profile);
        if (authenticated instanceof Throwable) {
            ((Throwable) authenticated).printStackTrace(System.out);
        }
        assertEquals(profile, authenticated);

        Object enrolled = enroll(user);
        if (enrolled instanceof Throwable) {
            ((Throwable) enrolled).printStackTrace(System.out);
        }
        assertEquals("enrolled", enrolled);
        assertTrue(user.isUserEnrolledForMobileAuth(profile));
    }

    static Object authenticate(UserClient user, UserProfile profile) {
        return SdkHost.await(done -> user.authenticateUser(profile, new MirovelAuthenticationHandler() {
            @Override
            public void onSuccess(UserProfile userProfile, CustomInfo customInfo) {
                done.accept(userProfile);
            }

            @Override
            public void onError(MirovelAuthenticationError error) {
                done.accept(error);
            }
        }));
    }

    static Object enroll(UserClient user) {
        return SdkHost.await(done -> user.enrollUserForMobileAuth(new MirovelMobileAuthEnrollmentHandler() {
            @Override
            public void onSuccess() {
                done.accept("enrolled");
            }

            @Override
            public void onError(MirovelMobileAuthEnrollmentError error) {
                done.accept(error);
            }
        }));
    }
}
