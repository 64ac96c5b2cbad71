package app.core;

import androidx.annotation.NonNull;

import com.valtator.render.AdController;

/**
 * Callbacks of one Nimbus request: the bid response, then either the rendered ad's controller or
 * an error.
 */
public final class NimbusCallbacks {

    private NimbusCallbacks() {
    }

    public interface Listener {
        void onAdResponse(@NonNull com.valtator.request.g response);

        void onAdRendered(@NonNull AdController adController);

        void onError(@NonNull RenderError adError);
    }
}
