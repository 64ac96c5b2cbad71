/*
 * Creates cursor-backed rows by inflating a layout resource id given to the constructor, and uses
 * the same id for drop-down rows. The class is abstract, so subclasses supply whatever else the
 * adapter needs.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Cursor adapter which inflates the layout id given in the constructor
 */
public abstract class LayoutCursorAdapter extends CursorBackedAdapter {

    private LayoutInflater inflater;

    private int layoutResId;
    private int dropDownLayoutResId;

    @Deprecated
    public LayoutCursorAdapter(Context context, int layoutResId, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);

        this.layoutResId = layoutResId;
        // Drop-down rows start with the same layout as normal rows.
        this.dropDownLayoutResId = layoutResId;
        // The inflater is fetched once from the context and reused for every row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Passing false for attachToRoot uses the parent only for layout parameters and returns
        // the view unattached, which the adapter needs.
        return inflater.inflate(layoutResId, parent, false);
    }

    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(dropDownLayoutResId, parent, false);
    }

}
