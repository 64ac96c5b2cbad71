/*
 * Connects a SbcSolutionsDetailsDialog to its inflated layout. bind fetches each required view by
 * id, casts it into the matching field and attaches debounced click handlers. The root layout is
 * both stored in layoutMain and given the onMain handler, so any tap the root view receives closes
 * the popup. view_close routes to onCancel and layout_title to onLayoutTitle. unbind clears the
 * thirteen view fields but leaves the three click listeners on their views.
 */
package com.renvevan.mvp.sbc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SbcSolutionsDetailsDialog$$ViewBinder<T extends SbcSolutionsDetailsDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A reused local that holds each view needing a listener, whether or not it also fills a
        // field.
        View view;
        // The message names both the field and the method, so a missing root id reports both uses.
        view = (View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // DebouncingOnClickListener ignores rapid repeat taps, so one double tap starts only one
        // slide-down.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onMain();
            }
        });
        // The field name and the id differ here (recyclerView uses recycler); a rename on either
        // side must keep the pair together.
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
        target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.layoutPopup = finder.castView((View) finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
        // frameLayout is bound to layout_bottom_filters, the view the dialog later treats as a
        // bottom sheet.
        target.frameLayout = finder.castView((View) finder.findRequiredView(source, R.id.layout_bottom_filters, "field 'frameLayout'"), R.id.layout_bottom_filters, "field 'frameLayout'");
        target.headerDescriptionTextViewFull = finder.castView((View) finder.findRequiredView(source, R.id.sbc_header_description_text_view_full, "field 'headerDescriptionTextViewFull'"), R.id.sbc_header_description_text_view_full, "field 'headerDescriptionTextViewFull'");
        target.headerIconImageView = finder.castView((View) finder.findRequiredView(source, R.id.sbc_header_icon_image_view, "field 'headerIconImageView'"), R.id.sbc_header_icon_image_view, "field 'headerIconImageView'");
        target.textDetails = finder.castView((View) finder.findRequiredView(source, R.id.text_details, "field 'textDetails'"), R.id.text_details, "field 'textDetails'");
        target.layoutRewardContainer = finder.castView((View) finder.findRequiredView(source, R.id.layout_rewards_container, "field 'layoutRewardContainer'"), R.id.layout_rewards_container, "field 'layoutRewardContainer'");
        target.textExpired = finder.castView((View) finder.findRequiredView(source, R.id.text_expired, "field 'textExpired'"), R.id.text_expired, "field 'textExpired'");
        target.textRepeatable = finder.castView((View) finder.findRequiredView(source, R.id.text_repeatable, "field 'textRepeatable'"), R.id.text_repeatable, "field 'textRepeatable'");
        target.imageRepeatable = finder.castView((View) finder.findRequiredView(source, R.id.image_repeatable, "field 'imageRepeatable'"), R.id.image_repeatable, "field 'imageRepeatable'");
        target.layoutRepeatableExpired = finder.castView((View) finder.findRequiredView(source, R.id.layout_repeatable_expired, "field 'layoutRepeatableExpired'"), R.id.layout_repeatable_expired, "field 'layoutRepeatableExpired'");
        // view_close and layout_title have no field. They are looked up only to attach handlers,
        // yet a missing id still makes bind fail.
        view = (View) finder.findRequiredView(source, R.id.view_close, "method 'onCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onCancel();
            }
        });
        // A tap on the title row toggles the bottom sheet rather than closing the dialog.
        view = (View) finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onLayoutTitle();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The listeners are not removed here, so a click after unbind still calls into the target.
        target.layoutMain = null;
        target.recyclerView = null;
        target.textTitle = null;
        target.layoutPopup = null;
        target.frameLayout = null;
        target.headerDescriptionTextViewFull = null;
        target.headerIconImageView = null;
        target.textDetails = null;
        target.layoutRewardContainer = null;
        target.textExpired = null;
        target.textRepeatable = null;
        target.imageRepeatable = null;
        target.layoutRepeatableExpired = null;
    }
}
