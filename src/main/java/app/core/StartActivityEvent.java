package app.core;

import android.content.Intent;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks the activity to start this intent.
 */
@Getter
@AllArgsConstructor
public class StartActivityEvent {
    private Intent intent;
}
