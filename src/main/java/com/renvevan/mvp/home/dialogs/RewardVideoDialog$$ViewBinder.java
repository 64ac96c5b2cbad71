/*
 * Connects RewardVideoDialog's views to its fields and click methods. Each id is looked up as
 * required, cast to the field's type and stored, and three of the views also get click handlers
 * that call methods on the dialog. unbind only clears the stored field references.
 */
package com.renvevan.mvp.home.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class RewardVideoDialog$$ViewBinder<T extends RewardVideoDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // layout_main is both a field and a click target, so the same view is stored and also
        // given a listener that calls onMain.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // DebouncingOnClickListener drops repeated clicks delivered before it re-enables itself,
        // so a rapid double tap calls onMain once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onMain();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
        target.layoutPopup = (ViewGroup) finder.castView(view, R.id.layout_popup, "field 'layoutPopup'");
        // The layout_bottom_filters view is stored as frameLayout, which the dialog later wraps in
        // a BottomSheetBehavior.
        view = finder.findRequiredView(source, R.id.layout_bottom_filters, "field 'frameLayout'");
        target.frameLayout = (FrameLayout) finder.castView(view, R.id.layout_bottom_filters, "field 'frameLayout'");
        view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
        target.imageBg = (ImageView) finder.castView(view, R.id.image_bg, "field 'imageBg'");
        view = finder.findRequiredView(source, R.id.layout_no_ads, "field 'layoutNoAds'");
        target.layoutNoAds = (ViewGroup) finder.castView(view, R.id.layout_no_ads, "field 'layoutNoAds'");
        view = finder.findRequiredView(source, R.id.text_no_ads_description, "field 'textNoAdsDescription'");
        target.textNoAdsDescription = (TextView) finder.castView(view, R.id.text_no_ads_description, "field 'textNoAdsDescription'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.text_description, "field 'textDescription'");
        target.textDescription = (TextView) finder.castView(view, R.id.text_description, "field 'textDescription'");
        view = finder.findRequiredView(source, R.id.text_or, "field 'textOr'");
        target.textOr = (TextView) finder.castView(view, R.id.text_or, "field 'textOr'");
        // layout_title and layout_watch_video are not kept in fields; they only receive listeners
        // that call onLayoutTitle and onRewardedVideo.
        view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLayoutTitle();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_watch_video, "method 'onRewardedVideo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRewardedVideo();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The listeners set in bind stay attached to their views; only the nine field references
        // are dropped.
        target.layoutMain = null;
        target.layoutPopup = null;
        target.frameLayout = null;
        target.imageBg = null;
        target.layoutNoAds = null;
        target.textNoAdsDescription = null;
        target.textTitle = null;
        target.textDescription = null;
        target.textOr = null;
    }
}
