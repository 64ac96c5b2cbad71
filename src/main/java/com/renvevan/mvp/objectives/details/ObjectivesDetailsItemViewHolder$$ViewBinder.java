/*
 * Connects the view fields of an objective row holder to the row layout. Each required view is
 * looked up by id, cast and stored. The image_completed view is both stored and given a debounced
 * listener that calls onCompleted. unbind nulls the stored fields.
 */
package com.renvevan.mvp.objectives.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.ui.DotsView;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class ObjectivesDetailsItemViewHolder$$ViewBinder<T extends ObjectivesDetailsItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.textDescription = finder.castView((View) finder.findRequiredView(source, R.id.text_description, "field 'textDescription'"), R.id.text_description, "field 'textDescription'");
        target.imageLeft = finder.castView((View) finder.findRequiredView(source, R.id.image_left, "field 'imageLeft'"), R.id.image_left, "field 'imageLeft'");
        target.imageRight = finder.castView((View) finder.findRequiredView(source, R.id.image_right, "field 'imageRight'"), R.id.image_right, "field 'imageRight'");
        target.cardPlayer = finder.castView((View) finder.findRequiredView(source, R.id.card_player, "field 'cardPlayer'"), R.id.card_player, "field 'cardPlayer'");
        target.textRewardLine1 = finder.castView((View) finder.findRequiredView(source, R.id.text_reward_line_1, "field 'textRewardLine1'"), R.id.text_reward_line_1, "field 'textRewardLine1'");
        target.textRewardLine2 = finder.castView((View) finder.findRequiredView(source, R.id.text_reward_line_2, "field 'textRewardLine2'"), R.id.text_reward_line_2, "field 'textRewardLine2'");
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        // One lookup serves both the field and the click handler. The description names both uses,
        // so the error raised for a missing id mentions each.
        View view = (View) finder.findRequiredView(source, R.id.image_completed, "field 'imageCompleted' and method 'onCompleted'");
        // The view is cast explicitly to ImageView here because it was first fetched as a plain
        // View for attaching the listener.
        target.imageCompleted = (ImageView) finder.castView(view, R.id.image_completed, "field 'imageCompleted'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onCompleted();
            }
        });
        target.textLoan = finder.castView((View) finder.findRequiredView(source, R.id.text_loan, "field 'textLoan'"), R.id.text_loan, "field 'textLoan'");
        target.dotsView = finder.castView((View) finder.findRequiredView(source, R.id.dots, "field 'dotsView'"), R.id.dots, "field 'dotsView'");
        // The field names differ from their ids (textPlayerDescriptions and
        // text_players_description, layoutPlayers and layout_player), so renames must touch both
        // sides.
        target.textPlayerDescriptions = finder.castView((View) finder.findRequiredView(source, R.id.text_players_description, "field 'textPlayerDescriptions'"), R.id.text_players_description, "field 'textPlayerDescriptions'");
        target.layoutPlayers = finder.castView((View) finder.findRequiredView(source, R.id.layout_player, "field 'layoutPlayers'"), R.id.layout_player, "field 'layoutPlayers'");
    }

    /**
     * The click listener stays on the image view; only the field references are cleared.
     */
    public void unbind(T target) {
        target.textTitle = null;
        target.textDescription = null;
        target.imageLeft = null;
        target.imageRight = null;
        target.cardPlayer = null;
        target.textRewardLine1 = null;
        target.textRewardLine2 = null;
        target.layoutMain = null;
        target.imageCompleted = null;
        target.textLoan = null;
        target.dotsView = null;
        target.textPlayerDescriptions = null;
        target.layoutPlayers = null;
    }
}
