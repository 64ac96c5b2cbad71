/*
 * Shows one achievement category as a list of countable items under a title and a completion line,
 * fed by a presenter that reports back through StatsView.showCategory. The lifecycle order
 * matters. onCreate builds the adapter; onCreateView binds the views, installs the adapter and
 * attaches the presenter; onViewCreated starts the stats observation; onDestroyView unregisters
 * the screen. getLifecycleOwner hands the presenter the view's lifecycle rather than the
 * fragment's.
 */
package com.renvevan.mvp.profile.achievements.category_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.List;

import lombok.Getter;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.Countable;
import app.core.ItemListAdapter;
import app.core.ScreenEvent;
import app.core.AchievementCategoryDetailsPresenter;
import app.core.StatsView;

import androidx.lifecycle.LifecycleOwner;

public class AchievementCategoryDetailsFragment extends BaseFragment implements StatsView {

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.text_completed)
    TextView textCompleted;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    /**
     * Created with the fragment and kept across view recreations, so attach in onCreateView and
     * unregisterScreen in onDestroyView pair up once per view.
     */
    @Getter
    private AchievementCategoryDetailsPresenter tracker = new AchievementCategoryDetailsPresenter();
    /**
     * Built in onCreate, which runs before onCreateView, so setupRecyclerView finds it set, and a
     * recreated view reuses the same adapter and items.
     */
    protected ItemListAdapter adapter;

    private void setupRecyclerView() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext()));
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // Returns the view lifecycle, so observers tied to it end at onDestroyView; androidx
        // throws if this is called while no view exists.
        return getViewLifecycleOwner();
    }

    @Override
    public FragmentActivity getHostActivity() {
        // requireActivity throws when the fragment is detached, so callers may use this only while
        // it is attached.
        return requireActivity();
    }

    @Override
    public String getPageName() {
        return FbApplication.getInstance().getString(R.string.profile_achievements_title);
    }

    @OnClick(R.id.image_back)
    void onBack() {
        // When no GlobalActivity instance is available, the tap does nothing.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once per fragment instance, not once per created view.
        AppServices.register(new ScreenEvent(getTitle2()));
        adapter = new ItemListAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_achievements_category_details, container, false);
        ButterKnife.bind(this, view);
        // Placeholder title from the page name; showCategory later replaces it with the category's
        // name.
        textTitle.setText(getPageName());
        setupRecyclerView();
        // Attaches only after the views are bound and the adapter is installed, because
        // showCategory writes to textTitle, textCompleted and adapter.
        tracker.attach(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tracker.unregisterScreen();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observation starts after attach has run in onCreateView, at a point where the view
        // lifecycle owner exists.
        tracker.observeStats();
    }

    @Override
    public void showCategory(String name, String description, List<Countable> achievements) {
        // The name overwrites the page-name title, the description fills the completion line, and
        // the list goes to the adapter as given.
        textTitle.setText(name);
        textCompleted.setText(description);
        adapter.setItems(achievements);
    }
}
