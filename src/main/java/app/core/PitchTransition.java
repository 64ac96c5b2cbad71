package app.core;

import lombok.Getter;
import lombok.Setter;
import android.view.animation.DecelerateInterpolator;

@Getter
@Setter
public class PitchTransition {

    private DecelerateInterpolator interpolator;
    private int duration;

    public void removeListener(Object p0) {
    }
}
