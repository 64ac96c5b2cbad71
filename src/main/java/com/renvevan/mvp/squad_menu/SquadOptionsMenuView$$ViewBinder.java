/*
 * Connects SquadOptionsMenuView to its seven floating action buttons. For each id, bind finds the
 * required view, casts it into the matching field and sets a debouncing click listener that calls
 * one handler on the menu. Each button therefore has exactly one field and one handler. unbind
 * clears all seven fields and leaves the listeners attached.
 */
package com.renvevan.mvp.squad_menu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SquadOptionsMenuView$$ViewBinder<T extends SquadOptionsMenuView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so an error for a missing id
        // reports both.
        view = finder.findRequiredView(source, R.id.squad_options_loyalty, "field 'loyaltyButton' and method 'loyaltyClicked'");
        target.loyaltyButton = finder.castView(view, R.id.squad_options_loyalty, "field 'loyaltyButton'");
        // The listener captures the final target, so later clicks reach the menu instance bound
        // here; rapid repeat clicks are filtered out before loyaltyClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loyaltyClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.squad_options_toggle, "field 'toggleButton' and method 'toggleClicked'");
        target.toggleButton = finder.castView(view, R.id.squad_options_toggle, "field 'toggleButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.squad_options_clear, "field 'clearButton' and method 'clearClicked'");
        target.clearButton = finder.castView(view, R.id.squad_options_clear, "field 'clearButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearClicked();
            }
        });
        // The chem button and the chem on/off button are separate views with separate handlers.
        view = finder.findRequiredView(source, R.id.squad_options_chem, "field 'chemsButton' and method 'squadChemsClicked'");
        target.chemsButton = finder.castView(view, R.id.squad_options_chem, "field 'chemsButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.squadChemsClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.squad_options_chem_on_off, "field 'chemsButtonOnOff' and method 'squadChemsOnOffClicked'");
        target.chemsButtonOnOff = finder.castView(view, R.id.squad_options_chem_on_off, "field 'chemsButtonOnOff'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.squadChemsOnOffClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.squad_options_share, "field 'shareButton' and method 'onShareClicked'");
        target.shareButton = finder.castView(view, R.id.squad_options_share, "field 'shareButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClicked();
            }
        });
        // This is the last binding. Its handler flips the small/full card state, and
        // squadChemsClicked also calls that handler directly.
        view = finder.findRequiredView(source, R.id.squad_options_small_full_cards, "field 'smallFullCardsButton' and method 'smallFullCardsClicked'");
        target.smallFullCardsButton = finder.castView(view, R.id.squad_options_small_full_cards, "field 'smallFullCardsButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.smallFullCardsClicked();
            }
        });
    }

    @Override
    public void unbind(final T target) {
        // Fields are nulled in the order they were bound; listeners set in bind are not removed.
        target.loyaltyButton = null;
        target.toggleButton = null;
        target.clearButton = null;
        target.chemsButton = null;
        target.chemsButtonOnOff = null;
        target.shareButton = null;
        target.smallFullCardsButton = null;
    }
}
