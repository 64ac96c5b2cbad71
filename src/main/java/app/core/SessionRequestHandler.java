/*
 * Stateless callback, shared through INSTANCE, that fills a capture builder from a use case's
 * settings. Targets, base settings and capture type come from the use case's own capture spec when
 * it has one, otherwise from defaults with empty settings. Capture size, the session callback
 * wrapped for output and session settings are then resolved through RequestSettings.
 */
package app.core;

import androidx.annotation.NonNull;

class SessionRequestHandler implements CaptureSpec.Callback {

    static final SessionRequestHandler INSTANCE = new SessionRequestHandler();

    @Override
    public void configure(@NonNull UseCaseSettings<?> useCaseConfig,
            @NonNull CaptureSpec.ConfigBuilder builder) {
        CaptureSpec captureConfig = useCaseConfig.getCaptureSpec(null);
        BaseSettings settings = SettingsBundle.empty();
        int captureType = CaptureSpec.defaults().getSize();
        // Without a spec no targets are added and the default size and empty settings stay.
        if (captureConfig != null) {
            captureType = captureConfig.getSize();
            builder.addTargets(captureConfig.getTargets());
            settings = captureConfig.getSettings();
        }
        builder.setBaseSettings(settings);
        RequestSettings requestConfig = new RequestSettings(useCaseConfig);
        // The capture type is passed so the use case's settings can decide the final size.
        builder.setCaptureSize(requestConfig.getCaptureSize(captureType));
        builder.setOutputs(CallbackContainer.wrap(requestConfig.getSessionCallback(SessionCallbacks.noOp())));
        builder.setSessionSettings(requestConfig.getSessionSettings());
    }
}
