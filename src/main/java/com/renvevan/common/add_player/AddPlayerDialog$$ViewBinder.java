/*
 * Connects the add-player dialog's layout to its fields and click handlers. bind runs the parent
 * binder first, then looks up each view by id, casts it to the field's type, stores it on the
 * target, and sets debounced click listeners for seven ids. The listeners forward to the dialog's
 * handler methods. unbind reverses the field half of this. It calls the parent first and then sets
 * every field this class assigned back to null.
 */
package com.renvevan.common.add_player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

/**
 * The type parameter lets the same binder fill any AddPlayerDialog subclass. Extending the
 * filter-dialog binder means the parent's views are bound by the same call.
 */
public class AddPlayerDialog$$ViewBinder<T extends AddPlayerDialog> extends FilterDialog$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent's views are bound before this class's views. Anything the parent sets up is
        // therefore already in place when the dialog's own fields are filled.
        super.bind(finder, target, source);
        // A single local is reused for every lookup. Each view stays on this local just long
        // enough to be cast into its field and, where needed, given a listener.
        View view;
        // findRequiredView throws if the id is missing from the inflated layout. The quoted text
        // names the field or method that needed the view, so a layout without the id fails here
        // with a readable message rather than a later null dereference.
        view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
        // castView converts the found view to the field's declared type, here a RecyclerView. It
        // fails with the same descriptive text if the layout puts a different widget class under
        // this id.
        target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.text_players, "field 'textPlayers' and method 'onPlayers'");
        target.textPlayers = finder.castView(view, R.id.text_players, "field 'textPlayers'");
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main
        // thread has handled the previous one. This is shared across all its instances, so a fast
        // double tap calls onPlayers once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlayers();
            }
        });
        // Like the players label above, the filters label is both stored and made clickable. The
        // two labels together form the dialog's players/filters tab switch.
        view = finder.findRequiredView(source, R.id.text_filters, "field 'textFilters' and method 'onFilters'");
        target.textFilters = finder.castView(view, R.id.text_filters, "field 'textFilters'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFilters();
            }
        });
        // Plain containers such as the switch row and the apply/reset row are only stored. The
        // dialog changes their visibility later but gives them no listeners here.
        view = finder.findRequiredView(source, R.id.layout_switch, "field 'layoutSwitch'");
        target.layoutSwitch = finder.castView(view, R.id.layout_switch, "field 'layoutSwitch'");
        view = finder.findRequiredView(source, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
        target.layoutApplyResetButtons = finder.castView(view, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
        view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
        target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
        // The clear icon next to the search box is the third clickable view. It empties the search
        // and reloads the list through onClearPressed.
        view = finder.findRequiredView(source, R.id.image_search_clear, "field 'imageSearchClear' and method 'onClearPressed'");
        target.imageSearchClear = finder.castView(view, R.id.image_search_clear, "field 'imageSearchClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearPressed();
            }
        });
        // The title, search row and list container are stored so the dialog can change their text,
        // margins and height for each screen type when it is created.
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
        target.layoutSearch = finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
        view = finder.findRequiredView(source, R.id.layout_recycler_container, "field 'layoutRecyclerContainer'");
        target.layoutRecyclerContainer = finder.castView(view, R.id.layout_recycler_container, "field 'layoutRecyclerContainer'");
        // Two separate progress bars are bound: one for the first load and one for loading more
        // pages. The dialog toggles them independently through the presenter's view callbacks.
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.progress_pagination, "field 'progressPagination'");
        target.progressPagination = finder.castView(view, R.id.progress_pagination, "field 'progressPagination'");
        view = finder.findRequiredView(source, R.id.layout_filters, "field 'layoutFilters'");
        target.layoutFilters = finder.castView(view, R.id.layout_filters, "field 'layoutFilters'");
        // The header of the price dropdown opens and closes its list through onPriceFilter. The
        // list and its arrow, bound just after, are the views that handler shows, hides and
        // rotates.
        view = finder.findRequiredView(source, R.id.layout_price_dropdown_top, "field 'layoutPriceFilterDropdownTop' and method 'onPriceFilter'");
        target.layoutPriceFilterDropdownTop = finder.castView(view, R.id.layout_price_dropdown_top, "field 'layoutPriceFilterDropdownTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPriceFilter();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_price_dropdown_list, "field 'layoutPriceFilterDropdown'");
        target.layoutPriceFilterDropdown = finder.castView(view, R.id.layout_price_dropdown_list, "field 'layoutPriceFilterDropdown'");
        view = finder.findRequiredView(source, R.id.image_price_filter_arrow, "field 'imagePriceFilterArrow'");
        target.imagePriceFilterArrow = finder.castView(view, R.id.image_price_filter_arrow, "field 'imagePriceFilterArrow'");
        // The three price radio buttons get no listener here. The dialog attaches its own
        // checked-change listeners after binding, in code.
        view = finder.findRequiredView(source, R.id.radio_paid_free, "field 'radioPaidFree'");
        target.radioPaidFree = finder.castView(view, R.id.radio_paid_free, "field 'radioPaidFree'");
        view = finder.findRequiredView(source, R.id.radio_paid, "field 'radioPaid'");
        target.radioPaid = finder.castView(view, R.id.radio_paid, "field 'radioPaid'");
        view = finder.findRequiredView(source, R.id.radio_free, "field 'radioFree'");
        target.radioFree = finder.castView(view, R.id.radio_free, "field 'radioFree'");
        // The sort dropdown is bound the same way as the price dropdown: a clickable header, then
        // its list, six radio buttons and an arrow image.
        view = finder.findRequiredView(source, R.id.layout_sort_dropdown_top, "field 'layoutSortDropdownTop' and method 'onSortFilter'");
        target.layoutSortDropdownTop = finder.castView(view, R.id.layout_sort_dropdown_top, "field 'layoutSortDropdownTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSortFilter();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_sort_dropdown_list, "field 'layoutSortDropdownList'");
        target.layoutSortDropdownList = finder.castView(view, R.id.layout_sort_dropdown_list, "field 'layoutSortDropdownList'");
        view = finder.findRequiredView(source, R.id.radio_name_a_z, "field 'radioNameAZ'");
        target.radioNameAZ = finder.castView(view, R.id.radio_name_a_z, "field 'radioNameAZ'");
        view = finder.findRequiredView(source, R.id.radio_name_z_a, "field 'radioNameZA'");
        target.radioNameZA = finder.castView(view, R.id.radio_name_z_a, "field 'radioNameZA'");
        view = finder.findRequiredView(source, R.id.radio_price_asc, "field 'radioPriceAsc'");
        target.radioPriceAsc = finder.castView(view, R.id.radio_price_asc, "field 'radioPriceAsc'");
        view = finder.findRequiredView(source, R.id.radio_price_dsc, "field 'radioPriceDsc'");
        target.radioPriceDsc = finder.castView(view, R.id.radio_price_dsc, "field 'radioPriceDsc'");
        view = finder.findRequiredView(source, R.id.radio_expired, "field 'radioExpired'");
        target.radioExpired = finder.castView(view, R.id.radio_expired, "field 'radioExpired'");
        view = finder.findRequiredView(source, R.id.radio_unlock, "field 'radioUnlock'");
        target.radioUnlock = finder.castView(view, R.id.radio_unlock, "field 'radioUnlock'");
        view = finder.findRequiredView(source, R.id.image_sort_filter_arrow, "field 'imageSortFilterArrow'");
        target.imageSortFilterArrow = finder.castView(view, R.id.image_sort_filter_arrow, "field 'imageSortFilterArrow'");
        // The second list holds the evolution rows shown in the filters tab. Its selected rows
        // become part of the filters applied on Apply.
        view = finder.findRequiredView(source, R.id.recycler_evolutions, "field 'recyclerEvolutions'");
        target.recyclerEvolutions = finder.castView(view, R.id.recycler_evolutions, "field 'recyclerEvolutions'");
        // The text labels beside each radio button are bound as fields only. The dialog sets click
        // listeners on them in code so that tapping a label checks its radio button.
        view = finder.findRequiredView(source, R.id.text_paid_free, "field 'textPaidFree'");
        target.textPaidFree = finder.castView(view, R.id.text_paid_free, "field 'textPaidFree'");
        view = finder.findRequiredView(source, R.id.text_paid, "field 'textPaid'");
        target.textPaid = finder.castView(view, R.id.text_paid, "field 'textPaid'");
        view = finder.findRequiredView(source, R.id.text_free, "field 'textFree'");
        target.textFree = finder.castView(view, R.id.text_free, "field 'textFree'");
        view = finder.findRequiredView(source, R.id.text_name_a_z, "field 'textNameAZ'");
        target.textNameAZ = finder.castView(view, R.id.text_name_a_z, "field 'textNameAZ'");
        view = finder.findRequiredView(source, R.id.text_name_z_a, "field 'textNameZA'");
        target.textNameZA = finder.castView(view, R.id.text_name_z_a, "field 'textNameZA'");
        view = finder.findRequiredView(source, R.id.text_price_asc, "field 'textPriceAsc'");
        target.textPriceAsc = finder.castView(view, R.id.text_price_asc, "field 'textPriceAsc'");
        view = finder.findRequiredView(source, R.id.text_price_dsc, "field 'textPriceDsc'");
        target.textPriceDsc = finder.castView(view, R.id.text_price_dsc, "field 'textPriceDsc'");
        view = finder.findRequiredView(source, R.id.text_expired, "field 'textExpired'");
        target.textExpired = finder.castView(view, R.id.text_expired, "field 'textExpired'");
        view = finder.findRequiredView(source, R.id.text_unlock, "field 'textUnlock'");
        target.textUnlock = finder.castView(view, R.id.text_unlock, "field 'textUnlock'");
        // No castView is needed here because the field's declared type is View. The found view is
        // stored as it is.
        view = finder.findRequiredView(source, R.id.view_apply_reset_buttons_space, "field 'viewApplyResetButtonsSpace'");
        target.viewApplyResetButtonsSpace = view;
        view = finder.findRequiredView(source, R.id.layout_asc_desc, "field 'layoutAscDesc'");
        target.layoutAscDesc = finder.castView(view, R.id.layout_asc_desc, "field 'layoutAscDesc'");
        view = finder.findRequiredView(source, R.id.layout_filters_container, "field 'layoutFiltersContainer'");
        target.layoutFiltersContainer = finder.castView(view, R.id.layout_filters_container, "field 'layoutFiltersContainer'");
        view = finder.findRequiredView(source, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
        target.layoutClearAllContainer = finder.castView(view, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
        // The whole-panel, chips-container and clear-all views are passed together to the helper
        // that draws the applied-filter chips.
        view = finder.findRequiredView(source, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
        target.layoutWholeFiltersPanel = finder.castView(view, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
        view = finder.findRequiredView(source, R.id.layout_recently_viewed, "field 'layoutRecentlyViewed'");
        target.layoutRecentlyViewed = finder.castView(view, R.id.layout_recently_viewed, "field 'layoutRecentlyViewed'");
        // The reset and apply texts are looked up only to attach listeners, so the dialog has no
        // fields for them. Their lookup is still required, and a layout without either id fails at
        // bind time.
        view = finder.findRequiredView(source, R.id.text_reset, "method 'onReset'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReset();
            }
        });
        // Apply shares the debouncer with every other bound click, so it cannot run twice from one
        // double tap.
        view = finder.findRequiredView(source, R.id.text_apply, "method 'onApplyButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onApplyButton();
            }
        });
    }

    /**
     * unbind clears the field references so the dialog no longer points at views after unbinding.
     * Click listeners set on those views in bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        // The parent's fields are cleared first, matching the order used in bind.
        super.unbind(target);
        // Every field assigned in bind is set back to null in the same order. The reset and apply
        // views had no fields, so they have nothing to clear.
        target.recyclerView = null;
        target.textPlayers = null;
        target.textFilters = null;
        target.layoutSwitch = null;
        target.layoutApplyResetButtons = null;
        target.editSearch = null;
        target.imageSearchClear = null;
        target.textTitle = null;
        target.layoutSearch = null;
        target.layoutRecyclerContainer = null;
        target.progressBar = null;
        target.progressPagination = null;
        target.layoutFilters = null;
        target.layoutPriceFilterDropdownTop = null;
        target.layoutPriceFilterDropdown = null;
        target.imagePriceFilterArrow = null;
        target.radioPaidFree = null;
        target.radioPaid = null;
        target.radioFree = null;
        target.layoutSortDropdownTop = null;
        target.layoutSortDropdownList = null;
        target.radioNameAZ = null;
        target.radioNameZA = null;
        target.radioPriceAsc = null;
        target.radioPriceDsc = null;
        target.radioExpired = null;
        target.radioUnlock = null;
        target.imageSortFilterArrow = null;
        target.recyclerEvolutions = null;
        target.textPaidFree = null;
        target.textPaid = null;
        target.textFree = null;
        target.textNameAZ = null;
        target.textNameZA = null;
        target.textPriceAsc = null;
        target.textPriceDsc = null;
        target.textExpired = null;
        target.textUnlock = null;
        target.viewApplyResetButtonsSpace = null;
        target.layoutAscDesc = null;
        target.layoutFiltersContainer = null;
        target.layoutClearAllContainer = null;
        target.layoutWholeFiltersPanel = null;
        target.layoutRecentlyViewed = null;
    }
}
