/*
 * Connects the list fragment's three view fields to views by id and attaches debounced click
 * listeners that call its onTitle, onBack and onAddPlayer methods. The title view is looked up
 * once and serves as both the textTitle field and a click source. The back and add-player views
 * only get listeners and are not stored on the fragment.
 */
package com.renvevan.mvp.evolution_hub.tabs.my_evo.players;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class MyPlayersListFragment$$ViewBinder<T extends MyPlayersListFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.recycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
        // The description names both the field and the method, since one missing view would break
        // both bindings.
        View view = (View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle' and method 'onTitle'");
        target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTitle();
            }
        });
        ((View) finder.findRequiredView(source, R.id.image_back, "method 'onBack'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBack();
            }
        });
        ((View) finder.findRequiredView(source, R.id.text_add_player, "method 'onAddPlayer'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddPlayer();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the stored fields are cleared. The click listeners set in bind stay on their views
        // and keep referring to the fragment.
        target.layoutMain = null;
        target.recycler = null;
        target.textTitle = null;
    }
}
