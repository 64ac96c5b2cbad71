package app.core;

import android.view.View;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks the main window to animate a view of the open screen.
 */
@Getter
@AllArgsConstructor
public class AnimateViewEvent {
    private View view;
}
