/*
 * Connects each view field and the click handler of an SbcChallengesItemViewHolder to the views
 * under a row, and later releases them. When the holder calls ButterKnife.bind, the work comes
 * here. bind looks up each id through the finder as a required view and casts it to the field's
 * type where that type is narrower than View. It also attaches the completion toggle's click
 * handler and reads one dimension into an int field. unbind sets the view fields back to null.
 */
package com.renvevan.mvp.sbc.challenges;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SbcChallengesItemViewHolder$$ViewBinder<T extends SbcChallengesItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent, and its message names the quoted field. A
        // layout that lacks any of these ids therefore cannot be bound at all, and the quoted text
        // serves only that message.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.sbc_challenge_icon_image_view, "field 'iconImageView'");
        target.iconImageView = finder.castView(view, R.id.sbc_challenge_icon_image_view, "field 'iconImageView'");
        view = finder.findRequiredView(source, R.id.sbc_challenge_name_text_view, "field 'nameTextView'");
        target.nameTextView = finder.castView(view, R.id.sbc_challenge_name_text_view, "field 'nameTextView'");
        view = finder.findRequiredView(source, R.id.sbc_challenge_price_value, "field 'priceTextView'");
        target.priceTextView = finder.castView(view, R.id.sbc_challenge_price_value, "field 'priceTextView'");
        // This one view supplies both the imageCompleted field and the onCompletedClick handler,
        // which is why its description names a field and a method.
        view = finder.findRequiredView(source, R.id.image_completed, "field 'imageCompleted' and method 'onCompletedClick'");
        target.imageCompleted = finder.castView(view, R.id.image_completed, "field 'imageCompleted'");
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has re-enabled clicks on the main thread. A fast double tap therefore flips completion
        // once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCompletedClick();
            }
        });
        view = finder.findRequiredView(source, R.id.sbc_set_rewards_container, "field 'layoutRewards'");
        target.layoutRewards = finder.castView(view, R.id.sbc_set_rewards_container, "field 'layoutRewards'");
        view = finder.findRequiredView(source, R.id.text_description, "field 'textDescription'");
        target.textDescription = finder.castView(view, R.id.text_description, "field 'textDescription'");
        view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
        target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
        view = finder.findRequiredView(source, R.id.text_requirements, "field 'textRequirements'");
        target.textRequirements = finder.castView(view, R.id.text_requirements, "field 'textRequirements'");
        // The frame, viewMarginTop and viewDescriptionSpace fields are declared as plain View, so
        // the found view is assigned without a cast.
        view = finder.findRequiredView(source, R.id.frame, "field 'frame'");
        target.frame = view;
        view = finder.findRequiredView(source, R.id.view_margin_top, "field 'viewMarginTop'");
        target.viewMarginTop = view;
        view = finder.findRequiredView(source, R.id.layout_image_rewards, "field 'layoutImageRewards'");
        target.layoutImageRewards = finder.castView(view, R.id.layout_image_rewards, "field 'layoutImageRewards'");
        view = finder.findRequiredView(source, R.id.image_alert_for_notifications, "field 'imageAlertFotNotifications'");
        target.imageAlertFotNotifications = finder.castView(view, R.id.image_alert_for_notifications, "field 'imageAlertFotNotifications'");
        view = finder.findRequiredView(source, R.id.layout_alert, "field 'layoutAlert'");
        target.layoutAlert = finder.castView(view, R.id.layout_alert, "field 'layoutAlert'");
        view = finder.findRequiredView(source, R.id.layout_requirements_solutions, "field 'layoutRequirementsSolutions'");
        target.layoutRequirementsSolutions = finder.castView(view, R.id.layout_requirements_solutions, "field 'layoutRequirementsSolutions'");
        view = finder.findRequiredView(source, R.id.view_description_space, "field 'viewDescriptionSpace'");
        target.viewDescriptionSpace = view;
        view = finder.findRequiredView(source, R.id.layout_required_score, "field 'layoutRequiredScore'");
        target.layoutRequiredScore = finder.castView(view, R.id.layout_required_score, "field 'layoutRequiredScore'");
        view = finder.findRequiredView(source, R.id.text_required_score, "field 'textRequiredScore'");
        target.textRequiredScore = finder.castView(view, R.id.text_required_score, "field 'textRequiredScore'");
        view = finder.findRequiredView(source, R.id.image_required_score, "field 'imageRequiredScore'");
        target.imageRequiredScore = finder.castView(view, R.id.image_required_score, "field 'imageRequiredScore'");
        // getDimensionPixelSize converts the dimension to a whole pixel count for the current
        // display. The context comes from the same source the views were found in.
        target.defaultTopPadding = finder.getContext(source).getResources().getDimensionPixelSize(R.dimen.Android_Design_rhythmSixth);
    }

    /**
     * Only the view references are cleared. defaultTopPadding is an int that holds no view, so it
     * is left as it is.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.iconImageView = null;
        target.nameTextView = null;
        target.priceTextView = null;
        target.imageCompleted = null;
        target.layoutRewards = null;
        target.textDescription = null;
        target.imageBg = null;
        target.textRequirements = null;
        target.frame = null;
        target.viewMarginTop = null;
        target.layoutImageRewards = null;
        target.imageAlertFotNotifications = null;
        target.layoutAlert = null;
        target.layoutRequirementsSolutions = null;
        target.viewDescriptionSpace = null;
        target.layoutRequiredScore = null;
        target.textRequiredScore = null;
        target.imageRequiredScore = null;
    }
}
