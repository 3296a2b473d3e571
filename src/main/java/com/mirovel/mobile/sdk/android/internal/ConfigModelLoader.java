package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.exception.MirovelConfigNotFoundException;
import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

public final class ConfigModelLoader {
    private final ClassResolver classLoader;

    /**
     * Loads the class named MirovelConfigModel through the resolver and builds it with its
     * no-argument constructor. Exceptions thrown by that constructor itself are not caught here
     * and propagate as they are.
     */
    public final MirovelClientConfigModel loadConfigModel() throws MirovelConfigNotFoundException {
        try {
            Object tmp = classLoader.resolveClass("MirovelConfigModel").newInstance();
            return (MirovelClientConfigModel) tmp;
        } catch (ClassNotFoundException e) {
            // A missing class means no config model was supplied, so the message points to
            // setConfigModel.
            throw new MirovelConfigNotFoundException("The MirovelConfigModel class was not provided and couldn't be found. Please set MirovelClientBuilder.setConfigModel(new MirovelConfigModel()). To learn more please read documentation: https://docs.sdk-vendor.example/android-sdk/reference/configuration.html#configuration-model", e);
        } catch (InstantiationException | IllegalAccessException | ClassCastException e) {
            // Any class that exists but cannot be built or cast is reported with this message,
            // even when the cause is a missing or inaccessible constructor.
            throw new MirovelConfigNotFoundException("MirovelConfigModel doesn't implement the MirovelClientConfigModel interface", e);
        }
    }

    public ConfigModelLoader(ClassResolver classLoader) {
        this.classLoader = classLoader;
    }
}
