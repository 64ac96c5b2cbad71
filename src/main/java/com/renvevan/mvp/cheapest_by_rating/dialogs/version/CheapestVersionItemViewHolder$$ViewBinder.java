/*
 * Connects CheapestVersionItemViewHolder to its row layout through ButterKnife. bind looks up the
 * four views by id in source and stores them in the holder's fields, and unbind sets those same
 * fields back to null. findRequiredView fails with an error carrying the quoted field description
 * when an id is absent, and castView does the same when the view is of the wrong type.
 */
package com.renvevan.mvp.cheapest_by_rating.dialogs.version;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CheapestVersionItemViewHolder$$ViewBinder<T extends CheapestVersionItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_root, "field 'rootLayout'");
        target.rootLayout = finder.<RelativeLayout>castView(view, R.id.layout_root, "field 'rootLayout'");
        view = finder.findRequiredView(source, R.id.icon, "field 'iconImageView'");
        target.iconImageView = finder.<ImageView>castView(view, R.id.icon, "field 'iconImageView'");
        view = finder.findRequiredView(source, R.id.name, "field 'nameTextView'");
        target.nameTextView = finder.<TextView>castView(view, R.id.name, "field 'nameTextView'");
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // The divider needs no cast because its field is a plain View.
        target.divider = view;
    }

    @Override
    public void unbind(T target) {
        target.rootLayout = null;
        target.iconImageView = null;
        target.nameTextView = null;
        target.divider = null;
    }
}
