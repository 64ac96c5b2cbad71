/*
 * Shows one saved favorite filter set in a list row: a title made from the set's name and year,
 * and a line of its filter texts joined by " | ". bind keeps the listener only if it implements
 * FavoritesActions. A tap on the row then passes the stored set to onFavoriteSelected, and a tap
 * on the delete icon passes the row position to onDeleteFavorite. ButterKnife injects the views in
 * the constructor, and theme colors are reapplied on every bind.
 */
package com.renvevan.mvp.search_and_filters.filter.previous_dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.items.FavoriteFilterModel;
import com.renvevan.mvp.search_and_filters.favorites.FavoritesActions;
import com.renvevan.mvp.search_and_filters.filter.models.FilterItem;
import com.renvevan.mvp.search_and_filters.filter.models.SavedFilterSet;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import com.renvevan.utils.FormatUtils;
import com.renvevan.utils.ResourceUtils;
import com.renvevan.utils.ViewColorUtils;

import java.util.List;

public class FavoriteFilterItemViewHolder extends BaseViewHolder<FavoriteFilterModel> {

    @Bind(R.id.text_name)
    TextView textName;

    @Bind(R.id.text_filters)
    TextView textFilters;

    @Bind(R.id.main_layout)
    ViewGroup layoutMain;

    @Bind(R.id.image_delete)
    ImageView imageDelete;

    private List<FilterItem> filters;
    /**
     * Only replaced when a bind receives a FavoritesActions, so an earlier listener stays in place
     * if a later bind passes some other kind.
     */
    private FavoritesActions favoritesActions;
    private SavedFilterSet filterSet;

    public FavoriteFilterItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    private void applyThemeColors() {
        ViewColorUtils.setTextColorForTheme(layoutMain, R.id.text_filters, R.color.text_primary_light, R.color.text_primary_dark);
        ViewColorUtils.setBackgroundColorForTheme(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
        ViewColorUtils.setImageTintForTheme(layoutMain, R.id.image_delete, R.color.text_secondary_light, R.color.text_secondary_dark);
    }

    @Override
    public void bind(FavoriteFilterModel item, int position, ItemClickListener listener) {
        // Replaced on every bind, even with null, so a row tap always reports the set of the item
        // shown now.
        filterSet = item.getFilterSet();

        if (listener instanceof FavoritesActions) {
            favoritesActions = (FavoritesActions) listener;
        }

        // The line is hidden when there is no set or no filter list; an empty list still shows the
        // line, with empty text.
        if (item.getFilterSet() != null && item.getFilterSet().getFilters() != null) {
            filters = item.getFilterSet().getFilters();
            textFilters.setText(buildFilterText(filters));
            textFilters.setVisibility(View.VISIBLE);
        } else {
            textFilters.setVisibility(View.GONE);
        }

        if (item.getFilterSet() != null && item.getFilterSet().getName() != null) {
            String year = item.getFilterSet().getYear();
            // Fall back to the default year when the saved filter has none
            if (year == null) {
                year = ResourceUtils.getCurrentYear();
            }

            // The resource string is formatted with the set's name and the formatted year as its
            // two arguments.
            textName.setText(String.format(FbApplication.getInstance().getResourceString(R.string.generations_favorite_filter_name), item.getFilterSet().getName(), FormatUtils.formatYear(year)));
            textName.setVisibility(View.VISIBLE);
        } else {
            textName.setVisibility(View.GONE);
        }

        // A new listener is set on each bind and captures this bind's position, so a recycled row
        // deletes the item it currently shows.
        imageDelete.setOnClickListener(view -> {
            deleteFavorite(position, view);
        });

        applyThemeColors();

    }

    /**
     * Joins the texts of the non-null entries with " | ". The first flag puts a separator only
     * before the second and later kept entries, so [A, null, B] gives "A | B" with no doubled
     * separator. A null or empty list gives "".
     */
    private String buildFilterText(List<FilterItem> filters) {
        String text = "";
        if (filters == null) {
            return text;
        }

        if (filters.size() == 0) {
            return text;
        }

        boolean first = true;
        for (int i = 0; i < filters.size(); i++) {
            if (filters.get(i) == null) {
                continue;
            }
            if (!first) {
                text = text + " | ";
            }
            text = text + filters.get(i).getText();
            first = false;
        }
        return text;
    }

    /**
     * Does nothing until some bind has supplied a FavoritesActions listener.
     */
    @OnClick(R.id.main_layout)
    public void onLayoutMain() {
        if (favoritesActions != null) {
            favoritesActions.onFavoriteSelected(filterSet);
        }
    }

    /**
     * Passes on only the index captured at bind time, and only when a FavoritesActions listener is
     * held.
     */
    private void deleteFavorite(int index, View view) {
        if (favoritesActions != null) {
            favoritesActions.onDeleteFavorite(index);
        }
    }
}
