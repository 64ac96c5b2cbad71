/*
 * Creates a WindowInsets.Builder seeded from an existing WindowInsets.
 */
package app.core;

import android.view.WindowInsets;

public final class InsetsBuilders {

    public static WindowInsets.Builder newInsetsBuilder(WindowInsets base) {
        return new WindowInsets.Builder(base);
    }

}
