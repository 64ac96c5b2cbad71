/*
 * Looks up the seven views of a tracker header row by resource id and stores each one in the
 * holder's matching field, cast to that field's declared type; unbind later clears the same seven
 * fields. Every lookup goes through findRequiredView, so a layout missing any of these ids fails
 * during binding, and the quoted field name identifies the field that failed.
 */
package com.renvevan.mvp.player.tracker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

/**
 * T is bounded by the header holder, so the binder can fill that holder or any subclass of it,
 * since it only touches fields declared there.
 */
public class PlayerScreenTrackerHeaderItemViewHolder$$ViewBinder<T extends PlayerScreenTrackerHeaderItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it holds the found view only until castView
        // converts it to the field's type.
        View view;
        view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
        target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
        view = finder.findRequiredView(source, R.id.card_base, "field 'cardBase'");
        target.cardBase = finder.castView(view, R.id.card_base, "field 'cardBase'");
        view = finder.findRequiredView(source, R.id.card_upgrade, "field 'cardUpgrade'");
        target.cardUpgrade = finder.castView(view, R.id.card_upgrade, "field 'cardUpgrade'");
        view = finder.findRequiredView(source, R.id.layout_achievements_1, "field 'layoutAchievements1'");
        target.layoutAchievements1 = finder.castView(view, R.id.layout_achievements_1, "field 'layoutAchievements1'");
        view = finder.findRequiredView(source, R.id.layout_achievements_2, "field 'layoutAchievements2'");
        target.layoutAchievements2 = finder.castView(view, R.id.layout_achievements_2, "field 'layoutAchievements2'");
        view = finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'");
        target.textNoData = finder.castView(view, R.id.text_no_data, "field 'textNoData'");
        view = finder.findRequiredView(source, R.id.image_arrow, "field 'imageArrow'");
        target.imageArrow = finder.castView(view, R.id.image_arrow, "field 'imageArrow'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the holder's references to the row's views, so the
        // holder no longer keeps them reachable.
        target.imageBg = null;
        target.cardBase = null;
        target.cardUpgrade = null;
        target.layoutAchievements1 = null;
        target.layoutAchievements2 = null;
        target.textNoData = null;
        target.imageArrow = null;
    }
}
