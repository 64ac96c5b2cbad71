/*
 * Shows one season's objective levels as a list, with the season name, the time left, a reset
 * control and a switch that toggles premium levels. The season data comes in through newInstance
 * or setSeasonInfo before the view is created. onCreateView then binds the views, builds the
 * adapter around a SeasonLevelListener on the presenter, attaches this fragment to the presenter
 * and loads levels starting at page 0. The ObjectivesSeasonView methods are what the attached
 * presenter can call back, and the presenter is detached in onDestroyView.
 */
package com.renvevan.mvp.objectives.season;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.List;

import app.core.Countable;
import app.core.ItemListAdapter;
import app.core.ObjectivesSeasonView;
import app.core.SeasonLevelItem;
import app.core.SeasonLevelListener;
import app.core.SeasonObjectives;
import app.core.SquadPresenter;

public class ObjectivesSeasonFragment extends Fragment implements ObjectivesSeasonView {

    @Bind(R.id.recycler) RecyclerView recycler;
    @Bind(R.id.text_season_name) TextView textSeasonName;
    @Bind(R.id.text_time_left) TextView textTimeLeft;
    @Bind(R.id.text_reset) TextView textReset;
    @Bind(R.id.switch_show_premium) SwitchCompat switchShowPremium;
    @Bind(R.id.layout_switch) ViewGroup layoutSwitch;
    /**
     * Created with the fragment and kept across view recreations; it is attached in onCreateView
     * and detached in onDestroyView.
     */
    private SquadPresenter presenter = new SquadPresenter();
    private ItemListAdapter adapter;
    /**
     * Held only in this field, not in the arguments Bundle. While it is null, loadSeason and the
     * header text are skipped.
     */
    private SeasonObjectives seasonInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_objectives_season, container, false);
        ButterKnife.bind(this, v);
        // The adapter and switch listener exist before the presenter is attached and loading
        // begins.
        setupRecycler();
        setupPremiumSwitch();
        presenter.attachView(this);
        loadSeason();
        if (seasonInfo != null && seasonInfo.getSeason() != null) {
            textSeasonName.setText(seasonInfo.getSeason().getName());
            textTimeLeft.setText(seasonInfo.getSeason().getTimeLeft());
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void showLevels(List<Countable> items) {
        if (hasPremiumObjectives(items)) {
            layoutSwitch.setVisibility(View.VISIBLE);
        } else {
            layoutSwitch.setVisibility(View.GONE);
        }
        // The switch row's visibility changes at once, while the adapter update is posted to run
        // later on the recycler's queue.
        recycler.post(() -> updateAdapter(items));
    }

    @Override
    public boolean isPremiumSwitchOff() {
        return !switchShowPremium.isChecked();
    }

    @Override
    public String getSeasonId() {
        if (seasonInfo != null && seasonInfo.getSeason() != null) {
            return seasonInfo.getSeason().getId();
        }
        // Null when there is no season info or no season.
        return null;
    }

    @Override
    public void setCurrentLevel(int page) {
        // Page 0 hides the reset text with INVISIBLE, which keeps its space in the layout, and
        // makes it unclickable. Any other page shows it again.
        if (page == 0) {
            textReset.setVisibility(View.INVISIBLE);
            textReset.setClickable(false);
        } else {
            textReset.setVisibility(View.VISIBLE);
            textReset.setClickable(true);
        }
        presenter.setItems(seasonInfo.getLevels(), page);
    }

    @OnClick(R.id.text_reset)
    void onResetLevels() {
        presenter.addPlayerAt(0);
    }

    private void setupRecycler() {
        adapter = new ItemListAdapter(new SeasonLevelListener(presenter));
        recycler.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
        recycler.setAdapter(adapter);
    }

    private void setupPremiumSwitch() {
        switchShowPremium.setOnCheckedChangeListener(this::onPremiumToggled);
    }

    private boolean hasPremiumObjectives(List<Countable> items) {
        // A null list counts as having no premium. Otherwise a single SeasonLevelItem with a
        // premium level is enough, and entries of other types are ignored.
        if (items == null) {
            return false;
        }
        for (Countable item : items) {
            if (item instanceof SeasonLevelItem && ((SeasonLevelItem) item).getPremiumLevel() != null) {
                return true;
            }
        }
        return false;
    }

    private void onPremiumToggled(CompoundButton buttonView, boolean isChecked) {
        refreshPremiumVisibility();
    }

    private void updateAdapter(List<Countable> items) {
        adapter.setItems(items);
    }

    private void refreshPremiumVisibility() {
        for (Countable item : adapter.getItems()) {
            if (item instanceof SeasonLevelItem) {
                ((SeasonLevelItem) item).setPremiumEnabled(isPremiumSwitchOff());
            }
        }
        // Rebinds every row so each holder re-reads the flag that was just set.
        adapter.notifyDataSetChanged();
    }

    private void loadSeason() {
        // Does nothing without season info or levels. Otherwise it starts at page 0 and then asks
        // the presenter to load by the id from getSeasonId.
        if (seasonInfo != null && seasonInfo.getLevels() != null) {
            presenter.setItems(seasonInfo.getLevels(), 0);
            presenter.loadPlayer(getSeasonId());
        }
    }

    public static ObjectivesSeasonFragment newInstance(SeasonObjectives seasonInfo) {
        // The arguments Bundle stays empty; the season info is passed by direct field assignment.
        Bundle args = new Bundle();
        ObjectivesSeasonFragment fragment = new ObjectivesSeasonFragment();
        fragment.setArguments(args);
        fragment.setSeasonInfo(seasonInfo);
        return fragment;
    }

    public void setSeasonInfo(SeasonObjectives seasonInfo) {
        this.seasonInfo = seasonInfo;
    }
}
