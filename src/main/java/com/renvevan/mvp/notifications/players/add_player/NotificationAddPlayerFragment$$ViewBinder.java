/*
 * Connects the add-player screen's view fields to views in its inflated layout, and wires the
 * clear and back icons to the screen's handlers. bind looks up each view by id with
 * findRequiredView, which in ButterKnife throws when the id is absent, so a missing view fails at
 * bind time instead of leaving a null field. Each found view is cast to its field's type before
 * assignment. Clicks go through DebouncingOnClickListener, which drops rapid repeat taps. unbind
 * nulls the view fields again after the fragment's views are torn down.
 */
package com.renvevan.mvp.notifications.players.add_player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class NotificationAddPlayerFragment$$ViewBinder<T extends NotificationAddPlayerFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerPlayers = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_players, "field 'recyclerPlayers'"), R.id.recycler_players, "field 'recyclerPlayers'");
        target.recyclerRecentlyViewed = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_recently_viewed, "field 'recyclerRecentlyViewed'"), R.id.recycler_recently_viewed, "field 'recyclerRecentlyViewed'");
        target.textTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        // The clear icon is looked up once and that same view serves both the imageClear field and
        // the click listener that calls onClearPressed.
        View view = (View) finder.findRequiredView(source, R.id.image_clear, "field 'imageClear' and method 'onClearPressed'");
        target.imageClear = (ImageView) finder.castView(view, R.id.image_clear, "field 'imageClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClearPressed();
            }
        });
        target.editSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'"), R.id.edit_search, "field 'editSearch'");
        target.layoutSearch = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'"), R.id.layout_search, "field 'layoutSearch'");
        target.layoutRecentlyViewed = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_recently_viewed, "field 'layoutRecentlyViewed'"), R.id.layout_recently_viewed, "field 'layoutRecentlyViewed'");
        ((View) finder.findRequiredView(source, R.id.image_back, "method 'onBack'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    /**
     * Only fields are cleared here; the back icon has no field, and the listeners stay on their
     * views until those views are discarded.
     */
    public void unbind(T target) {
        target.recyclerPlayers = null;
        target.recyclerRecentlyViewed = null;
        target.textTitle = null;
        target.imageClear = null;
        target.editSearch = null;
        target.layoutSearch = null;
        target.layoutRecentlyViewed = null;
    }
}
