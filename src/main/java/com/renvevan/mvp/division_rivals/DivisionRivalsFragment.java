/*
 * Shows the division rivals screen and serves as the DivisionRivalsView for its
 * SquadFilterPresenter. onCreateView inflates the layout, binds the views, sets the background and
 * rank images, and builds a horizontal division list and a vertical options list. It attaches this
 * fragment to the presenter only after that, so any show method called from then on finds the
 * adapters in place. The show methods fill the lists, rank points and week texts, or switch to the
 * no-data layout. Taps on the five rank rows go through selectRank, which highlights one row and
 * asks the presenter for that rank's page.
 */
package com.renvevan.mvp.division_rivals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.List;

import app.core.AnalyticsEventListener;
import app.core.AppServices;
import app.core.BaseFragment;
import app.core.Division;
import app.core.DivisionRivalsView;
import app.core.ItemListAdapter;
import core.OptionItemListener;
import app.core.RankItem;
import app.core.RivalOption;
import app.core.ScreenEvent;
import app.core.SquadFilterPresenter;

public class DivisionRivalsFragment extends BaseFragment implements DivisionRivalsView {

    /**
     * Created once with the fragment and returned by getPresenter; onCreateView attaches this same
     * object, and the click handlers and selectRank call it.
     */
    private SquadFilterPresenter tracker = new SquadFilterPresenter();
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler_divisions)
    RecyclerView recyclerDivision;
    @Bind(R.id.image_rank1)
    ImageView imageRank1;
    @Bind(R.id.image_rank2)
    ImageView imageRank2;
    @Bind(R.id.image_rank3)
    ImageView imageRank3;
    @Bind(R.id.image_rank4)
    ImageView imageRank4;
    @Bind(R.id.image_rank5)
    ImageView imageRank5;
    @Bind(R.id.layout_rank1)
    ViewGroup layoutRank1;
    @Bind(R.id.layout_rank2)
    ViewGroup layoutRank2;
    @Bind(R.id.layout_rank3)
    ViewGroup layoutRank3;
    @Bind(R.id.layout_rank4)
    ViewGroup layoutRank4;
    @Bind(R.id.layout_rank5)
    ViewGroup layoutRank5;
    @Bind(R.id.image_bg_rank1)
    ImageView imageBgRank1;
    @Bind(R.id.image_bg_rank2)
    ImageView imageBgRank2;
    @Bind(R.id.image_bg_rank3)
    ImageView imageBgRank3;
    @Bind(R.id.image_bg_rank4)
    ImageView imageBgRank4;
    @Bind(R.id.image_bg_rank5)
    ImageView imageBgRank5;
    @Bind(R.id.text_points_rank1)
    TextView textPointsRank1;
    @Bind(R.id.text_points_rank2)
    TextView textPointsRank2;
    @Bind(R.id.text_points_rank3)
    TextView textPointsRank3;
    @Bind(R.id.text_points_rank4)
    TextView textPointsRank4;
    @Bind(R.id.text_points_rank5)
    TextView textPointsRank5;
    @Bind(R.id.recycler_options)
    RecyclerView recyclerOptions;
    @Bind(R.id.layout_current_week)
    ViewGroup layoutCurrentWeek;
    @Bind(R.id.layout_previous_week)
    ViewGroup layoutPreviousWeek;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.layout_data)
    ViewGroup layoutData;
    @Bind(R.id.layout_no_data)
    ViewGroup layoutNoData;
    @Bind(R.id.text_last_update)
    TextView textLastUpdate;
    @Bind(R.id.text_ends)
    TextView textEnds;
    /**
     * Both adapters are built in setupRecyclers during onCreateView, so showDivisions and
     * showOptions must not run before the view exists.
     */
    private ItemListAdapter divisionAdapter;
    private ItemListAdapter optionAdapter;

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public SquadFilterPresenter getPresenter() {
        return tracker;
    }

    @Override
    public void showRanks(List<RankItem> ranks, int currentRank) {
        // A null or empty list switches to the no-data layout and leaves the rank texts and the
        // selection as they were.
        if (ranks == null || ranks.size() == 0) {
            showNoData();
            return;
        }
        showDataLayout();

        TextView[] textRanks = {textPointsRank1, textPointsRank2, textPointsRank3, textPointsRank4, textPointsRank5};

        // Only the first five entries are shown, one for each points text. With three ranks, texts
        // 1 to 3 are updated and texts 4 and 5 keep what they showed before, as does any text
        // whose item or points is null.
        for (int i = 0; i < 5 && ranks.size() > i; i++) {
            if (ranks.get(i) != null && ranks.get(i).getPoints() != null) {
                textRanks[i].setText(String.format(FbApplication.getInstance().getResourceString(R.string.division_rank_points), ranks.get(i).getPoints()));
            }
        }
        // currentRank must be 1 to 5, because selectRank indexes the five backgrounds with rank -
        // 1. Since selectRank returns early when that row is already highlighted, repeating
        // showRanks with the same currentRank does not call loadPage again.
        selectRank(currentRank);
    }

    @Override
    public void showProgress(int percent) {

    }

    @Override
    public void showDivisions(List<Division> divisions) {
        if (divisions == null) {
            return;
        }
        layoutMain.setVisibility(View.VISIBLE);
        divisionAdapter.setItems(divisions);
        // Scrolls the horizontal list to the first division marked selected: index 2 when the
        // third is selected, or the start when none is.
        recyclerDivision.scrollToPosition(findSelectedIndex(divisions));
    }

    @Override
    public void showWeekInfo(String type, String date, String endsDate) {
        // type must not be null. Only the exact value "current" shows the current-week block; any
        // other value shows the previous-week block.
        if (type.equals("current")) {
            layoutCurrentWeek.setVisibility(View.VISIBLE);
            layoutPreviousWeek.setVisibility(View.GONE);
            // A null date or end date leaves the earlier text in place instead of formatting null
            // into the message.
            if (date != null) {
                textLastUpdate.setText(String.format(FbApplication.getInstance().getResourceString(R.string.division_last_update), date));
            }
            if (endsDate != null) {
                textEnds.setText(String.format(FbApplication.getInstance().getResourceString(R.string.division_competition_ends), endsDate));
            }
        } else {
            layoutCurrentWeek.setVisibility(View.GONE);
            layoutPreviousWeek.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showOptions(List<RivalOption> options) {
        optionAdapter.setItems(options);
    }

    @Override
    public void showNoData() {
        layoutData.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.VISIBLE);
    }

    // Position of the first selected division, or 0 if none is selected.
    private int findSelectedIndex(List<Division> divisions) {
        if (divisions == null || divisions.size() == 0) {
            return 0;
        }
        for (int i = 0; i < divisions.size(); i++) {
            if (divisions.get(i).isSelected()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public String getScreenName() {
        return "Division Rivals";
    }

    @Override
    public String getPageName() {
        return FbApplication.getInstance().getResourceString(R.string.division_rivals_title);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers a screen event named by getScreenName each time a fragment instance is
        // created.
        AppServices.register(new ScreenEvent(getScreenName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_division_rivals, container, false);
        ButterKnife.bind(this, view);
        imageBg.setImageBitmap(FbApplication.getInstance().getBitmap("division_rivals_bg"));
        setupRecyclers();
        // Must follow ButterKnife.bind because it writes to the bound image views. It also hides
        // every rank background, which is what lets the first selectRank call pass its
        // already-selected check.
        loadRankImages();
        tracker.attachView(this);
        return view;
    }

    private void loadRankImages() {
        imageRank1.setImageBitmap(FbApplication.getInstance().getBitmap("rank1"));
        imageRank2.setImageBitmap(FbApplication.getInstance().getBitmap("rank2"));
        imageRank3.setImageBitmap(FbApplication.getInstance().getBitmap("rank3"));
        imageRank4.setImageBitmap(FbApplication.getInstance().getBitmap("rank4"));
        imageRank5.setImageBitmap(FbApplication.getInstance().getBitmap("rank5"));
        ImageView[] bgs = new ImageView[]{imageBgRank1, imageBgRank2, imageBgRank3, imageBgRank4, imageBgRank5};
        for (int i = 0; i < 5; i++) {
            bgs[i].setVisibility(View.INVISIBLE);
        }
    }

    private void setupRecyclers() {
        divisionAdapter = new ItemListAdapter(new AnalyticsEventListener());
        // Divisions scroll sideways, which is why showDivisions scrolls to the selected one; the
        // options list uses the default vertical orientation.
        recyclerDivision.setLayoutManager(new LinearLayoutManager(FbApplication.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerDivision.setAdapter(divisionAdapter);

        optionAdapter = new ItemListAdapter(new OptionItemListener());
        recyclerOptions.setLayoutManager(new LinearLayoutManager(FbApplication.getContext()));
        recyclerOptions.setAdapter(optionAdapter);
    }

    @OnClick(R.id.layout_rank1)
    public void onRank1() {
        selectRank(1);
    }

    @OnClick(R.id.layout_rank2)
    public void onRank2() {
        selectRank(2);
    }

    @OnClick(R.id.layout_rank3)
    public void onRank3() {
        selectRank(3);
    }

    @OnClick(R.id.layout_rank4)
    public void onRank4() {
        selectRank(4);
    }

    @OnClick(R.id.layout_rank5)
    public void onRank5() {
        selectRank(5);
    }

    @OnClick(R.id.layout_previous_week)
    public void onPreviousWeek() {
        tracker.reloadCurrent();
    }

    @OnClick(R.id.layout_current_week_header)
    public void onCurrentWeek() {
        tracker.loadPrevious();
    }

    // Highlights the background of the given rank (1-based) and loads its data, unless already selected.
    private void selectRank(int rank) {
        ImageView[] bgs = new ImageView[]{imageBgRank1, imageBgRank2, imageBgRank3, imageBgRank4, imageBgRank5};
        // A rank outside 1 to 5 throws ArrayIndexOutOfBoundsException here. Example: rank 3 reads
        // bgs[2]. If that background is visible, nothing happens; otherwise all five are hidden,
        // the third is shown with the selected bitmap, and the presenter loads page 3.
        View v = bgs[rank - 1];
        if (v.getVisibility() == View.VISIBLE) return;
        for (int i = 0; i < 5; i++) {
            bgs[i].setVisibility(View.INVISIBLE);
        }
        // Matches only the chosen background object, so exactly one background ends up visible.
        for (ImageView image : bgs) {
            if (image.equals(v)) {
                image.setVisibility(View.VISIBLE);
                image.setImageBitmap(FbApplication.getInstance().getBitmap("selected"));
            }
        }
        tracker.loadPage(rank);
    }

    private void showDataLayout() {
        layoutData.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
    }
}
