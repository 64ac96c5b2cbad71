/*
 * Binds the five tab headers of the consumables screen, each a text label plus an underline view,
 * along with the shared list. It attaches a debounced click listener to each tab's container
 * layout, and that listener calls the matching tab method. Every lookup is required, so the layout
 * must contain all sixteen ids. unbind clears the eleven field references but leaves the click
 * listeners on the views.
 */
package com.renvevan.mvp.import_home.consumables;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ImportConsumablesFragment$$ViewBinder<T extends ImportConsumablesFragment>  implements ButterKnife.ViewBinder<T>  {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.textVersionTab = finder.castView((View) finder.findRequiredView(source, R.id.text_versions_tab, "field 'textVersionTab'"), R.id.text_versions_tab, "field 'textVersionTab'");
        // Underline fields are declared as plain View, so the found view is assigned with a cast
        // and no castView type check.
        target.lineVersions = (View) finder.findRequiredView(source, R.id.line_versions, "field 'lineVersions'");
        target.textChemistryTab = finder.castView((View) finder.findRequiredView(source, R.id.text_chemistry_tab, "field 'textChemistryTab'"), R.id.text_chemistry_tab, "field 'textChemistryTab'");
        target.lineChemistry = (View) finder.findRequiredView(source, R.id.line_chemistry, "field 'lineChemistry'");
        target.textPositionTab = finder.castView((View) finder.findRequiredView(source, R.id.text_positions_tab, "field 'textPositionTab'"), R.id.text_positions_tab, "field 'textPositionTab'");
        target.linePosition = (View) finder.findRequiredView(source, R.id.line_position, "field 'linePosition'");
        target.textSquadTab = finder.castView((View) finder.findRequiredView(source, R.id.text_squad_tab, "field 'textSquadTab'"), R.id.text_squad_tab, "field 'textSquadTab'");
        target.lineSquad = (View) finder.findRequiredView(source, R.id.line_squad, "field 'lineSquad'");
        target.textInjuryTab = finder.castView((View) finder.findRequiredView(source, R.id.text_injury_tab, "field 'textInjuryTab'"), R.id.text_injury_tab, "field 'textInjuryTab'");
        target.lineInjury = (View) finder.findRequiredView(source, R.id.line_injury, "field 'lineInjury'");
        target.recycler = finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");

        // The click targets are the layout_ containers, not the label or underline fields, and
        // they are not kept as fields.
        View view;
        view = (View) finder.findRequiredView(source, R.id.layout_versions, "method 'onVersionsTab'");
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a rapid double tap runs onVersionsTab once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onVersionsTab();
            }
        });
        // Each listener captures target, so these views hold a reference to the fragment for as
        // long as they exist.
        view = (View) finder.findRequiredView(source, R.id.layout_chemistry, "method 'onChemistryTab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onChemistryTab();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_position, "method 'onPositionTab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPositionTab();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_squad, "method 'onSquadTab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSquadTab();
            }
        });
        // The injury container is the last required lookup; a missing id here throws after the
        // earlier listeners were already set.
        view = (View) finder.findRequiredView(source, R.id.layout_injury, "method 'onInjuryTab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onInjuryTab();
            }
        });
    }

    /**
     * Only fields are cleared here; after this runs from ButterKnife.unbind, any access to these
     * fields throws a NullPointerException until the next bind.
     */
    @Override
    public void unbind(T target) {
        target.textVersionTab = null;
        target.lineVersions = null;
        target.textChemistryTab = null;
        target.lineChemistry = null;
        target.textPositionTab = null;
        target.linePosition = null;
        target.textSquadTab = null;
        target.lineSquad = null;
        target.textInjuryTab = null;
        target.lineInjury = null;
        target.recycler = null;
    }
}
