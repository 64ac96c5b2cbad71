/*
 * Binds the squad options dialog's views by id into its fields and wires three tap handlers: the
 * main layout dismisses, the close view cancels and the title toggles the sheet. It has no base
 * binder to call, unlike the prices binder. The eight option rows and their dividers only get
 * their fields here; the dialog sets the rows' click handlers itself. unbind nulls all twenty
 * bound fields.
 */
package com.renvevan.mvp.builder.squad_options;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SquadOptionDialog$$ViewBinder<T extends com.renvevan.mvp.builder.squad_options.SquadOptionDialog> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {


        View view;
        // The main layout is both a field and a click target, so the found view is cast and stored
        // and then given the onMain handler.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // The debouncing listener lets rapid repeated taps on the backdrop reach onMain only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onMain();

                    }
                }
        );
        // layout_popup is the panel that the dialog animates in on show and out before dismiss.
        view = finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
        target.layoutPopup = finder.castView(view, R.id.layout_popup, "field 'layoutPopup'");
        // layout_bottom is stored under the name frameLayout; the dialog drives it through
        // BottomSheetBehavior.
        view = finder.findRequiredView(source, R.id.layout_bottom, "field 'frameLayout'");
        target.frameLayout = finder.castView(view, R.id.layout_bottom, "field 'frameLayout'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.layout_formation, "field 'layoutFormation'");
        target.layoutFormation = finder.castView(view, R.id.layout_formation, "field 'layoutFormation'");
        view = finder.findRequiredView(source, R.id.divider_formation, "field 'dividerFormation'");
        // Divider fields are typed as plain View, so the found view is stored without a cast.
        target.dividerFormation = view;
        view = finder.findRequiredView(source, R.id.layout_chemistry, "field 'layoutChemistry'");
        target.layoutChemistry = finder.castView(view, R.id.layout_chemistry, "field 'layoutChemistry'");
        view = finder.findRequiredView(source, R.id.divider_chemistry, "field 'dividerChemistry'");
        target.dividerChemistry = view;
        view = finder.findRequiredView(source, R.id.layout_total_price, "field 'layoutTotalPrice'");
        target.layoutTotalPrice = finder.castView(view, R.id.layout_total_price, "field 'layoutTotalPrice'");
        view = finder.findRequiredView(source, R.id.divider_total_price, "field 'dividerTotalPrice'");
        target.dividerTotalPrice = view;
        view = finder.findRequiredView(source, R.id.layout_refresh_prices, "field 'layoutRefreshPrices'");
        target.layoutRefreshPrices = finder.castView(view, R.id.layout_refresh_prices, "field 'layoutRefreshPrices'");
        view = finder.findRequiredView(source, R.id.divider_refresh_prices, "field 'dividerRefreshPrices'");
        target.dividerRefreshPrices = view;
        view = finder.findRequiredView(source, R.id.layout_save_squad, "field 'layoutSaveSquad'");
        target.layoutSaveSquad = finder.castView(view, R.id.layout_save_squad, "field 'layoutSaveSquad'");
        view = finder.findRequiredView(source, R.id.divider_save_squad, "field 'dividerSaveSquad'");
        target.dividerSaveSquad = view;
        view = finder.findRequiredView(source, R.id.layout_share_squad, "field 'layoutShareSquad'");
        target.layoutShareSquad = finder.castView(view, R.id.layout_share_squad, "field 'layoutShareSquad'");
        view = finder.findRequiredView(source, R.id.divider_share_squad, "field 'dividerShareSquad'");
        target.dividerShareSquad = view;
        view = finder.findRequiredView(source, R.id.layout_clear_squad, "field 'layoutClearSquad'");
        target.layoutClearSquad = finder.castView(view, R.id.layout_clear_squad, "field 'layoutClearSquad'");
        view = finder.findRequiredView(source, R.id.divider_clear_squad, "field 'dividerClearSquad'");
        target.dividerClearSquad = view;
        view = finder.findRequiredView(source, R.id.layout_small_full_toggle, "field 'layoutSmallFullToggle'");
        target.layoutSmallFullToggle = finder.castView(view, R.id.layout_small_full_toggle, "field 'layoutSmallFullToggle'");
        view = finder.findRequiredView(source, R.id.divider_small_full_toggle, "field 'dividerSmallFullToggle'");
        target.dividerSmallFullToggle = view;
        // view_close and layout_title are looked up only for their click handlers; no field keeps
        // them, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.view_close, "method 'onCancel'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onCancel();

                    }
                }
        );
        // A title tap toggles the sheet between collapsed and expanded rather than closing the
        // dialog.
        view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onLayoutTitle();

                    }
                }
        );
    }

    @Override
    public void unbind(T target) {


        // Clears every bound field so the dialog no longer references its views; the click
        // listeners set in bind remain on the views.
        target.layoutMain = null;
        target.layoutPopup = null;
        target.frameLayout = null;
        target.textTitle = null;
        target.layoutFormation = null;
        target.dividerFormation = null;
        target.layoutChemistry = null;
        target.dividerChemistry = null;
        target.layoutTotalPrice = null;
        target.dividerTotalPrice = null;
        target.layoutRefreshPrices = null;
        target.dividerRefreshPrices = null;
        target.layoutSaveSquad = null;
        target.dividerSaveSquad = null;
        target.layoutShareSquad = null;
        target.dividerShareSquad = null;
        target.layoutClearSquad = null;
        target.dividerClearSquad = null;
        target.layoutSmallFullToggle = null;
        target.dividerSmallFullToggle = null;

    }
}
