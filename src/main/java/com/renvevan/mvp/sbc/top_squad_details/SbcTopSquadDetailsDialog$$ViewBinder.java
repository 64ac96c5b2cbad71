/*
 * Connects the dialog's layout to its fields and click handlers for ButterKnife. bind looks up
 * each required view by id under the given source, casts it to the field's type and assigns it. It
 * then adds debounced click listeners that forward taps on the close label and the details row to
 * closeButtonClicked and onExpandDetailsClicked. unbind clears the same twenty fields so the
 * dialog no longer holds its views. bind must run after the dialog's content view is set, because
 * each lookup is a required one.
 */
package com.renvevan.mvp.sbc.top_squad_details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * Sits in the dialog's package because it writes the dialog's package-private fields directly, so
 * field names and types here must match those declarations.
 */
public class SbcTopSquadDetailsDialog$$ViewBinder<T extends SbcTopSquadDetailsDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws, naming the field from the description string, if the id is
        // absent under source. castView then checks the view against the field's type, so a layout
        // that changes a widget's class fails at bind time instead of later.
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.headerIconImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.sbc_header_icon_image_view, "field 'headerIconImageView'"), R.id.sbc_header_icon_image_view, "field 'headerIconImageView'");
        target.headerNameTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sbc_header_name_text_view, "field 'headerNameTextView'"), R.id.sbc_header_name_text_view, "field 'headerNameTextView'");
        target.headerDescriptionTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sbc_header_description_text_view, "field 'headerDescriptionTextView'"), R.id.sbc_header_description_text_view, "field 'headerDescriptionTextView'");
        target.headerNameTextViewFull = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sbc_header_name_text_view_full, "field 'headerNameTextViewFull'"), R.id.sbc_header_name_text_view_full, "field 'headerNameTextViewFull'");
        target.headerDescriptionTextViewFull = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sbc_header_description_text_view_full, "field 'headerDescriptionTextViewFull'"), R.id.sbc_header_description_text_view_full, "field 'headerDescriptionTextViewFull'");
        target.repeatableTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sbc_set_repeatable_text_view, "field 'repeatableTextView'"), R.id.sbc_set_repeatable_text_view, "field 'repeatableTextView'");
        target.expiredTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sbc_set_expired_text_view, "field 'expiredTextView'"), R.id.sbc_set_expired_text_view, "field 'expiredTextView'");
        target.textRepeatableDetails = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_repeatable_details, "field 'textRepeatableDetails'"), R.id.text_repeatable_details, "field 'textRepeatableDetails'");
        target.imageRepeatable = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_repeatable, "field 'imageRepeatable'"), R.id.image_repeatable, "field 'imageRepeatable'");
        target.detailsButtonIconImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_reward_arrow, "field 'detailsButtonIconImageView'"), R.id.image_reward_arrow, "field 'detailsButtonIconImageView'");
        target.rewardsLayout = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.sbc_set_rewards_container, "field 'rewardsLayout'"), R.id.sbc_set_rewards_container, "field 'rewardsLayout'");
        target.layoutRepeatableExpired = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_repeatable_expired, "field 'layoutRepeatableExpired'"), R.id.layout_repeatable_expired, "field 'layoutRepeatableExpired'");
        // divider and dividerClose are declared as plain View, so no cast step is needed.
        target.divider = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.textGroupRevards = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_group_rewards, "field 'textGroupRevards'"), R.id.text_group_rewards, "field 'textGroupRevards'");
        target.textRequirements = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_requirements, "field 'textRequirements'"), R.id.text_requirements, "field 'textRequirements'");
        target.layoutRequirements = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_requirements, "field 'layoutRequirements'"), R.id.layout_requirements, "field 'layoutRequirements'");
        // One lookup serves both the field and the click handler, which is why the description
        // names both. The same variable is reused below for the details row.
        View view = (View) finder.findRequiredView(source, R.id.text_close, "field 'textClose' and method 'closeButtonClicked'");
        target.textClose = (TextView) finder.castView(view, R.id.text_close, "field 'textClose'");
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // on the close label calls closeButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.closeButtonClicked();
            }
        });
        target.dividerClose = (View) finder.findRequiredView(source, R.id.divider_close, "field 'dividerClose'");
        view = (View) finder.findRequiredView(source, R.id.layout_details, "field 'layoutDetails' and method 'onExpandDetailsClicked'");
        target.layoutDetails = (ViewGroup) finder.castView(view, R.id.layout_details, "field 'layoutDetails'");
        // Each click toggles the dialog's expanded state, and debouncing stops a double tap from
        // expanding and collapsing in one gesture.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onExpandDetailsClicked();
            }
        });
    }

    /**
     * Only nulls the fields. The listeners set in bind stay on the views, and they call target
     * directly instead of reading these fields.
     */
    public void unbind(T target) {
        target.layoutMain = null;
        target.headerIconImageView = null;
        target.headerNameTextView = null;
        target.headerDescriptionTextView = null;
        target.headerNameTextViewFull = null;
        target.headerDescriptionTextViewFull = null;
        target.repeatableTextView = null;
        target.expiredTextView = null;
        target.textRepeatableDetails = null;
        target.imageRepeatable = null;
        target.detailsButtonIconImageView = null;
        target.rewardsLayout = null;
        target.layoutRepeatableExpired = null;
        target.divider = null;
        target.textGroupRevards = null;
        target.textRequirements = null;
        target.layoutRequirements = null;
        target.textClose = null;
        target.dividerClose = null;
        target.layoutDetails = null;
    }
}
