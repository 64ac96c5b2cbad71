package app.core;

import lombok.Getter;
import lombok.Setter;
import android.view.View;
import android.view.Window;

@Getter
@Setter
public class SystemBarsAppearance {

    private Window window;
    private View decorView;

    private boolean lightStatusBars;
    private boolean lightNavigationBars;

    public SystemBarsAppearance(Window window, View decorView) {
        this.window = window;
        this.decorView = decorView;
    }
}
