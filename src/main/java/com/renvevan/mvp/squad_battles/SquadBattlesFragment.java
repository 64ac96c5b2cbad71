/*
 * Shows the squad battles screen: three section tabs, a current/previous week toggle for two of
 * them, and results in a list. The fragment keeps two pieces of state, selectedSection and
 * selectedWeek. Each click handler updates them, calls updateTabs to restyle the tabs and header
 * rows, and asks the presenter to load data, passing the week as a string. The presenter answers
 * through showSquads, showNextUpdate and showLastUpdate. One presenter lasts for the fragment's
 * lifetime: it is attached to each new view in onCreateView, and its destroy is called in
 * onDestroyView.
 */
package com.renvevan.mvp.squad_battles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import lombok.Getter;

import app.core.ScreenEvent;
import com.renvevan.EventBus;
import app.core.BaseFragment;
import common.SquadBattlesView;
import x.ChemistryItem;
import x.PlayerGenerationsAdapter;
import common.SquadBattlesItemFactory;
import common.SquadBattlesPresenter;

public class SquadBattlesFragment extends BaseFragment implements SquadBattlesView {

    /**
     * These ids are only compared by equality and used as switch labels, so what matters is that
     * they differ from each other.
     */
    private static final int SECTION_FEATURED_SQUADS = 36;
    private static final int SECTION_REWARD_TIRES = 91;
    private static final int SECTION_TOP_200 = 270;
    private static final int SECTION_WEEK_PREVIOUS = 273;
    private static final int SECTION_WEEK_CURRENT = 659;

    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.text_no_data)
    TextView textNoData;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.text_screen_title)
    TextView textScreenTitle;
    @Bind(R.id.layout_reward_tires)
    ViewGroup layoutRewardTires;
    @Bind(R.id.layout_top_200)
    ViewGroup layoutTop200;
    @Bind(R.id.layout_featured_squads)
    ViewGroup layoutFeaturedSquads;
    @Bind(R.id.layout_current_week)
    ViewGroup layoutCurrentWeek;
    @Bind(R.id.layout_previous_week)
    ViewGroup layoutPreviousWeek;
    @Bind(R.id.text_description)
    TextView textDescription;
    @Bind(R.id.layout_top_200_header)
    ViewGroup layoutTop200Header;
    @Bind(R.id.text_next_update)
    TextView textNextUpdate;
    @Bind(R.id.text_last_update)
    TextView textLastUpdate;
    @Bind(R.id.layout_next_update)
    ViewGroup layoutNextUpdate;
    @Bind(R.id.layout_last_update)
    ViewGroup layoutLastUpdate;
    @Bind(R.id.view_toolbar_space)
    View viewToolbarSpace;

    /**
     * The starting state matches the first load in onCreateView, which is reward tires for the
     * "current" week.
     */
    private int selectedSection = SECTION_REWARD_TIRES;
    private int selectedWeek = SECTION_WEEK_CURRENT;

    /**
     * Lombok generates the public getPresenter accessor.
     */
    @Getter
    private SquadBattlesPresenter presenter;

    private PlayerGenerationsAdapter adapter;

    /**
     * The presenter is created with the fragment, before any view exists, so it outlives view
     * recreation.
     */
    public SquadBattlesFragment() {
        presenter = new SquadBattlesPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen event with the name "Squad Battles" is posted once per onCreate.
        EventBus.post(new ScreenEvent(getScreenName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_squad_battles, container, false);
        ButterKnife.bind(this, view);
        presenter.setView(this);
        setupRecycler();
        updateTabs();
        setupAppBar(appBarLayout, presenter);
        textScreenTitle.setText(getTitle());
        presenter.loadRewardTires(getWeekParam());
        setupToolbar(textScreenTitle, viewToolbarSpace);
        return view;
    }

    /**
     * The week is reset to current and the list is cleared, so rows from the previous section do
     * not linger while the new data loads.
     */
    @OnClick(R.id.layout_reward_tires)
    void onRewardTires() {
        selectedSection = SECTION_REWARD_TIRES;
        selectedWeek = SECTION_WEEK_CURRENT;
        adapter.clear();
        updateTabs();
        presenter.loadRewardTires(getWeekParam());
        presenter.onSectionChanged();
    }

    @OnClick(R.id.layout_top_200)
    void onTop200() {
        selectedSection = SECTION_TOP_200;
        selectedWeek = SECTION_WEEK_CURRENT;
        adapter.clear();
        updateTabs();
        presenter.loadTop200(getWeekParam());
        presenter.onSectionChanged();
    }

    /**
     * Featured squads take no week, so selectedWeek is left unchanged and the week buttons are
     * hidden by updateTabs.
     */
    @OnClick(R.id.layout_featured_squads)
    void onFeaturedSquads() {
        selectedSection = SECTION_FEATURED_SQUADS;
        adapter.clear();
        updateTabs();
        presenter.loadFeaturedSquads();
        presenter.onSectionChanged();
    }

    /**
     * The list is not cleared, so the old week's rows stay until the presenter delivers new ones.
     * Only the two week-based sections reload; the featured section never gets here because its
     * week buttons are disabled.
     */
    @OnClick(R.id.layout_current_week)
    void onCurrentWeek() {
        selectedWeek = SECTION_WEEK_CURRENT;
        updateTabs();
        if (selectedSection == SECTION_REWARD_TIRES) {
            presenter.loadRewardTires(getWeekParam());
        } else if (selectedSection == SECTION_TOP_200) {
            presenter.loadTop200(getWeekParam());
        }
    }

    @OnClick(R.id.layout_previous_week)
    void onPreviousWeek() {
        selectedWeek = SECTION_WEEK_PREVIOUS;
        updateTabs();
        if (selectedSection == SECTION_REWARD_TIRES) {
            presenter.loadRewardTires(getWeekParam());
        } else if (selectedSection == SECTION_TOP_200) {
            presenter.loadTop200(getWeekParam());
        }
    }

    @Override
    public String getScreenName() {
        return "Squad Battles";
    }

    @Override
    public String getPageName() {
        return getTitle();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getTitle() {
        return FbApplication.getInstance().getLocalizedString(R.string.squad_battles_title);
    }

    @Override
    public void showSquads(List<ChemistryItem> items) {
        // A null or empty list shows the no-data text. For example, an empty list sets it to
        // VISIBLE and three items set it to GONE. The list is passed to the adapter either way, so
        // old rows are replaced.
        textNoData.setVisibility((items != null && items.size() != 0) ? View.GONE : View.VISIBLE);
        adapter.setItems(items);
    }

    @Override
    public void showNextUpdate(String time) {
        // The presenter's time text is inserted into the localized format string through
        // String.format.
        textNextUpdate.setText(String.format(FbApplication.getInstance().getLocalizedString(R.string.squad_battles_next_competition_time), time));
    }

    @Override
    public void showLastUpdate(String time) {
        textLastUpdate.setText(String.format(FbApplication.getInstance().getLocalizedString(R.string.squad_battles_last_update), time));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is gone, but the presenter object is kept. The next onCreateView attaches it
        // again with setView.
        presenter.destroy();
    }

    public boolean shouldShowToolbar() {
        return true;
    }

    private void setupRecycler() {
        // The item factory decides how each ChemistryItem is shown in this list.
        adapter = new PlayerGenerationsAdapter(new SquadBattlesItemFactory());
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext()));
    }

    /**
     * The first switch sets section selection, description and header rows. The second switch runs
     * after it and may override visibility. For example, Top 200 with the previous week first
     * shows both update rows, then hides them, while the Top 200 header stays visible.
     */
    private void updateTabs() {
        switch (selectedSection) {
            case SECTION_REWARD_TIRES:
                layoutRewardTires.setSelected(true);
                layoutTop200.setSelected(false);
                layoutFeaturedSquads.setSelected(false);
                enableWeekButtons();
                textDescription.setText(FbApplication.getInstance().getLocalizedString(R.string.squad_battles_rewarded_tires_title));
                layoutTop200Header.setVisibility(View.GONE);
                layoutLastUpdate.setVisibility(View.VISIBLE);
                layoutNextUpdate.setVisibility(View.VISIBLE);
                break;
            case SECTION_TOP_200:
                layoutRewardTires.setSelected(false);
                layoutTop200.setSelected(true);
                layoutFeaturedSquads.setSelected(false);
                enableWeekButtons();
                textDescription.setText(FbApplication.getInstance().getLocalizedString(R.string.squad_battles_top_200_title));
                layoutTop200Header.setVisibility(View.VISIBLE);
                layoutLastUpdate.setVisibility(View.VISIBLE);
                layoutNextUpdate.setVisibility(View.VISIBLE);
                break;
            case SECTION_FEATURED_SQUADS:
                layoutRewardTires.setSelected(false);
                layoutTop200.setSelected(false);
                layoutFeaturedSquads.setSelected(true);
                disableWeekButtons();
                textDescription.setText(FbApplication.getInstance().getLocalizedString(R.string.squad_battles_featured_squad_title));
                layoutTop200Header.setVisibility(View.GONE);
                layoutLastUpdate.setVisibility(View.GONE);
                layoutNextUpdate.setVisibility(View.VISIBLE);
                break;
        }
        switch (selectedWeek) {
            case SECTION_WEEK_CURRENT:
                layoutCurrentWeek.setSelected(true);
                layoutPreviousWeek.setSelected(false);
                break;
            case SECTION_WEEK_PREVIOUS:
                layoutCurrentWeek.setSelected(false);
                layoutPreviousWeek.setSelected(true);
                // The previous week has no next or last update time to show, so both rows are
                // hidden whatever the section set.
                layoutNextUpdate.setVisibility(View.GONE);
                layoutLastUpdate.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * This maps the week id to the string the presenter expects. Any unknown value falls back to
     * "current".
     */
    private String getWeekParam() {
        if (selectedWeek == SECTION_WEEK_CURRENT)
            return "current";
        else if (selectedWeek == SECTION_WEEK_PREVIOUS)
            return "previous";
        return "current";
    }

    private void enableWeekButtons() {
        layoutCurrentWeek.setVisibility(View.VISIBLE);
        layoutCurrentWeek.setEnabled(true);
        layoutPreviousWeek.setVisibility(View.VISIBLE);
        layoutPreviousWeek.setEnabled(true);
    }

    /**
     * INVISIBLE keeps the buttons' space so the layout does not shift. Disabling them stops clicks
     * from reaching the week handlers.
     */
    private void disableWeekButtons() {
        layoutCurrentWeek.setVisibility(View.INVISIBLE);
        layoutCurrentWeek.setEnabled(false);
        layoutPreviousWeek.setVisibility(View.INVISIBLE);
        layoutPreviousWeek.setEnabled(false);
    }
}
