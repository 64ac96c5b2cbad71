/*
 * Holds two view id constants from R.id, one for a root view and one for a footer view.
 */
package app.core;

import com.renvevan.R;

public final class ResourceIds4 {
    public static final int footerViewId = R.id.player_compare_chem_button;
    public static final int rootViewId = R.id.player_compare_dialog_layout;
}
