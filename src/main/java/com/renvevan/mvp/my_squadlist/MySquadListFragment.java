/*
 * Shows the user's saved squads as a list with a filter panel, a year dropdown and an empty state,
 * and passes loading, filtering and dialogs to a MySquadListPresenter. A screen type stored in the
 * arguments picks the variant: 309, the default, shows the year selector and price filter, while
 * 520 hides them, sends a null year and opens a custom builder from the create link. onCreate
 * builds the adapter, onCreateView inflates and binds the views, and onViewCreated attaches this
 * view to the presenter and requests data unless the user is logged out. The presenter answers
 * through showSquads, showFilters, removeSquadAt and selectSquad, and non-premium lists get an ad
 * row and a spacer inserted.
 */
package com.renvevan.mvp.my_squadlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.AppServices;
import app.core.AdListItem;
import app.core.RenvevanUrls;
import app.core.ApplyFiltersListener;
import app.core.BaseFragment;
import app.core.ClearFiltersListener;
import app.core.Countable;
import app.core.FilterFormatter;
import app.core.FilterParam;
import app.core.GenericListItemMySquad;
import app.core.HeaderItem;
import app.core.ItemListAdapter;
import app.core.PremiumUtils;
import app.core.ScreenEvent;
import app.core.MySquadListPresenter;
import app.core.SquadListView;
import app.core.SquadSelectListener;
import app.core.ViewUtils3;

