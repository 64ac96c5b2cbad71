/*
 * Shows a table of SBC squads for one rating. The rating travels in the fragment arguments from
 * newInstance, is read in onCreate, and drives both the nine column headers and the squad load.
 * onCreateView binds views, attaches the SbcSquadsPresenter, prepares the adapter and requests
 * squads; results reach the screen through showItems, and onDestroyView detaches the presenter.
 */
package com.renvevan.mvp.sbc_rating.tabs;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.List;

import lombok.Getter;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.Countable;
import app.core.ItemListAdapter;
import app.core.ScreenEvent;
import app.core.SbcRatingDataItem;
import app.core.SbcSquadsPresenter;
import app.core.SbcSquadsView;
import core.SbcRatingSelection;

public class SbcRatingFragment extends BaseFragment implements SbcSquadsView {
    /**
     * Argument key under which newInstance stores the rating and readRating fetches it.
     */
    private static final String KEY_R = "SbcRatingFragment.rating.key";
    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.text_no_data) TextView textNoData;
    @Bind(R.id.recycler) RecyclerView recycler;
    private int rating;
    private ItemListAdapter adapter;

    @Getter private SbcSquadsPresenter tracker = new SbcSquadsPresenter();

    /**
     * Example: rating 85 gives headers 80 through 88 on text_title_1 to text_title_9; rating 0
     * gives -5 through 3.
     */
    private void setTitleNumbers(int rating) {
        int[] resIds = {R.id.text_title_1, R.id.text_title_2, R.id.text_title_3, R.id.text_title_4, R.id.text_title_5, R.id.text_title_6, R.id.text_title_7, R.id.text_title_8, R.id.text_title_9};
        // Column titles run from rating - 5 upwards
        int baseRating = rating - 5;
        for (int i = 0; i < resIds.length; i++) {
            TextView textView = layoutMain.findViewById(resIds[i]);
            textView.setText(String.valueOf(i + baseRating));
        }
    }

    private void setupRecycler() {
        adapter = new ItemListAdapter();
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }

    private void loadRating() {
        tracker.loadSquads(rating);
    }

    public static SbcRatingFragment newInstance(int rating) {
        Bundle args = new Bundle();
        args.putInt(KEY_R, rating);
        SbcRatingFragment fragment = new SbcRatingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public void showItems(List<Countable> items) {
        // An empty list shows the no-data text; the adapter still receives it, so old rows are
        // replaced by none.
        if (items.isEmpty()) {
            textNoData.setVisibility(View.VISIBLE);
        } else {
            textNoData.setVisibility(View.GONE);
        }

        tracker.hasSquads();
        adapter.setItems(items);
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getTitle2()));
        // Falls back to 0 when no rating argument was set, as when the fragment is built without
        // newInstance.
        rating = readRating();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.screen_sbc_rating, container, false);
        ButterKnife.bind(this, v);

        // Views are bound before the presenter is attached, and the adapter and headers exist
        // before loadSquads, since showItems writes to adapter and textNoData.
        tracker.attach(this);
        setupRecycler();
        setTitleNumbers(rating);
        tracker.loadSquads(rating);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with attach in onCreateView, so the presenter stays attached only while the view
        // exists.
        tracker.detach();
    }

    public int readRating() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(KEY_R)) {
            return args.getInt(KEY_R);
        } else {
            return 0;
        }
    }

    public List<SbcRatingSelection> getItems() {
        return tracker.getSquads();
    }

    public int getRating() {
        return rating;
    }

    /**
     * Does nothing unless the presenter reports loaded squads. Otherwise it clears them and
     * reloads: fullUpdate defers the reload by 300 ms through a Handler on the calling thread's
     * looper, while false reloads at once. Both reloads use the rating read in onCreate.
     */
    public void refresh(boolean fullUpdate) {
        if (tracker.hasSquads()) {
            tracker.clearSquads();
            if (fullUpdate) {
                new Handler().postDelayed(this::loadRating, 300);
            } else {
                tracker.loadSquads(rating);
            }
        }
    }

    /**
     * Forwards both lists to the presenter unchanged; the fragment keeps no copy.
     */
    public void updateData(List<SbcRatingSelection> squads, List<SbcRatingDataItem> ratings) {
        tracker.updateSquads(squads, ratings);
    }
}
