/*
 * Wires the views of a ManagerPricesFragment to its fields and hooks up its nation click handler.
 * bind looks up each required view by resource id inside source, casts it to the field's type and
 * stores it on the target. It then installs a listener that forwards taps on the nation layout to
 * target.onNation(). unbind later nulls the same view fields so the fragment holds no references
 * to a dropped layout. It does not detach the click listener.
 */
package com.renvevan.mvp.items.tabs.manager_prices;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ManagerPricesFragment$$ViewBinder<T extends ManagerPricesFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the description string (for example "field 'layoutMain'")
        // when the id is not in the layout, so every id bound here must exist in the inflated
        // view.
        target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
        target.imageNationBronze = finder.castView(finder.findRequiredView(source, R.id.image_nation_bronze, "field 'imageNationBronze'"), R.id.image_nation_bronze, "field 'imageNationBronze'");
        target.imageNationSilver = finder.castView(finder.findRequiredView(source, R.id.image_nation_silver, "field 'imageNationSilver'"), R.id.image_nation_silver, "field 'imageNationSilver'");
        target.imageNationGold = finder.castView(finder.findRequiredView(source, R.id.image_nation_gold, "field 'imageNationGold'"), R.id.image_nation_gold, "field 'imageNationGold'");
        target.layoutWholeFiltersPanel = finder.castView(finder.findRequiredView(source, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'"), R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
        target.layoutClearAllContainer = finder.castView(finder.findRequiredView(source, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'"), R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
        target.layoutFilters = finder.castView(finder.findRequiredView(source, R.id.layout_filters_container, "field 'layoutFilters'"), R.id.layout_filters_container, "field 'layoutFilters'");
        target.layoutAscDesc = finder.castView(finder.findRequiredView(source, R.id.layout_asc_desc, "field 'layoutAscDesc'"), R.id.layout_asc_desc, "field 'layoutAscDesc'");
        ((View) finder.findRequiredView(source, R.id.layout_nation, "method 'onNation'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    // DebouncingOnClickListener drops taps that follow another too closely, so a
                    // quick double tap reaches onNation once.
                    @Override
                    public void doClick(
                            View view
                    ) {
                        target.onNation();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the fields set in bind are cleared, and the listener on layout_nation stays on that
        // view until the view itself is discarded.
        target.layoutMain = null;
        target.recyclerView = null;
        target.imageNationBronze = null;
        target.imageNationSilver = null;
        target.imageNationGold = null;
        target.layoutWholeFiltersPanel = null;
        target.layoutClearAllContainer = null;
        target.layoutFilters = null;
        target.layoutAscDesc = null;
    }
}
