/*
 * Connects the player options dialog to its inflated layout through ButterKnife's Finder. `bind`
 * looks up each id in `source`, casts the view to the declared type of the matching field on
 * `target`, and assigns it. Three ids also get debounced click listeners that forward to `onMain`,
 * `onCancel` and `onLayoutTitle`. `unbind` sets the same 28 fields back to null. `bind` has to run
 * before the dialog reads any of these fields, and the dialog calls it in `onCreate` ahead of its
 * own setup.
 */
package com.renvevan.mvp.builder.player_options;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

/**
 * T is bounded by the dialog type, so the binder can assign the dialog's package-private fields
 * directly from the same package.
 */
public class BuilderPlayerOptionsDialog$$ViewBinder<T extends BuilderPlayerOptionsDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * `source` is the object searched for views; the dialog passes itself. `findRequiredView`
     * throws when an id is not in the layout, and the quoted description is used in that error
     * message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // layout_main is both a bound field and a click target, so the found view is kept in
        // `view` and reused for the listener after the cast.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap calls `onMain` once rather than starting two dismiss animations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onMain();
            }
        });
        // For views that are only fields, find and cast are chained in one expression; `castView`
        // fails with the same description if the view is not of the field's type.
        target.layoutPopup = finder.castView(finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
        target.frameLayout = finder.castView(finder.findRequiredView(source, R.id.layout_bottom, "field 'frameLayout'"), R.id.layout_bottom, "field 'frameLayout'");
        target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.imageEvolutions = finder.castView(finder.findRequiredView(source, R.id.image_evolutions, "field 'imageEvolutions'"), R.id.image_evolutions, "field 'imageEvolutions'");
        target.layoutToggleUntradeable = finder.castView(finder.findRequiredView(source, R.id.layout_toggle_untradeable, "field 'layoutToggleUntradeable'"), R.id.layout_toggle_untradeable, "field 'layoutToggleUntradeable'");
        // Divider fields are declared as plain View, so the found view is assigned without a cast.
        target.dividerToggleUntradeable = finder.findRequiredView(source, R.id.divider_toggle_untradeable, "field 'dividerToggleUntradeable'");
        target.layoutEvolutions = finder.castView(finder.findRequiredView(source, R.id.layout_evolutions, "field 'layoutEvolutions'"), R.id.layout_evolutions, "field 'layoutEvolutions'");
        target.dividerEvolutions = finder.findRequiredView(source, R.id.divider_evolutions, "field 'dividerEvolutions'");
        target.layoutChemistry = finder.castView(finder.findRequiredView(source, R.id.layout_chemistry, "field 'layoutChemistry'"), R.id.layout_chemistry, "field 'layoutChemistry'");
        target.dividerChemistry = finder.findRequiredView(source, R.id.divider_chemistry, "field 'dividerChemistry'");
        target.layoutInfo = finder.castView(finder.findRequiredView(source, R.id.layout_info, "field 'layoutInfo'"), R.id.layout_info, "field 'layoutInfo'");
        target.dividerInfo = finder.findRequiredView(source, R.id.divider_info, "field 'dividerInfo'");
        target.layoutRemovePlayer = finder.castView(finder.findRequiredView(source, R.id.layout_remove_player, "field 'layoutRemovePlayer'"), R.id.layout_remove_player, "field 'layoutRemovePlayer'");
        target.dividerRemovePlayer = finder.findRequiredView(source, R.id.divider_remove_player, "field 'dividerRemovePlayer'");
        // The card is cast to GenerationsPitchCardView, so the layout must use that class for
        // card_player or binding fails here.
        target.playerCard = finder.castView(finder.findRequiredView(source, R.id.card_player, "field 'playerCard'"), R.id.card_player, "field 'playerCard'");
        target.textChemistry = finder.castView(finder.findRequiredView(source, R.id.text_chemistry, "field 'textChemistry'"), R.id.text_chemistry, "field 'textChemistry'");
        target.layoutPlaystyles = finder.castView(finder.findRequiredView(source, R.id.layout_playstyles, "field 'layoutPlaystyles'"), R.id.layout_playstyles, "field 'layoutPlaystyles'");
        target.layoutRoles = finder.castView(finder.findRequiredView(source, R.id.layout_roles, "field 'layoutRoles'"), R.id.layout_roles, "field 'layoutRoles'");
        target.textTotalPrice = finder.castView(finder.findRequiredView(source, R.id.text_total_price, "field 'textTotalPrice'"), R.id.text_total_price, "field 'textTotalPrice'");
        target.imageXBox = finder.castView(finder.findRequiredView(source, R.id.image_xbox, "field 'imageXBox'"), R.id.image_xbox, "field 'imageXBox'");
        target.imagePS = finder.castView(finder.findRequiredView(source, R.id.image_ps, "field 'imagePS'"), R.id.image_ps, "field 'imagePS'");
        target.imagePC = finder.castView(finder.findRequiredView(source, R.id.image_pc, "field 'imagePC'"), R.id.image_pc, "field 'imagePC'");
        target.layoutChemistryBoost = finder.castView(finder.findRequiredView(source, R.id.layout_chemistry_boost, "field 'layoutChemistryBoost'"), R.id.layout_chemistry_boost, "field 'layoutChemistryBoost'");
        target.layoutCustomize = finder.castView(finder.findRequiredView(source, R.id.layout_customize, "field 'layoutCustomize'"), R.id.layout_customize, "field 'layoutCustomize'");
        target.dividerCustomize = finder.findRequiredView(source, R.id.divider_customize, "field 'dividerCustomize'");
        target.layoutPrice = finder.castView(finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice'"), R.id.layout_price, "field 'layoutPrice'");
        target.imageCoins = finder.castView(finder.findRequiredView(source, R.id.image_coins, "field 'imageCoins'"), R.id.image_coins, "field 'imageCoins'");
        // view_close has no field; only its listener is attached, so `unbind` has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.view_close, "method 'onCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onCancel();
            }
        });
        // layout_title also has no field, and its debounced click toggles the dialog's bottom
        // sheet through `onLayoutTitle`.
        view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onLayoutTitle();
            }
        });
    }

    /**
     * Releases the view references by nulling each field that `bind` assigned. The click listeners
     * stay on the views themselves, and any dialog code that runs after this would see null
     * fields.
     */
    @Override public void unbind(T target) {
        target.layoutMain = null;
        target.layoutPopup = null;
        target.frameLayout = null;
        target.textTitle = null;
        target.imageEvolutions = null;
        target.layoutToggleUntradeable = null;
        target.dividerToggleUntradeable = null;
        target.layoutEvolutions = null;
        target.dividerEvolutions = null;
        target.layoutChemistry = null;
        target.dividerChemistry = null;
        target.layoutInfo = null;
        target.dividerInfo = null;
        target.layoutRemovePlayer = null;
        target.dividerRemovePlayer = null;
        target.playerCard = null;
        target.textChemistry = null;
        target.layoutPlaystyles = null;
        target.layoutRoles = null;
        target.textTotalPrice = null;
        target.imageXBox = null;
        target.imagePS = null;
        target.imagePC = null;
        target.layoutChemistryBoost = null;
        target.layoutCustomize = null;
        target.dividerCustomize = null;
        target.layoutPrice = null;
        target.imageCoins = null;
    }
}
