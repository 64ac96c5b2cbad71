/*
 * Declares attaching and reading back an n instance, focus and torch switches, primary and ready
 * queries, and a CameraCallback setter.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

interface CameraControl {

    boolean attachCamera(@NonNull androidx.camera.core.n camera);

    @Nullable
    androidx.camera.core.n getCamera();

    void setFocusEnabled(boolean enabled);

    void setTorchEnabled(boolean enabled);

    boolean isPrimary();

    boolean isReady();

    void setCallback(@NonNull CameraCallback callback);

}