public class MySquadListFragment extends BaseFragment implements SquadListView {
    @Bind(R.id.my_squads_list)
    RecyclerView mySquadRecyclerView;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.layout_filters_container)
    ViewGroup layoutFilters;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_my_squads_year)
    TextView textYear;
    @Bind(R.id.layout_clear_all_container)
    ViewGroup layoutClearAllContainer;
    @Bind(R.id.layout_whole_filters_panel)
    ViewGroup layoutWholeFiltersPanel;
    @Bind(R.id.layout_asc_desc)
    ViewGroup layoutAscDesc;
    @Bind(R.id.image_my_squads_year)
    ImageView imageYearDropDown;
    @Bind(R.id.layout_years_dropdown)
    ViewGroup layoutYearsDropdown;
    @Bind(R.id.layout_years_dropdown_list)
    LinearLayout layoutYearsDropdownList;
    @Bind(R.id.scroll_years)
    ScrollView scrollYears;
    @Bind(R.id.text_no_squads)
    TextView textNoSquads;
    @Bind(R.id.text_create_squad)
    TextView textCreateSquad;
    @Bind(R.id.layout_price)
    ViewGroup layoutPrice;

    /**
     * Starts as the current version string and is later compared with the output of
     * yearLabelToVersion, so both must use the same version format for the unchanged-year check in
     * setYear to work.
     */
    private String selectedYear = RenvevanUrls.getVersion();
    
    /**
     * The same presenter instance is handed to SquadSelectListener in onCreate and returned from
     * getTracker.
     */
    protected MySquadListPresenter presenter = new MySquadListPresenter();
    /**
     * Null until onCreate; checkAllItems and selectSquad check for null, while the other methods
     * assume it already exists.
     */
    protected ItemListAdapter adapter;

    /**
     * Clear-all handler passed to setupFilters; it clears first and then applies, so the list is
     * reloaded with no filters at all.
     */
    private ClearFiltersListener reloadCallback = new ClearFiltersListener() {
        @Override
        public void onClear(Object filter) { // Clears all filters and reapplies them
            
            presenter.clearFilters();
            presenter.applyFilters();
        }
    };
    /**
     * Handles removal of one filter chip, calling only removeFilter and not applyFilters.
     */
    ApplyFiltersListener filterCallback = new ApplyFiltersListener() {
        @Override
        public void onApply(Object filterObject) { // Removes a single filter
            presenter.removeFilter(filterObject);
        }
    };

    /**
     * The screen type goes into the arguments under the key that getScreenType reads, so it
     * survives the fragment being recreated from its arguments.
     */
    public static MySquadListFragment newInstance(int screenType) {
        Bundle args = new Bundle();
        args.putInt("MySquadListFragment.KEY.SCREEN_TYPE", screenType);

        MySquadListFragment fragment = new MySquadListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    /**
     * Mutates and returns the same list, which must support insertion by index; premium users get
     * it back unchanged. Row i goes at (i-1)*(alternatingIndex+3)+indexOffset, and later offsets
     * are counted on the list already grown by earlier inserts. With showSquads' arguments (4, 10,
     * 1), a list of 6 gets an ad at 4 and a spacer at 5, while a list of 4 gets nothing because 4
     * is not greater than 4.
     */
    public static List<Countable> insertAdRows(List<Countable> items, int indexOffset, int alternatingIndex, int numberOfRows, boolean enabled) {
        if (!PremiumUtils.isPremium()) {
            int adCountIndex = 0;

            for (int i = 1; i <= numberOfRows; i++) {
                int tempIndexOffset = ((i - 1) * (alternatingIndex + 3)) + indexOffset; // Insertion position of the i-th ad row
                if (items.size() > tempIndexOffset) {
                	
                    // The spacer is inserted first and the ad goes in at the same index, pushing
                    // the spacer down, so each ad sits directly above its spacer.
                    items.add(tempIndexOffset, new HeaderItem(12));
                    items.add(tempIndexOffset, new AdListItem(enabled, adCountIndex));
                    adCountIndex++;
                    // The ad index cycles 0, 1, 2, 0 and so on across inserted rows.
                    if (adCountIndex > 2) {
                        adCountIndex = 0;
                    }
                }
            }
        }

        return items;
    }
    
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is built before any view exists so onCreateView can attach it; selectSquad
        // later gets this listener back through adapter.getListener and casts it.
        adapter = new ItemListAdapter(new SquadSelectListener(presenter));
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View view = inflater.inflate(R.layout.screen_my_squadlist, container, false);

        // Binding must come before any use of the annotated fields below, which are null until
        // then.
        ButterKnife.bind(this, view);
        mySquadRecyclerView.setAdapter(adapter);
        mySquadRecyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));

        setupAppBar(appBarLayout, presenter);

        // updateHeader reads the screen type and needs the bound title, year and price views.
        updateHeader();
        
        

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached before any request so its callbacks into showSquads and
        // showFilters reach a live view.
        presenter.attachView(this);

        // A logged-out user gets the login prompt and no squad request is made.
        if (!FbApplication.getDataController().isLoggedIn()) {
            presenter.showLoginRequired();
            return;
        }
        presenter.handleRequestResult(getScreenType(), getSelectedYear());
    }
    
    
    @Override
    public void onDestroyView() { 
        super.onDestroyView(); 
        presenter.unregisterScreen(); 
    }

    /**
     * Type 309 shows the year label, dropdown arrow and price filter, and 520 hides them; any
     * other type leaves their layout visibility. Both set the year label from the current version.
     */
    private void updateHeader() {
        textTitle.setText(getPageName());
        if (getScreenType() == 309) {
            textYear.setVisibility(View.VISIBLE);
            imageYearDropDown.setVisibility(View.VISIBLE);
            textYear.setText(FilterFormatter.formatYearLabel(ViewUtils3.toYear(RenvevanUrls.getVersion())));
            layoutPrice.setVisibility(View.VISIBLE);
        } else if (getScreenType() == 520) {
            textYear.setVisibility(View.GONE);
            imageYearDropDown.setVisibility(View.GONE);
            textYear.setText(FilterFormatter.formatYearLabel(ViewUtils3.toYear(RenvevanUrls.getVersion())));
            layoutPrice.setVisibility(View.GONE);
        }
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * The message depends on whether filters are active. The list is replaced by a single ad row
     * with index 0, enabled only when the fragment is visible to the user.
     */
    private void showEmptyState() {
        textNoSquads.setVisibility(View.VISIBLE);
        if (presenter.hasFilters()) {
            textNoSquads.setText(FbApplication.getDataController().getStringById(R.string.my_squads_no_filtered_squads));
        } else {
            textNoSquads.setText(FbApplication.getDataController().getStringById(R.string.my_squads_no_saved_squads));
        }

        textCreateSquad.setVisibility(View.VISIBLE);

        adapter.clearItems();
        List<Countable> tempList = new ArrayList<>();
        tempList.add(new AdListItem(getUserVisibleHint(), 0)); // Start with index 0
        adapter.setItems(tempList);
    }

    private void hideNoSquadsMessage() {
        textNoSquads.setVisibility(View.GONE);
        textCreateSquad.setVisibility(View.GONE);
    }

    @OnClick(R.id.image_back)
    void onBack() {
        // With no GlobalActivity instance the tap does nothing.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    /**
     * Sets chosen year and triggers squads list reload
     *
     * @param year selected year label
     */
    public void setYear(final String year) {
        // The label updates at once, but the list reloads only when the converted version differs;
        // picking the already selected year twice returns early.
        textYear.setText(year);
        String systemYear = ViewUtils3.yearLabelToVersion(year);
        if (selectedYear != null && selectedYear.equals(systemYear)) {
            return;
        }
        selectedYear = systemYear;
        presenter.handleRequestResult(getScreenType(), getSelectedYear());
    }

    /**
     * Toggles on the dropdown's visibility and offers two entries, the current-year label and its
     * query variant.
     */
    @OnClick(R.id.text_my_squads_year)
    void onYearClick() {
        if (layoutYearsDropdown.getVisibility() == View.GONE) {
            showYearDropdown(Arrays.asList(FilterFormatter.getCurrentYearLabel(), FilterFormatter.getCurrentYearLabelQuery()));
        } else {
            hideYearDropdown();
        }
    }

    @OnClick(R.id.image_my_squads_year)
    void onYearImage() {
        onYearClick();
    }

    /**
     * Shows dropdown with years
     *
     * @param yearsList list of years to display
     */
    public void showYearDropdown(List<String> yearsList) {
        // Both containers are cleared before refilling, so reopening the dropdown does not
        // duplicate the entries.
        ViewUtils3.clearView(scrollYears);
        ViewUtils3.clearView(layoutYearsDropdownList);
        // The arrow stays rotated 180 degrees while the list is open, and hideYearDropdown resets
        // it to 0.
        imageYearDropDown.setRotation(180);
        layoutYearsDropdown.setVisibility(View.VISIBLE);

        ViewUtils3.fillDropdownList(layoutYearsDropdownList, yearsList, R.style.TextTitle1, R.color.text_primary_dark_new, 12, new ViewUtils3.ItemSelectListener() {
            @Override
            public void onItemSelected(Object item) {
                // Non-string selections are ignored, but the dropdown still closes.
                if (item instanceof String) {
                    setYear((String) item);
                }
                hideYearDropdown();
            }
        });
    }

    /**
     * Hides dropdown with years
     */
    private void hideYearDropdown() {
        imageYearDropDown.setRotation(0);
        layoutYearsDropdown.setVisibility(View.GONE);
    }

    @Override
    public MySquadListPresenter getTracker() {
        return presenter;
    }

    @Override
    public void showSquads(List<Countable> squadList) {
        // A null list is treated like an empty one and shows the empty state.
        if (squadList == null) {
            squadList = new ArrayList<>();
        }

        if (squadList.isEmpty()) {
            showEmptyState();
            return;
        }
        hideNoSquadsMessage();

        
        // A list of 10 squads becomes 12 rows, with the ad at 4 and the spacer at 5; a list of 3
        // gets no ad.
        squadList = insertAdRows(squadList, 4, 10, 1, getUserVisibleHint()); // Insert ad rows
            adapter.setItems(squadList);
        
    }

    @OnClick(R.id.layout_chemistry)
    public void onChemistry() {
        presenter.openChemistryDialog();
    }

    @OnClick(R.id.layout_rating)
    public void onRating() {
        presenter.openRatingDialog();
    }

    @OnClick(R.id.layout_formation)
    public void onFormation() {
        presenter.openFormationDialog();
    }

    
    @OnClick(R.id.text_create_squad)
    void onCreateSquad() {
        // Type 520 has no year, so it opens the custom builder; every other type creates a squad
        // for the selected year.
        if (getScreenType() == 520) {
            presenter.openCustomBuilder();
        } else {
            presenter.createNewSquad(getSelectedYear());
        }
    }

    

    @Override
    public void showFilters(List<FilterParam> filterParams) {
        // The sort toggle is hidden, the panel is rebuilt with both callbacks, and the current
        // filters are applied straight away.
        layoutAscDesc.setVisibility(View.GONE);
        ViewUtils3.setupFilters(layoutWholeFiltersPanel, layoutClearAllContainer, layoutFilters, filterParams, reloadCallback, filterCallback);
        presenter.applyFilters();
    }

    @Override
    public String getSelectedYear() {
        // Type 520 always reports no year, whatever the dropdown last set.
        if (getScreenType() == 520) {
            return null;
        }
        return selectedYear;
    }

    @Override
    public String getTitle2() {
        return "My squads";
    }

    @Override
    public int getScreenType() {
        // Missing arguments or a missing key fall back to 309.
        return (getArguments() != null && getArguments().containsKey("MySquadListFragment.KEY.SCREEN_TYPE"))
            ? getArguments().getInt("MySquadListFragment.KEY.SCREEN_TYPE")
            : 309;
    }

    @Override
    public void checkAllItems() {
        // Marks each ad row enabled and refreshes only those positions; a null adapter makes this
        // a no-op.
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) instanceof AdListItem) {
                    ((AdListItem) adapter.getItem(i)).setEnabled(true);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void removeSquadAt(int index) {
        // An index at or past the item count is ignored.
        if (adapter.getItemCount() <= index) {
            return;
        }

        adapter.removeItem(index);

        
        // A full refresh runs 500 ms after the removal, posted on the list view.
        mySquadRecyclerView.postDelayed(() -> refreshAdapter(), 500);
        
    }

    @Override
    public void selectSquad(String id) {
        // A null id or adapter does nothing; otherwise only squad rows are checked, so ads and
        // spacers are skipped, and the first row whose id matches is passed to the listener set in
        // onCreate.
        if (id == null || adapter == null) {
            return;
        }

        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (!(adapter.getItem(i) instanceof GenericListItemMySquad)) {
                continue;
            }
            GenericListItemMySquad myItem = (GenericListItemMySquad) adapter.getItem(i);
            if (myItem.getMySquad() != null && myItem.getMySquad().getId() != null && myItem.getMySquad().getId().equals(id)) {
                ((SquadSelectListener) adapter.getListener()).onSquadSelected(myItem.getMySquad());
                break;
            }
        }
    }

    @Override
    public String getPageName() {
        // Type 520 uses the generations title, and 309 or any other type uses the drawer title.
        if (getScreenType() == 309) {
            return FbApplication.getDataController().getStringById(R.string.drawer_my_squads);
        } else if (getScreenType() == 520) {
            return FbApplication.getDataController().getStringById(R.string.generations_my_squads_title);
        } else {
            return FbApplication.getDataController().getStringById(R.string.drawer_my_squads);
        }
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @OnClick(R.id.layout_price)
    public void onPrice() {
        // Opens the price presets through the presenter; the price row is visible only for type
        // 309.
        presenter.openPricePresets();
    }
}
