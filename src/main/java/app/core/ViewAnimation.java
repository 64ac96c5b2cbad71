package app.core;

import android.view.animation.Interpolator;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ViewAnimation {

    private String duration;
    private long startDelay;
    private Interpolator interpolator;

    public boolean cancel() {
        return false;
    }

    public void start() {
    }
}
