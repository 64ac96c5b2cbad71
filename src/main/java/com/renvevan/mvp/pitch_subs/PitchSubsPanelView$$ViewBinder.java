/*
 * Connects a PitchSubsPanelView to its layout. bind looks up each required view by resource id,
 * casts it to the field's type and stores it on the target, then attaches debounced click handlers
 * that forward to the target's open, whole-panel and close methods. unbind clears the stored view
 * fields. Because the fields are assigned directly, the target's fields must stay visible to this
 * package and keep their declared types.
 */
package com.renvevan.mvp.pitch_subs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * T is bounded to PitchSubsPanelView, so each field assignment below is type-checked against that
 * class.
 */
public class PitchSubsPanelView$$ViewBinder<T extends PitchSubsPanelView> implements ButterKnife.ViewBinder<T> {
    public PitchSubsPanelView$$ViewBinder() {
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field and method when the id is
        // absent from source, so a layout missing any of these ids fails at bind time rather than
        // leaving a null field.
        View view = (View)finder.findRequiredView(source, R.id.squad_creation_subs_button, "field 'subsButton' and method 'openSubsPanel'");
        target.subsButton = (ViewGroup)finder.castView(view, R.id.squad_creation_subs_button, "field 'subsButton'");
        // The same view is both a field and a click target. The debouncing listener drops clicks
        // that arrive before the previous click has been handled, which keeps rapid taps from
        // stacking calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openSubsPanel();
            }
        });
        // Clicks on the panel view itself go to onWholePanelClick, which closes it.
        view = (View)finder.findRequiredView(source, R.id.squad_creation_subs_panel, "field 'subsPanel' and method 'onWholePanelClick'");
        target.subsPanel = (ViewGroup)finder.castView(view, R.id.squad_creation_subs_panel, "field 'subsPanel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWholePanelClick();
            }
        });
        // From here on, the views are bound as fields only. castView reports the quoted field name
        // when the view's class does not match, for example if squad_creation_subs_view were not a
        // LinearLayout.
        target.layoutTitle = (ViewGroup)finder.castView((View)finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'"), R.id.layout_title, "field 'layoutTitle'");
        target.layoutSubsPlayers = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.squad_creation_subs_view, "field 'layoutSubsPlayers'"), R.id.squad_creation_subs_view, "field 'layoutSubsPlayers'");
        target.subsPlayersScrollView = (HorizontalScrollView)finder.castView((View)finder.findRequiredView(source, R.id.squad_creation_subs_scroll_view, "field 'subsPlayersScrollView'"), R.id.squad_creation_subs_scroll_view, "field 'subsPlayersScrollView'");
        target.layoutResPlayers = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.squad_creation_res_view, "field 'layoutResPlayers'"), R.id.squad_creation_res_view, "field 'layoutResPlayers'");
        target.resPlayersScrollView = (HorizontalScrollView)finder.castView((View)finder.findRequiredView(source, R.id.squad_creation_res_scroll_view, "field 'resPlayersScrollView'"), R.id.squad_creation_res_scroll_view, "field 'resPlayersScrollView'");
        // These four edge views are stored as plain View, so no cast is needed.
        target.viewSubsScrollStart = (View)finder.findRequiredView(source, R.id.view_subs_scroll_start, "field 'viewSubsScrollStart'");
        target.viewSubsScrollEnd = (View)finder.findRequiredView(source, R.id.view_subs_scroll_end, "field 'viewSubsScrollEnd'");
        target.viewResScrollStart = (View)finder.findRequiredView(source, R.id.view_res_scroll_start, "field 'viewResScrollStart'");
        target.viewResScrollEnd = (View)finder.findRequiredView(source, R.id.view_res_scroll_end, "field 'viewResScrollEnd'");
        target.layoutPopup = (ViewGroup)finder.castView((View)finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
        target.frameLayout = (FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_bottom, "field 'frameLayout'"), R.id.layout_bottom, "field 'frameLayout'");
        // The close button is bound only for its click and has no field, so unbind has nothing of
        // it to clear.
        view = (View)finder.findRequiredView(source, R.id.subs_panel_close, "method 'closeSubsPanel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeSubsPanel();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // All thirteen fields bound above are set back to null, which drops the target's
        // references to the views.
        target.subsButton = null;
        target.subsPanel = null;
        target.layoutTitle = null;
        target.layoutSubsPlayers = null;
        target.subsPlayersScrollView = null;
        target.layoutResPlayers = null;
        target.resPlayersScrollView = null;
        target.viewSubsScrollStart = null;
        target.viewSubsScrollEnd = null;
        target.viewResScrollStart = null;
        target.viewResScrollEnd = null;
        target.layoutPopup = null;
        target.frameLayout = null;
    }
}
