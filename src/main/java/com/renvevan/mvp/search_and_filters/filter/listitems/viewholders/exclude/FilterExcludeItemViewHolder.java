/*
 * Shows the exclude filter row: three chip containers for excluded nations, leagues and clubs, and
 * an untradable checkbox. Each bind re-registers the checkbox listener, rethemes, reattaches the
 * presenter and calls loadFilters. The public setters redraw a container, or set the checkbox,
 * from the value passed in. Add clicks, the exclude button, checkbox changes and chip removals are
 * all forwarded to the presenter.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.exclude;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.view.AddedFilterView;
import com.renvevan.view.FlowLayout;

import java.util.List;

import app.core.ApplyFiltersListener;
import app.core.ButterKnifeViewHolder;
import app.core.FilterExcludeListItem;
import core.FilterExcludePresenter;
import app.core.FilterParam;
import app.core.ItemClickListener;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class FilterExcludeItemViewHolder extends ButterKnifeViewHolder<FilterExcludeListItem> {
    @Bind(R.id.clubs_container)
    FlowLayout layoutClubs;
    @Bind(R.id.filter_item_expanded)
    ViewGroup layoutMain;
    @Bind(R.id.nations_container)
    FlowLayout layoutNations;
    @Bind(R.id.leagues_container)
    FlowLayout layoutLeagues;
    @Bind(R.id.checkbox_untradable)
    CheckBox checkBoxUntradable;

    /**
     * One presenter per holder; it is attached in the constructor and again on every bind.
     */
    private FilterExcludePresenter presenter = new FilterExcludePresenter();

    /**
     * Kept in a field so that setUntradable can remove it and then reinstall the same instance.
     */
    CompoundButton.OnCheckedChangeListener untradableListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            presenter.onUntradableChanged(isChecked);
        }
    };

    /**
     * Only FilterParam arguments reach removeNation; any other object is ignored, and the league
     * and club listeners below follow the same rule.
     */
    ApplyFiltersListener nationRemoveListener = new ApplyFiltersListener() {
        @Override
        public void onApply(Object object) {
            if (object instanceof FilterParam) {
                presenter.removeNation((FilterParam) object);
            }
        }
    };

    ApplyFiltersListener leagueRemoveListener = new ApplyFiltersListener() {
        @Override
        public void onApply(Object object) {
            if (object instanceof FilterParam) {
                presenter.removeLeague((FilterParam) object);
            }
        }
    };

    ApplyFiltersListener clubRemoveListener = new ApplyFiltersListener() {
        @Override
        public void onApply(Object object) {
            if (object instanceof FilterParam) {
                presenter.removeClub((FilterParam) object);
            }
        }
    };

    public FilterExcludeItemViewHolder(View view) {
        super(view);
        presenter.attachViewHolder(this);
    }

    private void applyTheme() {
        ThemeUtils2.setTextColor(layoutMain, R.id.text_nations_title, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setBackground(layoutMain, R.id.nations_container, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);
        ThemeUtils2.setImageTint(layoutMain, R.id.image_add_nation, R.color.text_primary_light, R.color.text_primary_dark);

        ThemeUtils2.setTextColor(layoutMain, R.id.text_leagues_title, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setBackground(layoutMain, R.id.leagues_container, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);
        ThemeUtils2.setImageTint(layoutMain, R.id.image_add_leagues, R.color.text_primary_light, R.color.text_primary_dark);

        ThemeUtils2.setTextColor(layoutMain, R.id.text_clubs_title, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setBackground(layoutMain, R.id.clubs_container, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);
        ThemeUtils2.setImageTint(layoutMain, R.id.image_add_clubs, R.color.text_primary_light, R.color.text_primary_dark);

        ThemeUtils2.setTextColor(layoutMain, R.id.checkbox_untradable, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setButtonTint(layoutMain, R.id.checkbox_untradable, R.color.text_primary_light, R.color.text_primary_dark);
    }

    private void addFilterViews(ViewGroup layoutContainer, ApplyFiltersListener listener, List<FilterParam> filterParams) {
        // A null list throws here. An empty list shrinks the container to the
        // filter_exclude_icon_size dimension, and a non-empty list lets it wrap its chips.
        if (filterParams.size() > 0) {
            ViewUtils3.setWrapContent(layoutContainer);
        } else {
            float width = FbApplication.getDataController().getDimension(R.dimen.filter_exclude_icon_size);
            ViewUtils3.setSize(layoutContainer, width);
        }

        // Old chips are removed first, so each call rebuilds the container from the given list
        // instead of adding to it.
        layoutContainer.removeAllViews();
        AddedFilterView addedFilterView;
        for (FilterParam item : filterParams) {
            addedFilterView = new AddedFilterView(layoutContainer.getContext(), 662);
            // Each chip carries its FilterParam as tag and the container's own remove listener, so
            // removing it goes to the matching presenter method.
            addedFilterView.setTag(item);
            addedFilterView.setFilter(item.getLeagueName(), listener);
            layoutContainer.addView(addedFilterView);
        }
    }

    public void setNations(List<FilterParam> nations) {
        addFilterViews(layoutNations, nationRemoveListener, nations);
    }

    public void setClubs(List<FilterParam> clubs) {
        addFilterViews(layoutClubs, clubRemoveListener, clubs);
    }

    public void setLeagues(List<FilterParam> leagues) {
        addFilterViews(layoutLeagues, leagueRemoveListener, leagues);
    }

    public void setUntradable(boolean value) {
        // Detach the listener so the programmatic change is not reported to the presenter
        checkBoxUntradable.setOnCheckedChangeListener(null);
        checkBoxUntradable.setChecked(value);
        // The same listener instance goes back on, so taps by the user are reported again after
        // the programmatic change.
        checkBoxUntradable.setOnCheckedChangeListener(untradableListener);
    }

    private void setUntradableListener() {
        checkBoxUntradable.setOnCheckedChangeListener(untradableListener);
    }

    @Override
    public void bind(FilterExcludeListItem item, int position, ItemClickListener itemClickListener) {
        super.bind(item, position, itemClickListener);
        // Registers the checkbox listener on every bind, before the presenter loads filters.
        setUntradableListener();
        applyTheme();
        // Reattaches after theming, so loadFilters is called with this holder attached.
        presenter.attachViewHolder(this);
        presenter.loadFilters();
    }

    @OnClick(R.id.image_add_nation)
    public void onAddNation() {
        presenter.addNation();
    }

    @OnClick(R.id.image_add_leagues)
    public void onAddLeague() {
        presenter.addLeague();
    }

    @OnClick(R.id.image_add_clubs)
    public void onAddClub() {
        presenter.addClub();
    }

    @OnClick(R.id.button_exclude)
    public void onExclude() {
        presenter.applyExclude();
    }
}
