/*
 * Wraps the platform ActivityOptions so callers can set how a pending intent may start activities
 * from the background on whatever API level is running, then pass the options on as a Bundle.
 * makeBasic returns the private subclass that holds the real options and overrides both public
 * methods.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.os.Build;
import android.os.Bundle;

public class ActivityOptionsCompat {

    private static class ActivityOptionsImpl extends ActivityOptionsCompat {
        private final ActivityOptions options;

        ActivityOptionsImpl(ActivityOptions options) {
            this.options = options;
        }

        @SuppressLint("WrongConstant")
        @Override
        public ActivityOptionsCompat setBackgroundStartMode(int backgroundStartMode) {
            // On API 34 and above the mode integer is passed through unchanged. On API 33 it
            // becomes a yes/no flag, where any mode other than 2 allows the launch. Below API 33
            // nothing is set and the options are returned unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                options.setPendingIntentBackgroundActivityStartMode(
                        backgroundStartMode);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                options.setPendingIntentBackgroundActivityLaunchAllowed(
                        backgroundStartMode != 2);
            }
            return this;
        }

        @Override
        public Bundle toBundle() {
            return options.toBundle();
        }
    }
    /**
     * Protected, so instances come only from makeBasic or from subclasses.
     */
    protected ActivityOptionsCompat() {}

    /**
     * Creates options backed by {@link ActivityOptions#makeBasic()}.
     */
    public static ActivityOptionsCompat makeBasic() {
        return new ActivityOptionsImpl(ActivityOptions.makeBasic());
    }

    /**
     * Sets the mode of the background activity launch.
     */
    public ActivityOptionsCompat setBackgroundStartMode(int backgroundStartMode) {
        throw null;
    }

    /**
     * Returns the created options as a Bundle.
     */
    public Bundle toBundle() {
        throw null;
    }
}
