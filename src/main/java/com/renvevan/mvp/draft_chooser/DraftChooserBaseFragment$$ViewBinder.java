/*
 * Attaches the fragment's ten view fields to views found in an inflated layout, and clears them
 * again. bind looks each id up in source through the finder, casts the view to the field's
 * declared type and stores it on target; a view that is absent or of the wrong type fails with the
 * quoted field description. The confirm button also gets a click listener that calls
 * confirmClicked. unbind nulls the same ten fields so the target no longer holds views.
 */
package com.renvevan.mvp.draft_chooser;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.google.android.gms.ads.AdView;

public class DraftChooserBaseFragment$$ViewBinder<T extends DraftChooserBaseFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.draft_chooser_container, "field 'container'");
        target.container = finder.castView(view, R.id.draft_chooser_container, "field 'container'");
        view = finder.findRequiredView(source, R.id.draft_chooser_preview_overlay, "field 'previewOverlay'");
        // previewOverlay is declared as a plain View, so the found view is stored without a cast.
        target.previewOverlay = view;
        view = finder.findRequiredView(source, R.id.draft_chooser_top_panel, "field 'topPanel'");
        target.topPanel = finder.castView(view, R.id.draft_chooser_top_panel, "field 'topPanel'");
        view = finder.findRequiredView(source, R.id.draft_chooser_view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.draft_chooser_view_pager, "field 'viewPager'");
        // The description names both the field and the click method because this single lookup
        // serves both bindings.
        view = finder.findRequiredView(source, R.id.draft_chooser_confirm_button, "field 'confirmButton' and method 'confirmClicked'");
        target.confirmButton = finder.castView(view, R.id.draft_chooser_confirm_button, "field 'confirmButton'");
        // The debouncing listener ignores further clicks for a short interval after one is
        // handled, so a quick double tap runs confirmClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
        target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
        view = finder.findRequiredView(source, R.id.layout_middle_ad_addaptr, "field 'layoutMiddelAdAddaptr'");
        target.layoutMiddelAdAddaptr = finder.castView(view, R.id.layout_middle_ad_addaptr, "field 'layoutMiddelAdAddaptr'");
        // layoutMiddelAdAdmob is typed AdView, so the layout must hold an AdView under this id or
        // castView fails.
        view = finder.findRequiredView(source, R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'");
        target.layoutMiddelAdAdmob = finder.castView(view, R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'");
        view = finder.findRequiredView(source, R.id.layout_ads, "field 'layoutAds'");
        target.layoutAds = finder.castView(view, R.id.layout_ads, "field 'layoutAds'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listener set in bind stays on the
        // button view itself.
        target.layoutMain = null;
        target.container = null;
        target.previewOverlay = null;
        target.topPanel = null;
        target.viewPager = null;
        target.confirmButton = null;
        target.imageBg = null;
        target.layoutMiddelAdAddaptr = null;
        target.layoutMiddelAdAdmob = null;
        target.layoutAds = null;
    }
}
