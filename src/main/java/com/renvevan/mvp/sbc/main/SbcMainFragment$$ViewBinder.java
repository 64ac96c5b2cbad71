/*
 * Copies views from the fragment's inflated layout into the fragment's view fields and routes
 * clicks on some of those views to the fragment's handler methods. bind looks up each id in the
 * source with findRequiredView, casts the view to the field's declared type with castView, and
 * stores it on the target. For ids that also have a handler, it attaches a
 * DebouncingOnClickListener that calls the handler. unbind later nulls exactly the fields that
 * bind assigned, so bind must run before any field is read.
 */
package com.renvevan.mvp.sbc.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * T is bounded by SbcMainFragment, so a subclass of the fragment can reuse this binder; it assigns
 * package-private fields directly, which is why it lives in the same package as the fragment.
 */
public class SbcMainFragment$$ViewBinder<T extends SbcMainFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup here uses findRequiredView, so binding fails with an exception on the first id
     * missing from the source view rather than leaving a field null. The quoted string on each
     * call only feeds that error message, naming the field or method that needed the view.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup; each value is consumed by the cast or the
        // listener before it is overwritten.
        View view;
        view = finder.findRequiredView(source, R.id.sbc_sets_pull_to_refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.sbc_sets_pull_to_refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.sbc_sets_list, "field 'recycler'");
        target.recycler = finder.castView(view, R.id.sbc_sets_list, "field 'recycler'");
        view = finder.findRequiredView(source, R.id.sbc_sets_empty_text, "field 'setsEmptyTextView'");
        target.setsEmptyTextView = finder.castView(view, R.id.sbc_sets_empty_text, "field 'setsEmptyTextView'");
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.image_favourites, "field 'imageFavorite'");
        target.imageFavorite = finder.castView(view, R.id.image_favourites, "field 'imageFavorite'");
        view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
        target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
        // The description names both the field and the handler, because this view is stored and
        // also clickable, so a missing view reports both needs.
        view = finder.findRequiredView(source, R.id.image_clear, "field 'imageClear' and method 'onClearPressed'");
        target.imageClear = finder.castView(view, R.id.image_clear, "field 'imageClear'");
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // processed, so a double tap clears the search text only once. The anonymous listener
        // captures target, so the view keeps a reference to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClearPressed();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
        target.layoutSearch = finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
        view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
        target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
        view = finder.findRequiredView(source, R.id.view_toolbar_space, "field 'viewToolbarSpace'");
        // The field is declared as a plain View, so the found view is stored as is without a
        // castView step.
        target.viewToolbarSpace = view;
        view = finder.findRequiredView(source, R.id.image_category, "field 'imageCategory'");
        target.imageCategory = finder.castView(view, R.id.image_category, "field 'imageCategory'");
        view = finder.findRequiredView(source, R.id.image_type, "field 'imageType'");
        target.imageType = finder.castView(view, R.id.image_type, "field 'imageType'");
        view = finder.findRequiredView(source, R.id.image_repeat, "field 'imageRepeat'");
        target.imageRepeat = finder.castView(view, R.id.image_repeat, "field 'imageRepeat'");
        view = finder.findRequiredView(source, R.id.image_loans, "field 'imageLoans'");
        target.imageLoans = finder.castView(view, R.id.image_loans, "field 'imageLoans'");
        view = finder.findRequiredView(source, R.id.image_sort, "field 'imageSort'");
        target.imageSort = finder.castView(view, R.id.image_sort, "field 'imageSort'");
        view = finder.findRequiredView(source, R.id.layout_filters_container, "field 'layoutFilters'");
        target.layoutFilters = finder.castView(view, R.id.layout_filters_container, "field 'layoutFilters'");
        view = finder.findRequiredView(source, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
        target.layoutClearAllContainer = finder.castView(view, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
        view = finder.findRequiredView(source, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
        target.layoutWholeFiltersPanel = finder.castView(view, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
        view = finder.findRequiredView(source, R.id.layout_asc_desc, "field 'layoutAscDesc'");
        target.layoutAscDesc = finder.castView(view, R.id.layout_asc_desc, "field 'layoutAscDesc'");
        view = finder.findRequiredView(source, R.id.text_favourites, "field 'textFavourites'");
        target.textFavourites = finder.castView(view, R.id.text_favourites, "field 'textFavourites'");
        view = finder.findRequiredView(source, R.id.layout_filters_scrollable, "field 'layoutFiltersScrollable'");
        target.layoutFiltersScrollable = finder.castView(view, R.id.layout_filters_scrollable, "field 'layoutFiltersScrollable'");
        // Same pattern as the clear button: the favourites layout is both kept in a field and
        // wired to onFavorite.
        view = finder.findRequiredView(source, R.id.layout_favourites, "field 'layoutFavourites' and method 'onFavorite'");
        target.layoutFavourites = finder.castView(view, R.id.layout_favourites, "field 'layoutFavourites'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onFavorite();
            }
        });
        // From here on, each id is looked up only to attach a click handler, with no field
        // assignment. unbind therefore has nothing to clear for the category, type, repeat, loans
        // and sort layouts.
        view = finder.findRequiredView(source, R.id.layout_category, "method 'onFilterCategory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onFilterCategory();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_type, "method 'onFilterType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onFilterType();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_repeat, "method 'onFilterRepeat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onFilterRepeat();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_loans, "method 'onFilterLoans'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onFilterLoans();
            }
        });
        // Last binding; after it returns, all 22 fields listed in unbind are non-null, or an
        // exception has already been thrown.
        view = finder.findRequiredView(source, R.id.layout_sort, "method 'onFilterSort'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onFilterSort();
            }
        });
    }

    /**
     * Nulls the same 22 fields in the order bind set them, so the fragment stops holding views
     * after its view is destroyed. Click listeners are left on the views; they become unreachable
     * together with the view tree.
     */
    @Override public void unbind(T target) {
        target.refreshLayout = null;
        target.recycler = null;
        target.setsEmptyTextView = null;
        target.layoutMain = null;
        target.imageFavorite = null;
        target.editSearch = null;
        target.imageClear = null;
        target.layoutSearch = null;
        target.appBarLayout = null;
        target.viewToolbarSpace = null;
        target.imageCategory = null;
        target.imageType = null;
        target.imageRepeat = null;
        target.imageLoans = null;
        target.imageSort = null;
        target.layoutFilters = null;
        target.layoutClearAllContainer = null;
        target.layoutWholeFiltersPanel = null;
        target.layoutAscDesc = null;
        target.textFavourites = null;
        target.layoutFiltersScrollable = null;
        target.layoutFavourites = null;
    }
}
