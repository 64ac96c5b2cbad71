package app.core;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renvevan.R;

/**
 * Fills the token store's header with the selected currency's spending terms; a dash for each
 * term not given, and for all of them without terms.
 */
public final class SpendInfoBinder {

    private SpendInfoBinder() {
    }

    public static void bind(Context context, View root, SpendInfo info) {
        if (root == null) {
            return;
        }
        setValue(root, R.id.text_expires_value, info == null ? null : info.getExpires());
        setValue(root, R.id.text_reset_value, info == null ? null : info.getReset());
        setValue(root, R.id.text_limit_value, info == null ? null : info.getLimit());
    }

    private static void setValue(View root, int id, String value) {
        TextView view = root.findViewById(id);
        if (view != null) {
            view.setText(value == null || value.isEmpty() ? "-" : value);
        }
    }
}
