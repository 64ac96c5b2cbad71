package app.core;

import android.os.Bundle;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * Asks the main window to open a fragment with its arguments.
 */
@Getter
@AllArgsConstructor
public class NavigationEvent {
    private Class fragmentClass;
    private Bundle bundle;
}
