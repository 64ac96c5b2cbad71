/*
 * Connects ImportTopFragment's recycler and textNoPlayers fields to views in its layout on bind,
 * and clears both on unbind.
 */
package com.renvevan.mvp.import_home.top;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ImportTopFragment$$ViewBinder<T extends ImportTopFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent from
        // source, and castView converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
        view = finder.findRequiredView(source, R.id.text_no_players, "field 'textNoPlayers'");
        target.textNoPlayers = finder.castView(view, R.id.text_no_players, "field 'textNoPlayers'");
    }

    @Override
    public void unbind(T target) {
        target.recycler = null;
        target.textNoPlayers = null;
    }

}
