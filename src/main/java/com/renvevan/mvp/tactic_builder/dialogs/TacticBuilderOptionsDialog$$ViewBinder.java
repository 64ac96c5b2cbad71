/*
 * Connects the options dialog's fields to the views in its layout and routes four view clicks to
 * dialog methods. bind runs in order: for each id it looks up the required view, casts it to the
 * field's type, stores it on the target, and attaches a debouncing click listener where a method
 * is tied to that id. unbind sets every field that bind filled back to null. The layout must be
 * inflated before bind runs, because every lookup is required.
 */
package com.renvevan.mvp.tactic_builder.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.view.FixedHeightNestedScrollView;

/**
 * Works on any subclass of the dialog, so a subclass keeps these bindings.
 */
public class TacticBuilderOptionsDialog$$ViewBinder<T extends TacticBuilderOptionsDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so a lookup or cast error says
        // which uses of layout_main failed.
        view = (View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // DebouncingOnClickListener drops repeated clicks that come in quick succession, so a
        // double tap on the main layout starts only one close.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMain();
            }
        });
        // The field frameLayout is filled from the layout_bottom id; the dialog later builds its
        // BottomSheetBehavior from this view.
        target.layoutPopup = finder.castView((View) finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
        target.frameLayout = finder.castView((View) finder.findRequiredView(source, R.id.layout_bottom, "field 'frameLayout'"), R.id.layout_bottom, "field 'frameLayout'");
        target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.layoutFormation = finder.castView((View) finder.findRequiredView(source, R.id.layout_formation, "field 'layoutFormation'"), R.id.layout_formation, "field 'layoutFormation'");
        // Divider fields are typed as plain View, so the result of findRequiredView is stored
        // directly without a castView check.
        target.dividerFormation = (View) finder.findRequiredView(source, R.id.divider_formation, "field 'dividerFormation'");
        target.layoutTacticsSetup = finder.castView((View) finder.findRequiredView(source, R.id.layout_tactics_setup, "field 'layoutTacticsSetup'"), R.id.layout_tactics_setup, "field 'layoutTacticsSetup'");
        target.dividerTacticsSetup = (View) finder.findRequiredView(source, R.id.divider_tactics_setup, "field 'dividerTacticsSetup'");
        target.layoutImportFromEa = finder.castView((View) finder.findRequiredView(source, R.id.layout_import_from_ea, "field 'layoutImportFromEa'"), R.id.layout_import_from_ea, "field 'layoutImportFromEa'");
        target.dividerImportFromEa = (View) finder.findRequiredView(source, R.id.divider_import_from_ea, "field 'dividerImportFromEa'");
        target.layoutMyTactics = finder.castView((View) finder.findRequiredView(source, R.id.layout_my_tactics, "field 'layoutMyTactics'"), R.id.layout_my_tactics, "field 'layoutMyTactics'");
        target.dividerMyTactics = (View) finder.findRequiredView(source, R.id.divider_my_tactics, "field 'dividerMyTactics'");
        target.layoutShareSquad = finder.castView((View) finder.findRequiredView(source, R.id.layout_share_squad, "field 'layoutShareSquad'"), R.id.layout_share_squad, "field 'layoutShareSquad'");
        target.dividerShareSquad = (View) finder.findRequiredView(source, R.id.divider_share_squad, "field 'dividerShareSquad'");
        target.layoutClearTactics = finder.castView((View) finder.findRequiredView(source, R.id.layout_clear_tactics, "field 'layoutClearTactics'"), R.id.layout_clear_tactics, "field 'layoutClearTactics'");
        target.dividerClearTactics = (View) finder.findRequiredView(source, R.id.divider_clear_tactics, "field 'dividerClearTactics'");
        target.textTacticCode = finder.castView((View) finder.findRequiredView(source, R.id.text_tactic_code, "field 'textTacticCode'"), R.id.text_tactic_code, "field 'textTacticCode'");
        target.textCurrentFormation = finder.castView((View) finder.findRequiredView(source, R.id.text_current_formation, "field 'textCurrentFormation'"), R.id.text_current_formation, "field 'textCurrentFormation'");
        target.textCurrentBuildUpStyle = finder.castView((View) finder.findRequiredView(source, R.id.text_current_build_up_style, "field 'textCurrentBuildUpStyle'"), R.id.text_current_build_up_style, "field 'textCurrentBuildUpStyle'");
        target.textCurrentDefApproach = finder.castView((View) finder.findRequiredView(source, R.id.text_current_def_approach, "field 'textCurrentDefApproach'"), R.id.text_current_def_approach, "field 'textCurrentDefApproach'");
        target.textCurrentLineHeight = finder.castView((View) finder.findRequiredView(source, R.id.text_current_line_height, "field 'textCurrentLineHeight'"), R.id.text_current_line_height, "field 'textCurrentLineHeight'");
        // The view variable is reused so the same found view can be both stored as a field and
        // given a click listener.
        view = (View) finder.findRequiredView(source, R.id.image_copy_to_clipboard, "field 'imageCopyToClipboard' and method 'onCopyCodeToClipboard'");
        target.imageCopyToClipboard = finder.castView(view, R.id.image_copy_to_clipboard, "field 'imageCopyToClipboard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Copying the code hides this icon until the dialog restores it, so it cannot be
                // clicked again while the "copied" text is showing.
                target.onCopyCodeToClipboard();
            }
        });
        target.textCodeCopied = finder.castView((View) finder.findRequiredView(source, R.id.text_code_copied, "field 'textCodeCopied'"), R.id.text_code_copied, "field 'textCodeCopied'");
        target.textSaveTactic = finder.castView((View) finder.findRequiredView(source, R.id.text_save_tactic, "field 'textSaveTactic'"), R.id.text_save_tactic, "field 'textSaveTactic'");
        target.textName = finder.castView((View) finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
        target.textDescription = finder.castView((View) finder.findRequiredView(source, R.id.text_description, "field 'textDescription'"), R.id.text_description, "field 'textDescription'");
        target.scrollDescription = finder.castView((View) finder.findRequiredView(source, R.id.scroll_description, "field 'scrollDescription'"), R.id.scroll_description, "field 'scrollDescription'");
        // view_close and layout_title are bound only for clicks; the dialog keeps no field for
        // them.
        view = (View) finder.findRequiredView(source, R.id.view_close, "method 'onCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // A title tap toggles the bottom sheet; if that collapses it, the sheet callback
                // dismisses the dialog.
                target.onLayoutTitle();
            }
        });
    }

    /**
     * Clears each of the 27 view fields that bind filled, but does not remove the click listeners
     * bind attached.
     */
    @Override
    public void unbind(T target) {
        // After this runs, any dialog code that uses these fields sees null.
        target.layoutMain = null;
        target.layoutPopup = null;
        target.frameLayout = null;
        target.textTitle = null;
        target.layoutFormation = null;
        target.dividerFormation = null;
        target.layoutTacticsSetup = null;
        target.dividerTacticsSetup = null;
        target.layoutImportFromEa = null;
        target.dividerImportFromEa = null;
        target.layoutMyTactics = null;
        target.dividerMyTactics = null;
        target.layoutShareSquad = null;
        target.dividerShareSquad = null;
        target.layoutClearTactics = null;
        target.dividerClearTactics = null;
        target.textTacticCode = null;
        target.textCurrentFormation = null;
        target.textCurrentBuildUpStyle = null;
        target.textCurrentDefApproach = null;
        target.textCurrentLineHeight = null;
        target.imageCopyToClipboard = null;
        target.textCodeCopied = null;
        target.textSaveTactic = null;
        target.textName = null;
        target.textDescription = null;
        target.scrollDescription = null;
    }
}
