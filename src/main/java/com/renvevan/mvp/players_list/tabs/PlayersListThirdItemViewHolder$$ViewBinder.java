/*
 * Connects the eight view fields of PlayersListThirdItemViewHolder to the views with matching ids
 * in a source, and clears them again. bind finds each required view through the finder and casts
 * the stat TextViews to their type. unbind nulls every field, so the fields are valid only between
 * the two calls.
 */
package com.renvevan.mvp.players_list.tabs;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayersListThirdItemViewHolder$$ViewBinder<T extends PlayersListThirdItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // layoutMain and divider are plain View fields, so castView is skipped for them; a missing
        // id makes findRequiredView fail and name the quoted field.
        target.layoutMain = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.textPace = finder.castView(finder.findRequiredView(source, R.id.text_pace, "field 'textPace'"), R.id.text_pace, "field 'textPace'");
        target.textShooting = finder.castView(finder.findRequiredView(source, R.id.text_shooting, "field 'textShooting'"), R.id.text_shooting, "field 'textShooting'");
        target.textPassing = finder.castView(finder.findRequiredView(source, R.id.text_passing, "field 'textPassing'"), R.id.text_passing, "field 'textPassing'");
        target.textDribbling = finder.castView(finder.findRequiredView(source, R.id.text_dribbling, "field 'textDribbling'"), R.id.text_dribbling, "field 'textDribbling'");
        target.textDefending = finder.castView(finder.findRequiredView(source, R.id.text_defending, "field 'textDefending'"), R.id.text_defending, "field 'textDefending'");
        target.textPhysicality = finder.castView(finder.findRequiredView(source, R.id.text_physicality, "field 'textPhysicality'"), R.id.text_physicality, "field 'textPhysicality'");
        target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind(T target) {
        // After this the holder keeps no view references until bind runs again.
        target.layoutMain = null;
        target.textPace = null;
        target.textShooting = null;
        target.textPassing = null;
        target.textDribbling = null;
        target.textDefending = null;
        target.textPhysicality = null;
        target.divider = null;
    }
}
