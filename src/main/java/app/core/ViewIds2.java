/*
 * Exposes the layout_id view id resource as a constant for other classes.
 */
package app.core;

import androidx.annotation.IdRes;

import com.renvevan.R;

public final class ViewIds2 {
    @IdRes
    public static final int layoutId = R.id.layout_id;
}
