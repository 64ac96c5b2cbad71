/*
 * Fills the nine view fields of an AdFeedViewHolder, or a subclass, from a source object and later
 * clears them. bind looks up each resource id through the finder and casts the view to the field's
 * declared type. unbind nulls the same nine fields, so the holder no longer holds those views.
 */
package com.renvevan.mvp.feed.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public class AdFeedViewHolder$$ViewBinder<T extends com.renvevan.mvp.feed.viewholders.AdFeedViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required: ButterKnife's findRequiredView throws if the id is absent from
     * source, and the quoted field description is used in that error message.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is needed only until its cast
        // into the target field.
        View view;
        // The finder's type-inferred castView converts the found view to the field type, here a
        // NativeAdView.
        view = finder.findRequiredView(source, R.id.layout_native_ad_view, "field 'layoutNativeAdView'");
        target.layoutNativeAdView = finder.castView(view, R.id.layout_native_ad_view, "field 'layoutNativeAdView'");
        view = finder.findRequiredView(source, R.id.image_main, "field 'imageMain'");
        target.imageMain = finder.castView(view, R.id.image_main, "field 'imageMain'");
        view = finder.findRequiredView(source, R.id.image_icon, "field 'imageIcon'");
        target.imageIcon = finder.castView(view, R.id.image_icon, "field 'imageIcon'");
        view = finder.findRequiredView(source, R.id.text_cta, "field 'textCta'");
        target.textCta = finder.castView(view, R.id.text_cta, "field 'textCta'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.text_description, "field 'textDescription'");
        target.textDescription = finder.castView(view, R.id.text_description, "field 'textDescription'");
        view = finder.findRequiredView(source, R.id.text_advertiser, "field 'textAdvertiser'");
        target.textAdvertiser = finder.castView(view, R.id.text_advertiser, "field 'textAdvertiser'");
        view = finder.findRequiredView(source, R.id.image_logo, "field 'imageLogo'");
        target.imageLogo = finder.castView(view, R.id.image_logo, "field 'imageLogo'");
        // The constraint-layout Group is bound like any other view, so its id must also be present
        // in the layout.
        view = finder.findRequiredView(source, R.id.group_content, "field 'groupContent'");
        target.groupContent = finder.castView(view, R.id.group_content, "field 'groupContent'");
    }

    /**
     * Nulls exactly the fields that bind assigned, leaving nothing else on the target changed.
     */
    @Override
    public void unbind(T target) {
        target.layoutNativeAdView = null;
        target.imageMain = null;
        target.imageIcon = null;
        target.textCta = null;
        target.textTitle = null;
        target.textDescription = null;
        target.textAdvertiser = null;
        target.imageLogo = null;
        target.groupContent = null;
    }
}
