/*
 * Shows favorite items in a list with an empty-state label and a switch that narrows the list to
 * the current year. The presenter is attached in onCreateView and detached in onDestroyView; in
 * between it reports back through onItemsChanged, which stores the full list, and through
 * onCountChanged. updateList rebuilds the shown list from that stored list and the currentYearOnly
 * flag, which either of the two theme-specific switches can change.
 */
package com.renvevan.mvp.search_and_filters.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import app.core.FavoriteItem;
import app.core.FavoritesAdapterHelper;
import app.core.SearchAndFiltersFavoritesPresenter;
import app.core.BaseFragment;
import app.core.BaseScreen;
import app.core.ResultsListener;
import app.core.FilterFormatter;
import app.core.RenvevanUrls;
import app.core.ThemeUtils2;
import app.core.ItemListAdapter;

public class SearchAndFiltersFavoritesFragment extends BaseFragment implements ResultsListener {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.recycler)
    RecyclerView recyclerView;

    @Bind(R.id.text_no_data)
    TextView textNoData;

    @Bind(R.id.switch_current_all_dark)
    SwitchCompat switchCurrentAllDark;

    @Bind(R.id.switch_current_all_light)
    SwitchCompat switchCurrentAllLight;

    @Bind(R.id.text_current_year)
    TextView textCurrentYear;

    @Getter
    private SearchAndFiltersFavoritesPresenter presenter = new SearchAndFiltersFavoritesPresenter();

    private ItemListAdapter adapter;
    /**
     * False means every year is shown; a checked switch means all years, so the flag is always the
     * switch state inverted.
     */
    private boolean currentYearOnly = false;
    /**
     * Full list from the last onItemsChanged call; null until the presenter first delivers items.
     */
    private List<FavoriteItem> allItems;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_search_and_filters_favorites, container, false);
		ButterKnife.bind(this, view);
		textCurrentYear.setText(FilterFormatter.getCurrentYearLabel());
		// The view is attached and the switches and recycler are set up before loadData, so
		// results delivered during loading find the adapter and labels ready.
		presenter.attachView(this);
        setupSwitches();
		setupRecycler();
		applyTheme();
		presenter.loadData();
		return view;
	}

	private void setupRecycler() {
		adapter = new ItemListAdapter(new FavoritesAdapterHelper());
		recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
		recyclerView.setAdapter(adapter);
	}

	private void setupSwitches() {
		// Both switches are set before their listeners are attached, so these initial calls don't
		// trigger updateList.
		switchCurrentAllDark.setChecked(!currentYearOnly);
		switchCurrentAllLight.setChecked(!currentYearOnly);
		// Both listeners write the same flag, so whichever switch the theme shows controls the
		// filter.
		switchCurrentAllDark.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				currentYearOnly = !isChecked;
				updateList();
			}
		});
		switchCurrentAllLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				currentYearOnly = !isChecked;
				updateList();
			}
		});
	}

	@Override
    public boolean isTrackingEnabled() {
        return true;
    }

    /**
     * Does nothing until onItemsChanged has delivered allItems.
     */
    private void updateList() {
        if (allItems == null) {
            return;
        }
        List<FavoriteItem> resultItems;
        // Example: with items whose years are null, equal to RenvevanUrls.getVersion() and some
        // other value, the first two are kept; an item whose getData() is null is dropped here but
        // kept when all years are shown.
        if (currentYearOnly) {
			resultItems = new ArrayList<>();
			// Keep items without a year or from the current year
			for (FavoriteItem obj : allItems) {
				if (obj.getData() != null && (obj.getData().getYear() == null || obj.getData().getYear().equals(RenvevanUrls.getVersion()))) {
					resultItems.add(obj);
				}
			}
        } else {
            // A new list is built so the adapter never receives allItems itself.
            resultItems = new ArrayList<>(allItems);
        }
		if (resultItems.size() == 0) {
			textNoData.setVisibility(View.VISIBLE);
		} else {
			textNoData.setVisibility(View.GONE);
		}
		adapter.setItems(resultItems);
	}

    public void applyTheme() {
        boolean isDarkTheme = ThemeUtils2.isDarkTheme();
        ThemeUtils2.applyBackground(layoutMain, R.color.bg_main_light, R.color.bg_main_dark, isDarkTheme);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_no_data, R.color.text_secondary_light, R.color.text_secondary_dark, isDarkTheme);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_current_year, R.color.text_primary_light, R.color.text_primary_dark, isDarkTheme);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_all_years, R.color.text_primary_light, R.color.text_primary_dark, isDarkTheme);

        // Only one switch is visible at a time, chosen by theme; both stay bound and share the
        // filter flag.
        if (isDarkTheme) {
            switchCurrentAllDark.setVisibility(View.VISIBLE);
            switchCurrentAllLight.setVisibility(View.GONE);
        } else {
            switchCurrentAllDark.setVisibility(View.GONE);
            switchCurrentAllLight.setVisibility(View.VISIBLE);
        }
	}

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public BaseScreen getTracker() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onCountChanged(int itemCount) {
        // Passes the count to the adapter's delayed removal, then sets the empty label from the
        // adapter's own item count rather than from allItems.
        adapter.removeItemDelayed(itemCount);
        if (adapter.getItemCount() == 0) {
            textNoData.setVisibility(View.VISIBLE);
        } else {
            textNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemsChanged(List<FavoriteItem> items) {
        // Stored unfiltered so that toggling the switch can refilter without asking the presenter
        // again.
        this.allItems = items;
        updateList();
    }
}
