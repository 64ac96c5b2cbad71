/*
 * Binds the subscription screen's views into the fragment's fields and wires the clickable ones to
 * fragment handlers, then clears those fields again on unbind. For each id, bind looks the view up
 * in source through the Finder, casts it to the field's type and assigns it to the target. Where a
 * view also has a handler, that same view gets a DebouncingOnClickListener that forwards the click
 * to the matching fragment method. unbind nulls each field that bind assigned, so the fragment
 * stops pointing at views that belong to a discarded layout.
 */
package com.renvevan.mvp.subscription;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * T is bounded by SubscriptionFragment so that bind can write the fragment's package-private
 * fields and call its handlers directly, with no reflection.
 */
public class SubscriptionFragment$$ViewBinder<T extends SubscriptionFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is missing from the inflated layout, and castView
        // fails when the view is of the wrong type; in both cases the description string names the
        // field in the error, so a layout change shows up at bind time rather than as a later
        // null.
        target.textSubscribeNow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_subscribe_now, "field 'textSubscribeNow'"), R.id.text_subscribe_now, "field 'textSubscribeNow'");
        target.textTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        // Reused for each view that both fills a field and takes a listener, so that view is
        // looked up only once and the listener lands on the same instance stored in the field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.text_restore_purchase, "field 'textRestorePurchase' and method 'onRestorePurchase'");
        target.textRestorePurchase = (TextView) finder.castView(view, R.id.text_restore_purchase, "field 'textRestorePurchase'");
        // The debouncing listener ignores a click that arrives while an earlier debounced click is
        // still being handled, so a fast double tap cannot start the restore flow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // target is final and captured here, so the listener keeps a reference to the
                // fragment for as long as the view holds the listener.
                target.onRestorePurchase();
            }
        });
        target.textTrial = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_trial, "field 'textTrial'"), R.id.text_trial, "field 'textTrial'");
        target.textRemoveAdsPriceThen = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_remove_ads_price_then, "field 'textRemoveAdsPriceThen'"), R.id.text_remove_ads_price_then, "field 'textRemoveAdsPriceThen'");
        target.layoutFreeTrial = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_free_trial, "field 'layoutFreeTrial'"), R.id.layout_free_trial, "field 'layoutFreeTrial'");
        target.layoutSwitch = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_switch, "field 'layoutSwitch'"), R.id.layout_switch, "field 'layoutSwitch'");
        view = (View) finder.findRequiredView(source, R.id.text_monthly, "field 'textMonthly' and method 'onTextMonthly'");
        target.textMonthly = (TextView) finder.castView(view, R.id.text_monthly, "field 'textMonthly'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTextMonthly();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_yearly, "field 'textYearly' and method 'onTextYearly'");
        target.textYearly = (TextView) finder.castView(view, R.id.text_yearly, "field 'textYearly'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTextYearly();
            }
        });
        target.textBadge = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_badge, "field 'textBadge'"), R.id.text_badge, "field 'textBadge'");
        target.textAsFreePlus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_ad_free_plus, "field 'textAsFreePlus'"), R.id.text_ad_free_plus, "field 'textAsFreePlus'");
        target.textPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_price, "field 'textPrice'"), R.id.text_price, "field 'textPrice'");
        target.textPriceDescription = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_price_description, "field 'textPriceDescription'"), R.id.text_price_description, "field 'textPriceDescription'");
        target.textOnly = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_only, "field 'textOnly'"), R.id.text_only, "field 'textOnly'");
        view = (View) finder.findRequiredView(source, R.id.text_see_details, "field 'textSeeDetails' and method 'onDetails'");
        target.textSeeDetails = (TextView) finder.castView(view, R.id.text_see_details, "field 'textSeeDetails'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDetails();
            }
        });
        target.textInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_info, "field 'textInfo'"), R.id.text_info, "field 'textInfo'");
        view = (View) finder.findRequiredView(source, R.id.text_tos, "field 'textTos' and method 'onButtonTerms'");
        target.textTos = (TextView) finder.castView(view, R.id.text_tos, "field 'textTos'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButtonTerms();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_privacy, "field 'textPrivacy' and method 'onButtonPolicy'");
        target.textPrivacy = (TextView) finder.castView(view, R.id.text_privacy, "field 'textPrivacy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButtonPolicy();
            }
        });
        target.imagePromo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_promo, "field 'imagePromo'"), R.id.image_promo, "field 'imagePromo'");
        target.layoutMysteryShirt = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_mystery_shirt_discount, "field 'layoutMysteryShirt'"), R.id.layout_mystery_shirt_discount, "field 'layoutMysteryShirt'");
        target.textMysteryShirtNote = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_mystery_shirt_note, "field 'textMysteryShirtNote'"), R.id.text_mystery_shirt_note, "field 'textMysteryShirtNote'");
        // The back arrow has a handler but no field, so its description names only the method and
        // unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBack();
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners set in bind stay on the views themselves.
     * Calling unbind before bind just writes nulls over fields that are already null.
     */
    @Override
    public void unbind(T target) {
        target.textSubscribeNow = null;
        target.textTitle = null;
        target.textRestorePurchase = null;
        target.textTrial = null;
        target.textRemoveAdsPriceThen = null;
        target.layoutFreeTrial = null;
        target.layoutSwitch = null;
        target.textMonthly = null;
        target.textYearly = null;
        target.textBadge = null;
        target.textAsFreePlus = null;
        target.textPrice = null;
        target.textPriceDescription = null;
        target.textOnly = null;
        target.textSeeDetails = null;
        target.textInfo = null;
        target.textTos = null;
        target.textPrivacy = null;
        target.imagePromo = null;
        target.layoutMysteryShirt = null;
        target.textMysteryShirtNote = null;
    }
}
