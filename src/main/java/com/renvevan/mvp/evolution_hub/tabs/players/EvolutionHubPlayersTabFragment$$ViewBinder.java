/*
 * Binds the players tab fragment's six view fields and three click handlers to views found by
 * resource id in the inflated layout. unbind clears those fields again.
 */
package com.renvevan.mvp.evolution_hub.tabs.players;

import butterknife.ButterKnife;

import com.renvevan.R;

public class EvolutionHubPlayersTabFragment$$ViewBinder<T extends EvolutionHubPlayersTabFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A missing id makes findRequiredView fail with an error that quotes the description, so
        // the layout must contain each of these views.
        target.layoutMain = (android.view.ViewGroup)finder.castView((android.view.View)finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.recycler = (androidx.recyclerview.widget.RecyclerView)finder.castView((android.view.View)finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
        android.view.View view;
        // The grid and list images are each stored in a field and also wired to a debounced click
        // handler, one field and one handler per view.
        view = (android.view.View)finder.findRequiredView(source, R.id.image_grid, "field 'imageGrid' and method 'onImageGrid'");
        target.imageGrid = (androidx.appcompat.widget.AppCompatImageView)finder.castView(view, R.id.image_grid, "field 'imageGrid'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onImageGrid();
            }
        });
        view = (android.view.View)finder.findRequiredView(source, R.id.image_list, "field 'imageList' and method 'onImageList'");
        target.imageList = (androidx.appcompat.widget.AppCompatImageView)finder.castView(view, R.id.image_list, "field 'imageList'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onImageList();
            }
        });
        // The title and the login-needed container are bound as fields only, with no click
        // handlers.
        target.textTitle = (android.widget.TextView)finder.castView((android.view.View)finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.layoutLoginNeeded = (android.view.ViewGroup)finder.castView((android.view.View)finder.findRequiredView(source, R.id.layout_login_needed, "field 'layoutLoginNeeded'"), R.id.layout_login_needed, "field 'layoutLoginNeeded'");
        // The login text gets only a click handler and no field, so unbind does not clear it.
        view = (android.view.View)finder.findRequiredView(source, R.id.text_login, "method 'onLogin'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onLogin();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the six fields are nulled; the click listeners remain on their views.
        target.layoutMain = null;
        target.recycler = null;
        target.imageGrid = null;
        target.imageList = null;
        target.textTitle = null;
        target.layoutLoginNeeded = null;
    }
}
